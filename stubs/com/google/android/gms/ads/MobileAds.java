// Stand-in for com.google.android.gms.ads.MobileAds of the Google Mobile Ads SDK (play-services-ads),
// which cannot be had here. It keeps the SDK's once-only initialisation guard and its log line and
// nothing else: no network, no adapters, no views.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class MobileAds {
    private static final Object lock = new Object();
    private static boolean initialized;

    private MobileAds() {
    }

    /** Initialises the SDK once per process; later calls do nothing. */
    public static void initialize(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
        synchronized (lock) {
            if (initialized) {
                return;
            }
            initialized = true;
        }
        Log.i("Ads", "Initializing on calling thread");
    }
}
