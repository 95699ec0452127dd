// Stand-in for com.google.android.gms.ads.FullScreenContentCallback of the Google Mobile Ads SDK:
// the events of a full-screen ad. The stand-in ads report shown, then dismissed.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
