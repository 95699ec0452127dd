// Stand-in for the client flag store of the Google Mobile Ads SDK (play-services-ads internal), under
// the name MobileAdsInitCoroutine uses: flags keyed by their definition, filled by J7_2.a(context).
package J2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ClientSettings {
    public static final ClientSettings instance = new ClientSettings();

    public final Map<Object, Object> flags = new ConcurrentHashMap<>();
}
