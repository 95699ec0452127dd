// Stand-in for two switches of the Google Mobile Ads SDK (play-services-ads internal), under the name
// MobileAdsInitCoroutine uses: a = initialise on the background thread, b = on the worker thread.
// Both are off, so the stand-in initialises on the calling thread.
package com.google.android.gms.internal.ads;

public final class g8_2 {
    public static final g8_2 a = new g8_2(false);
    public static final g8_2 b = new g8_2(false);

    private final boolean value;

    private g8_2(boolean value) {
        this.value = value;
    }

    public Object s() {
        return value;
    }
}
