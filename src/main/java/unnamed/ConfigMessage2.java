/*
 * Message class holding string, flag, numeric and header fields. One default instance is created
 * and registered with GeneratedMessageBase when the class loads. handleMethod answers the base
 * class's numbered requests with that default, a builder over it, a fresh instance or a raw-info
 * descriptor.
 */
package unnamed;

public final class ConfigMessage2 extends GeneratedMessageBase implements SessionHandle
{
    private static final ConfigMessage2 DEFAULT_INSTANCE;
    private String appId;
    private String appVersion;
    private int bitField;
    private boolean enabled;
    private boolean primaryFlag;
    private boolean secondaryFlag;
    private boolean tertiaryFlag;
    private HeaderInfo header;
    private int level;
    private int platform;
    private int count;
    private String sdkVersion;
    private long timestampMs;
    
    static {
        GeneratedMessageBase.registerDefault(ConfigMessage2.class, DEFAULT_INSTANCE = new ConfigMessage2());
    }
    
    /**
     * The three string fields start as "" rather than null on every new instance.
     */
    public ConfigMessage2() {
        this.appId = "";
        this.appVersion = "";
        this.sdkVersion = "";
    }
    
    @Override
    public final Object handleMethod(final int method, final GeneratedMessageBase generatedMessageBase) {
        // The switch is on method - 1. A method value of 1 yields the byte 1, 3 the ProtoRawInfo,
        // 4 a new instance, 5 a builder and 6 the default instance. Any other value, 2 included,
        // returns null.
        switch (method - 1) {
            default: {
                return null;
            }
            case 5: {
                return ConfigMessage2.DEFAULT_INSTANCE;
            }
            case 4: {
                return new ConfigMessage2Builder(ConfigMessage2.DEFAULT_INSTANCE);
            }
            case 2: {
                return new ProtoRawInfo(ConfigMessage2.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "", EnumVerifiers.FIRST, "", "", "", "", EnumVerifiers.SECOND, "", "", "", "" });
            }
            case 3: {
                return new ConfigMessage2();
            }
            case 0: {
                return (byte)1;
            }
        }
    }
}
