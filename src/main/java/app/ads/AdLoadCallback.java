/*
 * Receives the result of an app-open ad load. On success it stores the ad and the current time in
 * the owning AppOpenAdManager, whose loadAd and onResume use them to judge freshness. On failure
 * it only logs, leaving the manager's previous ad and time unchanged.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class AdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager owner;

    public AdLoadCallback(AppOpenAdManager appOpenAdManager) {
        this.owner = appOpenAdManager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Log.e("ERROR", "onAdFailedToLoad");
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        AppOpenAdManager appOpenAdManager = this.owner;
        appOpenAdManager.appOpenAd = ad;
        // Milliseconds since the epoch, which the manager compares against its 4-hour limit.
        appOpenAdManager.loadTime = new Date().getTime();
    }
}
