// Stand-in for the mediation adapter creator of the Google Mobile Ads SDK (play-services-ads
// internal), under the name MobileAdsInitCoroutine uses. The stand-in SDK has no mediation adapters,
// so it creates none.
package com.google.android.gms.internal.ads;

public final class Oa {
}
