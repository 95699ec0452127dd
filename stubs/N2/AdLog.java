// Stand-in for the logger of the Google Mobile Ads SDK (play-services-ads internal), under the name
// MobileAdsInitCoroutine uses.
package N2;

import android.util.Log;

public final class AdLog {
    private static final String TAG = "Ads";

    private AdLog() {
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
