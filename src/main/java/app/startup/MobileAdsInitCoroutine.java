package app.startup;

import B7.UnitValue;

import F7.SuspendContinuation;

import G7.SuspendState;

import H.IndexedRunnable;

import H7.SuspendTask;

import J2.AdsSettingsManager;
import J2.ClientSettings;
import J2.InitListener;

import N2.AdExecutors;
import N2.AdLog;

import O7.TwoArgFunction;

import Z7.TaskScope;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.J7_2;
import com.google.android.gms.internal.ads.Oa;
import com.google.android.gms.internal.ads.Uy;
import com.google.android.gms.internal.ads.g8_2;
import com.norrolia.barcodescanner.QRScanApplication;

import s8.ResultUtils;

/**
 * Coroutine body that starts ad initialization at most once for the shared settings manager.
 */
public final class MobileAdsInitCoroutine extends SuspendTask implements TwoArgFunction {
   public final QRScanApplication context;

   public MobileAdsInitCoroutine(QRScanApplication application, SuspendContinuation continuation) {
      super(2, continuation);
      this.context = application;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      ((MobileAdsInitCoroutine)this.create((SuspendContinuation)continuation, (TaskScope)scope)).invokeSuspend(UnitValue.instance);
      return UnitValue.instance;
   }

   @Override
   public final SuspendContinuation create(SuspendContinuation continuation, Object value) {
      return new MobileAdsInitCoroutine(this.context, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
      // A failed resume result is rethrown before any state is touched.
      ResultUtils.rethrowFailure(result);
      QRScanApplication application = this.context;
      AdsSettingsManager manager = AdsSettingsManager.getInstance();
      // only the first caller starts initialization
      synchronized (manager.lock) {
         // Covers both a finished run and one still in progress on another thread.
         if (manager.isInitializing || manager.isInitialized) {
            return UnitValue.instance;
         }
         // The flag is set under the same lock as the check, so two callers cannot both pass it.
         manager.isInitializing = true;
      }

      if (application == null) {
         throw new IllegalArgumentException("Context cannot be null.");
      }

      // Service setup and the choice of thread both run while settingLock is held.
      synchronized (manager.settingLock) {
         try {
            manager.prepare(application);
            manager.service.setInitializationListener(new InitListener(manager, 0));
            manager.service.setAdapterCreator(new Oa());
            manager.configuration.getClass();
            manager.configuration.getClass();
         } catch (RemoteException e) {
            // Logged only; the thread choice and the initialize call below still run.
            AdLog.error("MobileAdsSettingManager initialization failed", e);
         }

         J7_2.a(application);
         // Each branch also needs the ya flag; when neither matches, initialize runs synchronously
         // on the calling thread.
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

      return UnitValue.instance;
   }
}
