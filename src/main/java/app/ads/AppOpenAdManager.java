/*
 * Tracks the app's foreground activity and shows a cached app-open ad when the process resumes.
 * The constructor registers this object for per-activity callbacks, which set currentActivity on
 * start and resume and clear it on destroy. It also registers it as a process lifecycle observer,
 * so ON_RESUME calls onResume. loadAd starts a load on a main-dispatcher coroutine unless a cached
 * ad is under 4 hours old, and AdLoadCallback writes appOpenAd and loadTime back. onResume either
 * loads or attaches a show callback and launches a coroutine to show the ad.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.norrolia.barcodescanner.QRScanApplication;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.Date;

public final class AppOpenAdManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public int activityCount;
    public Activity currentActivity;
    public AppOpenAd appOpenAd;
    public final QRScanApplication application;
    /**
     * Epoch milliseconds when the current appOpenAd arrived; 0 until the first load succeeds.
     */
    public long loadTime;
    /**
     * Static, so its value is shared by all instances. While it is true, onResume loads instead of
     * showing.
     */
    public static boolean isShowingAd;

    public AppOpenAdManager(QRScanApplication application) {
        Intrinsics.checkNotNullParameter(application, "myApplication");
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void loadAd() {
        // a loaded ad is kept for 4 hours
        if (appOpenAd != null && new Date().getTime() - loadTime < 14400000L) {
            return;
        }
        AdLoadCallback adLoadCallback = new AdLoadCallback(this);
        // Each call creates a new scope on the main dispatcher. The coroutine calls AppOpenAd.load
        // with this manager's callback, so the result lands back in these fields.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadAppOpenAdCoroutine(this, adLoadCallback, null));
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Any destroyed activity clears the field, even one that is not the current activity.
        currentActivity = null;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        currentActivity = activity;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Start and resume both record the activity, so the field follows whichever of the two
        // happened last.
        currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    /**
     * Runs on process ON_RESUME. While an ad is showing, or no fresh ad is
     * cached, it loads instead of showing. The age test is the negation of the one in loadAd,
     * where 14,400,000 ms is 4 hours.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        if (isShowingAd || appOpenAd == null || new Date().getTime() - loadTime >= 14400000L) {
            loadAd();
            return;
        }
        AppOpenShowCallback showCallback = new AppOpenShowCallback(this);
        AppOpenAd ad = appOpenAd;
        if (ad != null) {
            // The content callback is attached before the show coroutine is launched, so it is in
            // place when the ad appears.
            ad.setFullScreenContentCallback(showCallback);
        }
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowAppOpenAdCoroutine(this, null));
    }
}
