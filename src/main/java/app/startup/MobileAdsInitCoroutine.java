/*
 * Coroutine body that starts mobile ads initialization for the application. Under the manager's
 * lock, a flag check lets only one caller proceed; later calls, and calls made after
 * initialization finished, return at once. The caller that proceeds then, under the settings lock,
 * prepares the manager and registers an init listener and an adapter creator. It next hands the
 * remaining work to a background executor or a worker executor, or calls manager.initialize on the
 * current thread, depending on feature flags. The body never suspends, so it completes within a
 * single invokeSuspend call.
 */
package app.startup;

import H.IndexedRunnable;

import J2.AdsSettingsManager;
import J2.ClientSettings;
import J2.InitListener;

import N2.AdExecutors;
import N2.AdLog;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.J7_2;
import com.google.android.gms.internal.ads.Oa;
import com.google.android.gms.internal.ads.Uy;
import com.google.android.gms.internal.ads.g8_2;
import com.norrolia.barcodescanner.QRScanApplication;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MobileAdsInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final QRScanApplication context;

   public MobileAdsInitCoroutine(QRScanApplication application, Continuation continuation) {
      super(2, continuation);
      this.context = application;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      ((MobileAdsInitCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new MobileAdsInitCoroutine(this.context, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      QRScanApplication application = this.context;
      AdsSettingsManager manager = AdsSettingsManager.getInstance();
      // only the first caller starts initialization
      synchronized (manager.lock) {
         // Both flags are read and isInitializing is set inside one lock, so two concurrent
         // launches cannot both get past this check.
         if (manager.isInitializing || manager.isInitialized) {
            return Unit.INSTANCE;
         }
         manager.isInitializing = true;
      }

      if (application == null) {
         throw new IllegalArgumentException("Context cannot be null.");
      }

      synchronized (manager.settingLock) {
         // A RemoteException from preparing or configuring the service is only logged; the thread
         // choice below still runs.
         try {
            manager.prepare(application);
            manager.service.setInitializationListener(new InitListener(manager, 0));
            manager.service.setAdapterCreator(new Oa());
            manager.configuration.getClass();
            manager.configuration.getClass();
         } catch (RemoteException e) {
            AdLog.error("MobileAdsSettingManager initialization failed", e);
         }

         J7_2.a(application);
         // Both executor paths also require the ya client flag; when neither condition holds,
         // initialize runs on whatever thread is executing this coroutine.
         if ((Boolean)g8_2.a.s() && (Boolean)ClientSettings.instance.flags.get(J7_2.ya)) {
            AdLog.info("Initializing on bg thread");
            AdExecutors.background.execute(new IndexedRunnable(manager, 4, application));
         } else if ((Boolean)g8_2.b.s() && (Boolean)ClientSettings.instance.flags.get(J7_2.ya)) {
            AdExecutors.worker.execute(new Uy(manager, 4, application));
         } else {
            AdLog.info("Initializing on calling thread");
            manager.initialize(application);
         }
      }

      return Unit.INSTANCE;
   }
}
