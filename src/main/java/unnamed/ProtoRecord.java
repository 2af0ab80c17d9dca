/*
 * Lite message holding an optional config and a list of entries, with one shared default instance
 * created and registered when the class loads. dynamicMethod dispatches on its argument to supply
 * the message machinery.
 */
package unnamed;

import java.util.List;

public final class ProtoRecord extends LiteMessage implements MessageContract {
    private static final ProtoRecord DEFAULT_INSTANCE;
    private int bitField0;
    private ConfigMessage config;
    /**
     * Starts as the shared empty list, so getEntries never returns null.
     */
    private ProtoList entries = EmptyProtoList.EMPTY;

    static {
        ProtoRecord protoRecord = new ProtoRecord();
        DEFAULT_INSTANCE = protoRecord;
        LiteMessage.registerDefaultInstance(ProtoRecord.class, protoRecord);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Shifted by one: method 1 gives byte 1, 3 schema info, 4 a new record, 5 a builder, 6 the
        // default; 2 or anything else throws NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", EntryMessage.class, ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoRecord();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    public final List getEntries() {
        return this.entries;
    }

    public final ConfigMessage getConfig() {
        ConfigMessage config = this.config;
        // An unset config reads as ConfigMessage's default instance, never null.
        return config == null ? ConfigMessage.defaultInstance() : config;
    }
}
