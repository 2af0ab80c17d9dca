package unnamed;

/**
 * A lite message with an optional config submessage, a settings submessage, an enabled flag and a
 * label, whose presence is tracked as bits in flags2. One shared default instance is created and
 * registered when the class loads. dispatchMethod answers generic requests by index:
 * initialization status, schema info, a new instance, a builder, or the default instance.
 */
public final class SettingsMessage2 extends LiteMessage implements LiteMessageOrBuilder {
    private static final SettingsMessage2 DEFAULT_INSTANCE;

    static {
        SettingsMessage2 settingsMessage = new SettingsMessage2();
        DEFAULT_INSTANCE = settingsMessage;
        LiteMessage.registerDefaultInstance(SettingsMessage2.class, settingsMessage);
    }

    /**
     * Presence bits: 1 for config, 2 for settings, 4 for enabled, 8 for label. Of these, only
     * setLabel sets a bit here.
     */
    private int flags2;

    private ConfigMessage config;

    private SettingsDetails settings;

    private boolean enabled;

    private String label = "";

    public static SettingsMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatchMethod(final int methodIndex) {
        // The switch uses methodIndex minus one. So index 1 returns the byte 1, index 3 returns
        // the schema info, 4 a new instance, 5 a builder and 6 the default instance. Index 2 and
        // every other value reach throw null, which throws NullPointerException.
        switch (methodIndex - 1) {
            case 0:
                return (byte) 1;
            case 2:
                final Object[] objects = {
                        "",
                        "",
                        "",
                        "",
                        "",
                };
                final String info = "";
                final SettingsMessage2 defaultInstance = getDefaultInstance();
                return new MessageSchemaInfo(defaultInstance, info,
                        objects);
            case 3:
                return new SettingsMessage2();
            case 4:
                return new SettingsMessageBuilder(
                        getDefaultInstance());
            case 5:
                return getDefaultInstance();
            default:
                throw null;
        }
    }

    public final boolean hasConfig() {
        return (this.flags2 & 1) != 0;
    }

    /**
     * Falls back to ConfigMessage's default instance when the field is null, so the result is
     * never null here. Use hasConfig to tell an absent config from a default one.
     */
    public final ConfigMessage getConfig() {
        final ConfigMessage config = this.config;
        return (config == null) ? ConfigMessage.getDefaultInstance() : config;
    }

    public final boolean hasSettings() {
        return (this.flags2 & 2) != 0;
    }

    public final SettingsDetails getSettings() {
        final SettingsDetails settings = this.settings;
        return (settings == null) ? SettingsDetails.getDefaultInstance() : settings;
    }

    public final boolean hasEnabledSet() {
        return (this.flags2 & 4) != 0;
    }

    /**
     * An unset flag reads as false, the same as an explicit false, unless hasEnabledSet is
     * checked.
     */
    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean hasLabel() {
        return (this.flags2 & 8) != 0;
    }

    public final String getLabel() {
        return this.label;
    }

    /**
     * Sets bit 8 so hasLabel reports true afterwards. For example, flags2 of 5 becomes 13.
     */
    public final void setLabel(final String label) {
        this.flags2 |= 8;
        this.label = label;
    }
}
