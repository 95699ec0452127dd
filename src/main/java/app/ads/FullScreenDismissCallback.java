/*
 * Full-screen content callback whose dismiss handler does nothing, so dismissing an ad triggers no
 * further work.
 */
package app.ads;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenDismissCallback extends FullScreenContentCallback {
    @Override
    public final void onAdDismissedFullScreenContent() {
    }
}
