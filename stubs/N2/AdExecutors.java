// Stand-in for the executors of the Google Mobile Ads SDK (play-services-ads internal), under the name
// MobileAdsInitCoroutine uses: a background and a worker thread of their own.
package N2;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdExecutors {
    public static final Executor background = Executors.newSingleThreadExecutor(runnable -> daemon(runnable, "Ads background"));
    public static final Executor worker = Executors.newSingleThreadExecutor(runnable -> daemon(runnable, "Ads worker"));

    private AdExecutors() {
    }

    private static Thread daemon(Runnable runnable, String name) {
        Thread thread = new Thread(runnable, name);
        thread.setDaemon(true);
        return thread;
    }
}
