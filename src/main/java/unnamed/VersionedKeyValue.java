/*
 * Protobuf-style message with a version (field 1), key-value bytes (field 2) and optional params
 * (field 3). Its default instance is registered at class load and is used for builders, parsing
 * and parser lookup. Bit 1 of bitField0_ records whether params was set.
 */
package unnamed;

public final class VersionedKeyValue extends LiteMessageBase implements VersionedKeyValueOrBuilder {
    private static final VersionedKeyValue DEFAULT_INSTANCE;

    static {
        VersionedKeyValue versionedKeyValue = new VersionedKeyValue();
        DEFAULT_INSTANCE = versionedKeyValue;
        LiteMessageBase.registerDefaultInstance(VersionedKeyValue.class, versionedKeyValue);
    }

    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    public static final int PARAMS_FIELD_NUMBER = 3;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static volatile MessageParser<VersionedKeyValue> PARSER;
    private int bitField0_;
    private KeyValueParams params_;
    private int version_;
    /**
     * Starts as ByteChunk.EMPTY, so getKeyValue does not return null on a freshly created message.
     */
    private ByteChunk keyValue_ = ByteChunk.EMPTY;

    public static VersionedKeyValueBuilder newBuilder() {
        return (VersionedKeyValueBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static VersionedKeyValue parseFrom(ByteChunk data, ExtensionLookup registry)
            throws InvalidMessageException {
        return (VersionedKeyValue) LiteMessageBase.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static MessageParser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final KeyValueParams getParams() {
        KeyValueParams result = this.params_;
        // Unset params are read as the shared default instance instead of null.
        if (result == null) {
            result = KeyValueParams.getDefaultInstance();
        }
        return result;
    }

    public final int getVersion() {
        return version_;
    }

    public final void setKeyValue(LiteralByteChunk value) {
        this.keyValue_ = value;
    }

    public final void setParams(KeyValueParams value) {
        // Setting params also marks bit 1 of bitField0_, while setKeyValue sets no bit.
        this.params_ = value;
        this.bitField0_ |= 1;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // Codes map to a zero-based index: 0 is the initialization byte, 2 the field layout in
        // declaration order, 3 a new message, 4 a builder, 5 the default instance and 6 the
        // parser.
        switch (ErrorFactory.toIndex(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(
                        DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "version_", "keyValue_", "params_"});
            case 3:
                return new VersionedKeyValue();
            case 4:
                return new VersionedKeyValueBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field is read once without the lock and
                // again under the class lock, so only one parser is created.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedKeyValue.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ReflectionMessageParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Index 1 and any unknown index throw NullPointerException, because throwing null
                // does so.
                throw null;
        }
    }

    public final ByteChunk getKeyValue() {
        return keyValue_;
    }
}
