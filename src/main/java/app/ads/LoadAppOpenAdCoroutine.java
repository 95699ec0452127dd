package app.ads;

import adrequest.RequestBuilder;

import adsdk.AdLoadRequest;

import basetypes.UnitValue;

import suspending.SuspendBlock;

import functions.TwoArgFunction;

import scopes.TaskScope;

import com.google.android.gms.internal.ads.AppOpenAd;
import com.norrolia.barcodescanner.QRScanApplication;

import continuations.Completion;

import coroutinestate.SuspendState;

import results.ResultChecks;

/**
 * Coroutine body that requests one app-open ad for the manager's application. The ad arrives
 * through the callback, not through the return value.
 */
public final class LoadAppOpenAdCoroutine extends SuspendBlock implements TwoArgFunction {
    public final adloading.AppOpenLoadCallback callback;
    public final AppOpenAdManager manager;

    public LoadAppOpenAdCoroutine(AppOpenAdManager appOpenAdManager, AdLoadCallback adLoadCallback, Completion completion) {
        super(2, completion);
        this.manager = appOpenAdManager;
        this.callback = adLoadCallback;
    }

    @Override // functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the given scope and completion, then runs it straight
        // away.
        LoadAppOpenAdCoroutine loadAppOpenAdCoroutine = (LoadAppOpenAdCoroutine) create((Completion) obj2, (TaskScope) obj);
        UnitValue unit = UnitValue.INSTANCE;
        loadAppOpenAdCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // suspending.SuspendBlock
    public final Completion create(Completion completion, Object obj) {
        AppOpenAdManager appOpenAdManager = this.manager;
        return new LoadAppOpenAdCoroutine(appOpenAdManager, (AdLoadCallback) this.callback, completion);
    }

    @Override // suspending.SuspendBlock
    public final Object invokeSuspend(Object obj) {
        SuspendState state = SuspendState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        QRScanApplication qRScanApplication = this.manager.application;
        RequestBuilder requestBuilder = new RequestBuilder(5);
        // The load is asynchronous, so this returns Unit without waiting for the ad.
        AppOpenAd.load(qRScanApplication, "ca-app-pub-0000000000000000/0000000000", new AdLoadRequest(requestBuilder), this.callback);
        return UnitValue.INSTANCE;
    }
}
