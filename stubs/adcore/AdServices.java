// Stand-in for the service registry of the Google Mobile Ads SDK (play-services-ads internal), under
// the name the program's MultiTask uses.
package adcore;

import app.receiver.AdWebUtils;

public final class AdServices {
    public static final AdServices instance = new AdServices();

    public final AdWebUtils webUtils = new AdWebUtils();
}
