/*
 * Coroutine body that requests an app-open ad. It builds a default AdRequest and calls
 * AppOpenAd.load with the manager's application as context and the stored load callback. It
 * finishes at once with Unit, and the ad arrives later through that callback.
 */
package app.ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.norrolia.barcodescanner.QRScanApplication;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoadAppOpenAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppOpenAd.AppOpenAdLoadCallback callback;
    public final AppOpenAdManager manager;

    public LoadAppOpenAdCoroutine(AppOpenAdManager appOpenAdManager, AdLoadCallback adLoadCallback, Continuation completion) {
        super(2, completion);
        this.manager = appOpenAdManager;
        this.callback = adLoadCallback;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Creates a fresh copy bound to the given completion and runs its body directly, returning
        // Unit; the body never suspends.
        LoadAppOpenAdCoroutine loadAppOpenAdCoroutine = (LoadAppOpenAdCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        loadAppOpenAdCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value is ignored. The copy shares the same manager and callback, so every run
        // reports to the same AdLoadCallback.
        return new LoadAppOpenAdCoroutine(this.manager, (AdLoadCallback) this.callback, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure before the body runs.
        ResultKt.throwOnFailure(result);
        QRScanApplication application = this.manager.application;
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AppOpenAd.load(application, "ca-app-pub-0000000000000000/0000000000", requestBuilder.build(), this.callback);
        return Unit.INSTANCE;
    }
}
