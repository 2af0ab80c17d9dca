/*
 * Lite message holding connect, read and write timeout values, which default to 14, 11 and 60,
 * plus a single shared default instance.
 */
package unnamed;

public final class TimeoutConfig extends LiteMessage implements LiteMessageOrBuilder {
    private static final TimeoutConfig DEFAULT_INSTANCE;
    private int bitField0;
    private int connectTimeout = 14;
    private int readTimeout = 11;
    private int writeTimeout = 60;

    static {
        TimeoutConfig timeoutConfig = new TimeoutConfig();
        DEFAULT_INSTANCE = timeoutConfig;
        LiteMessage.registerDefault(TimeoutConfig.class, timeoutConfig);
    }

    @Override
    public final Object invokeMethod(int i) {
        // Method codes are shifted down by one. Code 1 yields the byte 1, code 3 the message info,
        // 4 a new instance, 5 a builder and 6 the default. Any other code, including 2, throws.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            throw null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new TimeoutConfigBuilder(DEFAULT_INSTANCE);
                }
                return new TimeoutConfig();
            }
            return new LiteMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
        }
        return (byte) 1;
    }
}
