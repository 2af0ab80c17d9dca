/*
 * Protobuf-style message with a label, description, note, four repeated item lists and an optional
 * nested config. One shared DEFAULT_INSTANCE is registered when the class loads. dispatch answers
 * the generic runtime's requests by number: the cached initialization flag, the schema info, a new
 * instance, a builder or the default instance. Getters return fields directly. The nested config
 * getter substitutes NestedConfig's default when none is set.
 */
package unnamed;

public final class ConfigMessage extends GeneratedMessageBase implements SessionHandle {
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();

    @Override
    public final Object dispatch(int type, GeneratedMessageBase message) {
        // Shifts the request number to zero-based, so type 1 maps to i 0, type 3 to i 2, and so on
        // up to type 6 mapping to i 5.
        int i = type - 1;
        if (i == 0) {
            return Byte.valueOf(this.memoizedIsInitialized);
        }
        int i2 = 0;
        if (i == 2) {
            Object[] p0 = {"", "", "", "", "", ConfigItem.class, "", ConfigRule.class, "", "", ConfigEntry.class, ""};
            ConfigMessage defaultInstance = DEFAULT_INSTANCE;
            return new ProtoRawInfo(defaultInstance, "", p0);
        } else if (i == 3) {
            return new ConfigMessage();
        } else {
            if (i == 4) {
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            }
            // Any other number, including type 2 (i 1), stores 1 in the flag when message is
            // non-null and 0 when it is null, then returns null.
            if (i != 5) {
                if (message != null) {
                    i2 = 1;
                }
                this.memoizedIsInitialized = (byte) i2;
                return null;
            }
            return DEFAULT_INSTANCE;
        }
    }

    /**
     * Never returns null: an unset sub-message reads as NestedConfig's default instance.
     */
    public final NestedConfig getSubMessage() {
        NestedConfig config;
        NestedConfig current = this.subMessage;
        if (current == null) {
            config = NestedConfig.getDefaultInstance();
        } else {
            config = current;
        }
        return config;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getDescription() {
        return this.description;
    }

    public final ProtoFieldList getItemsD() {
        return this.itemsD;
    }

    public final ProtoFieldList getItemsB() {
        return this.itemsB;
    }

    public final ProtoFieldList getItemsA() {
        return this.itemsA;
    }

    public final ProtoFieldList getItemsC() {
        return this.itemsC;
    }

    private String label = "";
    private String description = "";
    private ProtoFieldList itemsA = ProtoDefaults.EMPTY;
    /**
     * The four lists start as the same ProtoDefaults.EMPTY instance.
     */
    private ProtoFieldList itemsB = itemsA;
    private ProtoFieldList itemsC = itemsB;
    private ProtoFieldList itemsD = itemsC;
    private String note = "";
    private NestedConfig subMessage;

    /**
     * Starts at 2, which differs from the 0 and 1 that dispatch stores.
     */
    private byte memoizedIsInitialized = 2;
    private int bitField;

    static {
        GeneratedMessageBase.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
