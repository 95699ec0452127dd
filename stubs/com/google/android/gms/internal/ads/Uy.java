// Stand-in for the Google Mobile Ads SDK's runnable that finishes initialisation on its worker thread
// (play-services-ads internal), under the name MobileAdsInitCoroutine uses.
package com.google.android.gms.internal.ads;

import android.content.Context;

import J2.AdsSettingsManager;

public final class Uy implements Runnable {
    public final AdsSettingsManager manager;
    public final int kind;
    public final Context context;

    public Uy(AdsSettingsManager manager, int kind, Context context) {
        this.manager = manager;
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initialize(context);
    }
}
