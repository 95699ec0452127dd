package app.startup;

import com.google.android.gms.ads.MobileAds;
import com.norrolia.barcodescanner.QRScanApplication;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that starts ad initialization; the SDK runs it at most once.
 */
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
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume result is rethrown before any state is touched.
      ResultKt.throwOnFailure(result);
      QRScanApplication application = this.context;
      // Only the first caller starts initialization; the SDK keeps that guard.
      MobileAds.initialize(application);

      return Unit.INSTANCE;
   }
}
