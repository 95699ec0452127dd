// Stand-in for the flag definitions of the Google Mobile Ads SDK (play-services-ads internal), under
// the name MobileAdsInitCoroutine uses: a(context) puts the defaults into the client flags.
package com.google.android.gms.internal.ads;

import android.content.Context;

import J2.ClientSettings;

public final class J7_2 {
    /** Whether initialisation may leave the calling thread. */
    public static final String ya = "gads:init:init_on_bg_thread";

    private J7_2() {
    }

    public static void a(Context context) {
        ClientSettings.instance.flags.putIfAbsent(ya, Boolean.FALSE);
    }
}
