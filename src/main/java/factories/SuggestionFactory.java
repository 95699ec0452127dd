/*
 * Builds a WifiNetworkSuggestion from decoded credentials with a WPA3 passphrase, a WPA2
 * passphrase or none. WifiRequests calls it on Android 10 and later, and a null result means the
 * network cannot be suggested.
 */
package factories;

import android.net.wifi.WifiNetworkSuggestion;
import android.os.Build;

import androidx.annotation.RequiresApi;

import wifi.WifiCredentials;

/**
 * Network suggestions (Android 10 and later) for the "connect" action of a Wi-Fi code.
 */
public final class SuggestionFactory {

    /**
     * Null for a WEP network: suggestions cannot carry WEP keys.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    public WifiNetworkSuggestion create(WifiCredentials credentials) {
        if (credentials.isWep()) {
            return null;
        }
        WifiNetworkSuggestion.Builder builder = new WifiNetworkSuggestion.Builder()
                .setSsid(credentials.ssid)
                .setIsHiddenSsid(credentials.hidden);
        // Open networks, which include any code with an empty password, get no passphrase at all.
        if (!credentials.isOpen()) {
            if (credentials.isWpa3()) {
                builder.setWpa3Passphrase(credentials.password);
            } else {
                builder.setWpa2Passphrase(credentials.password);
            }
        }
        return builder.build();
    }
}
