/*
 * Static entry points that hand credentials to the matching factory. The overload builds a
 * suggestion on Android 10 and later, or a legacy configuration before it.
 */
package network;

import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiNetworkSuggestion;
import android.os.Build;

import androidx.annotation.RequiresApi;

import factories.ConfigurationFactory;
import factories.SuggestionFactory;

import wifi.WifiCredentials;

/**
 * Builds the request the running Android version takes for a Wi-Fi code.
 */
public final class WifiRequests {
    private WifiRequests() {
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    public static WifiNetworkSuggestion build(SuggestionFactory factory, WifiCredentials credentials) {
        // Passes on SuggestionFactory's null for WEP credentials, so callers must check the
        // result.
        return factory.create(credentials);
    }

    public static WifiConfiguration build(ConfigurationFactory factory, WifiCredentials credentials) {
        return factory.create(credentials);
    }
}
