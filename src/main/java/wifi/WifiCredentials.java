/*
 * Holds the fields of a Wi-Fi code and classifies its security type with case-insensitive checks
 * that both Wi-Fi factories rely on.
 */
package wifi;

/**
 * A network read from a WIFI: code. encryption is the code's T field ("WPA", "WEP", "nopass", ...),
 * empty when absent.
 */
public final class WifiCredentials {
    public final String ssid;
    public final String encryption;
    public final String password;
    public final boolean hidden;

    public WifiCredentials(String ssid, String encryption, String password, boolean hidden) {
        this.ssid = ssid;
        this.encryption = encryption;
        this.password = password;
        this.hidden = hidden;
    }

    public boolean isOpen() {
        // encryption and password must be non-null. Any empty password counts as open, so T:WPA
        // with an empty P is treated as an open network.
        return encryption.isEmpty() || "nopass".equalsIgnoreCase(encryption) || password.isEmpty();
    }

    public boolean isWep() {
        return "WEP".equalsIgnoreCase(encryption);
    }

    /** WPA3 is named "SAE" or "WPA3" in codes; every other secured type is taken as WPA/WPA2. */
    public boolean isWpa3() {
        return "SAE".equalsIgnoreCase(encryption) || "WPA3".equalsIgnoreCase(encryption);
    }
}
