// Stand-in for an ad request of the Google Mobile Ads SDK (play-services-ads internal), under the name
// the program's MultiTask uses: u(source, key) builds the request of that key from that source.
package com.google.android.gms.internal.ads;

import AdUtils.RequestKey;

public final class U4_2 {
    public final Object source;
    public final RequestKey key;

    private U4_2(Object source, RequestKey key) {
        this.source = source;
        this.key = key;
    }

    public static U4_2 u(Object source, RequestKey key) {
        return new U4_2(source, key);
    }
}
