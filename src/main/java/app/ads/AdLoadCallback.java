package app.ads;

import adloading.AppOpenLoadCallback;

import adsdk.AdLoadError;

import nullcheck.NullChecks;

import android.util.Log;

import com.google.android.gms.internal.ads.AppOpenAd;

import java.util.Date;

/**
 * Stores a loaded app-open ad on the owning manager and only logs load failures.
 */
public final class AdLoadCallback extends AppOpenLoadCallback {
    public final AppOpenAdManager owner;

    public AdLoadCallback(AppOpenAdManager appOpenAdManager) {
        this.owner = appOpenAdManager;
    }

    @Override // adloading.AppOpenLoadCallback
    public final void onAdFailedToLoad(AdLoadError error) {
        Log.e("ERROR", "onAdFailedToLoad");
    }

    @Override // adloading.AppOpenLoadCallback
    public final void onAdLoaded(Object obj) {
        AppOpenAd ad = (AppOpenAd) obj;
        NullChecks.checkParameter("ad", ad);
        AppOpenAdManager appOpenAdManager = this.owner;
        appOpenAdManager.appOpenAd = ad;
        // loadTime feeds the four-hour freshness checks in AppOpenAdManager.
        appOpenAdManager.loadTime = new Date().getTime();
    }
}
