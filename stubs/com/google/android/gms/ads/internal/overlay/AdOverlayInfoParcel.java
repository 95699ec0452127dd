// Stand-in for the ad overlay parcel of the Google Mobile Ads SDK (play-services-ads internal), under
// the name the program's MultiTask uses: D0 keys this parcel's entry in the map F0.
package com.google.android.gms.ads.internal.overlay;

import adoverlay.OverlayEntry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AdOverlayInfoParcel {
    public static final Map<Long, OverlayEntry> F0 = new ConcurrentHashMap<>();

    public final long D0;

    public AdOverlayInfoParcel(long id) {
        this.D0 = id;
    }
}
