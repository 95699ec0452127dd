/*
 * A suspend lambda spelled out in Java. invoke builds a fresh copy through create and runs
 * invokeSuspend on it; that reads the manager's cached ad and current activity and shows the ad
 * only when both are there. Nothing in it suspends, so a whole run happens in one call.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that shows the manager's cached app-open ad over the activity in front. Without an
 * ad or a foreground activity nothing is shown.
 */
public final class ShowAppOpenAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppOpenAdManager manager;

    public ShowAppOpenAdCoroutine(AppOpenAdManager appOpenAdManager, Continuation completion) {
        super(2, completion);
        this.manager = appOpenAdManager;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A new instance per call keeps each run's continuation apart from this one; the scope
        // argument is only cast, never used.
        ShowAppOpenAdCoroutine showAppOpenAdCoroutine = (ShowAppOpenAdCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend never suspends, so invoke runs it to the end and returns Unit directly.
        showAppOpenAdCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShowAppOpenAdCoroutine(this.manager, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed result passed in, as resumed coroutine bodies must.
        ResultKt.throwOnFailure(result);
        AppOpenAd ad = this.manager.appOpenAd;
        Activity activity = this.manager.currentActivity;
        // Both values are read once into locals, so the null check and the show call see the same
        // ad and activity.
        if (ad != null && activity != null) {
            ad.show(activity);
        }
        return Unit.INSTANCE;
    }
}
