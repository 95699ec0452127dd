/*
 * Keeps AppOpenAdManager's shared state in step with one showing of its ad: the static isShowingAd
 * flag and the manager's cached appOpenAd.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Follows one showing of the cached app-open ad: while it is on screen isShowingAd is set; once it
 * is dismissed, or fails to show, the ad is dropped and a new one is loaded, so each load is shown
 * at most once.
 */
public final class AppOpenShowCallback extends FullScreenContentCallback {
    public final AppOpenAdManager manager;

    public AppOpenShowCallback(AppOpenAdManager appOpenAdManager) {
        this.manager = appOpenAdManager;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AppOpenAdManager.isShowingAd = true;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The cached ad is cleared before loadAd, so a show request that comes in meanwhile finds
        // no ad rather than the one already used.
        manager.appOpenAd = null;
        AppOpenAdManager.isShowingAd = false;
        manager.loadAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failure to show is handled exactly like a dismissal: the ad is dropped, not retried,
        // and a fresh one is requested.
        manager.appOpenAd = null;
        AppOpenAdManager.isShowingAd = false;
        manager.loadAd();
    }
}
