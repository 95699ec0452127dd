// Stand-in for the pending result of an ad request of the Google Mobile Ads SDK (play-services-ads
// internal), under the name the program's MultiTask uses.
package com.google.android.gms.internal.ads;

public final class V4_2 {
    public final U4_2 request;

    public V4_2(U4_2 request) {
        this.request = request;
    }
}
