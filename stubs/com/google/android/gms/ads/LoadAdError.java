// Stand-in for com.google.android.gms.ads.LoadAdError of the Google Mobile Ads SDK: the error handed
// to a load callback when a load fails.
package com.google.android.gms.ads;

/**
 * No getResponseInfo here, unlike the SDK.
 */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
