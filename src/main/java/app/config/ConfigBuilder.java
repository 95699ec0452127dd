/*
 * Setters that each call the inherited j() first, then pass the inherited field Y, cast to
 * ConfigMessage, and the new value to a static ConfigMessage method. putCounter instead puts its
 * key and value into the map that ConfigMessage.mutableCounterMap returns for Y.
 */
package app.config;

public final class ConfigBuilder extends com.google.protobuf.n_2 {
    public ConfigBuilder(com.google.protobuf.p_2 defaultInstance) {
        super(defaultInstance);
    }

    public final void setConfig(ConfigMessage config) {
        j();
        ConfigMessage.setConfig((ConfigMessage) this.Y, config);
    }

    public final void putCounter(String key, long value) {
        // getClass() throws NullPointerException on a null key before j() runs or the map is
        // touched, so a null key never gets in.
        key.getClass();
        j();
        ConfigMessage.mutableCounterMap((ConfigMessage) this.Y).put(key, value);
    }

    public final void setCreatedAt(long value) {
        j();
        ConfigMessage.setCreatedAt((ConfigMessage) this.Y, value);
    }

    public final void setExpiresAt(long value) {
        j();
        ConfigMessage.setExpiresAt((ConfigMessage) this.Y, value);
    }

    public final void setName(String name) {
        j();
        ConfigMessage.setName((ConfigMessage) this.Y, name);
    }
}
