// Stand-in for the initialisation listener of the Google Mobile Ads SDK (play-services-ads internal),
// under the name MobileAdsInitCoroutine uses: it logs that the SDK is ready.
package J2;

import N2.AdLog;

public final class InitListener {
    public final AdsSettingsManager manager;
    public final int kind;

    public InitListener(AdsSettingsManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    public void onInitializationComplete() {
        AdLog.info("Initialization complete");
    }
}
