/*
 * Turns decoded Wi-Fi credentials into a legacy WifiConfiguration, using the credentials' own
 * checks to set up an open, WEP or pre-shared-key network; WifiRequests calls it on versions
 * without suggestions.
 */
package factories;

import android.net.wifi.WifiConfiguration;

import wifi.WifiCredentials;

/**
 * Network configurations for WifiManager.addNetwork, used before Android 10.
 */
public final class ConfigurationFactory {

    @SuppressWarnings("deprecation")
    public WifiConfiguration create(WifiCredentials credentials) {
        WifiConfiguration configuration = new WifiConfiguration();
        // The framework reads an unquoted SSID as hex, so a plain network name is wrapped in
        // double quotes: Home becomes "Home".
        configuration.SSID = quoted(credentials.ssid);
        configuration.hiddenSSID = credentials.hidden;
        // isOpen is tested first and is also true for an empty password, so a WEP or WPA code with
        // no password is set up as an open network.
        if (credentials.isOpen()) {
            configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else if (credentials.isWep()) {
            // A WEP key of 10, 26 or 58 hex digits is given as is, any other key as text.
            String key = credentials.password;
            // For example, the 10-digit hex key 0123456789 is stored bare, while the text key
            // abcde is stored with its quotes.
            configuration.wepKeys[0] = key.matches("[0-9A-Fa-f]{10}|[0-9A-Fa-f]{26}|[0-9A-Fa-f]{58}") ? key : quoted(key);
            configuration.wepTxKeyIndex = 0;
            configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            configuration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            configuration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
            configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
        } else {
            // Every secured type that is not WEP, SAE and WPA3 included, ends here as a quoted
            // WPA_PSK passphrase.
            configuration.preSharedKey = quoted(credentials.password);
            configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        }
        return configuration;
    }

    private static String quoted(String text) {
        return "\"" + text + "\"";
    }
}
