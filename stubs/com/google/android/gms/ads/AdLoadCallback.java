// Stand-in for com.google.android.gms.ads.AdLoadCallback of the Google Mobile Ads SDK: told the
// loaded ad, or the error of a failed load.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
