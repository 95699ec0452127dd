// Stand-in for com.google.android.gms.ads.appopen.AppOpenAd of the Google Mobile Ads SDK (an ad
// service, which cannot be reached here). load() delivers an ad object to the callback on the main
// thread, as the SDK does; show() reports shown and then dismissed to the full-screen callback, with
// no view and no network. A load fails only after a test has called failNextLoad().
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd {
    private static LoadAdError nextLoadError;
    private static int loadCount;

    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;

    AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Context and request are ignored and any ad unit id loads, unlike the SDK, which asks its ad
     * server; a failNextLoad error fails only this one load.
     */
    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        final LoadAdError error;
        synchronized (AppOpenAd.class) {
            loadCount++;
            error = nextLoadError;
            nextLoadError = null;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                callback.onAdFailedToLoad(error);
            } else {
                callback.onAdLoaded(new AppOpenAd(adUnitId));
            }
        });
    }

    /** For tests: the next load fails with this error. */
    public static synchronized void failNextLoad(LoadAdError error) {
        nextLoadError = error;
    }

    /** For tests: the number of loads asked for so far. */
    public static synchronized int getLoadCount() {
        return loadCount;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    /** Reports shown at once and dismissed on the next turn of the main thread. */
    public void show(Activity activity) {
        final FullScreenContentCallback callback = fullScreenContentCallback;
        // With no callback set nothing is shown, while the SDK still shows the ad.
        if (callback == null) {
            return;
        }
        callback.onAdShowedFullScreenContent();
        callback.onAdImpression();
        new Handler(Looper.getMainLooper()).post(callback::onAdDismissedFullScreenContent);
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
