// Stand-in for com.google.android.gms.ads.AdRequest of the Google Mobile Ads SDK: an empty request
// built by its Builder, as the program builds it (no targeting, no extras).
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
