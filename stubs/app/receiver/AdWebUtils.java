// Stand-in for the web utilities of the Google Mobile Ads SDK (play-services-ads internal), under the
// name the program's MultiTask uses. The stand-in SDK tracks no ad clicks, so a uri is handled as it is.
package app.receiver;

import android.net.Uri;

public final class AdWebUtils {
    public static final AdWebHelper helper = new AdWebHelper();

    public static Object handleUri(Uri uri) {
        return uri;
    }
}
