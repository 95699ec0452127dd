// Stand-in for the settings manager of the Google Mobile Ads SDK (an internal class of
// play-services-ads, an ad service that cannot be had here), under the name the program's
// MobileAdsInitCoroutine uses. It keeps the once-only initialisation state the coroutine reads and
// writes; initialize() marks the SDK ready and tells the listener. No adapters, no network.
package J2;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.Oa;

public final class AdsSettingsManager {
    private static AdsSettingsManager instance;

    public final Object lock = new Object();
    public final Object settingLock = new Object();
    public boolean isInitializing;
    public boolean isInitialized;
    public final Service service = new Service();
    public final Configuration configuration = new Configuration();
    private Context context;

    public static synchronized AdsSettingsManager getInstance() {
        if (instance == null) {
            instance = new AdsSettingsManager();
        }
        return instance;
    }

    /** Binds the manager to the application before the listener and adapters are set. */
    public void prepare(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Finishes initialisation: the SDK is ready, and the listener hears it. */
    public void initialize(Context context) {
        if (this.context == null) {
            prepare(context);
        }
        synchronized (lock) {
            isInitializing = false;
            isInitialized = true;
        }
        if (service.listener != null) {
            service.listener.onInitializationComplete();
        }
    }

    /** The SDK's service the manager talks to; here it only keeps what it is given. */
    public static final class Service {
        InitListener listener;
        Oa adapterCreator;

        public void setInitializationListener(InitListener listener) throws RemoteException {
            this.listener = listener;
        }

        public void setAdapterCreator(Oa adapterCreator) throws RemoteException {
            this.adapterCreator = adapterCreator;
        }
    }

    /** The request configuration of the SDK (test devices, content rating): the defaults. */
    public static final class Configuration {
    }
}
