/*
 * Protobuf-style message holding a repeated list of ListItem values. Its default instance is
 * registered at class load, so builders and field info can be made from it. addItem grows the list
 * copy-on-write.
 */
package unnamed;

/**
 * Protocol Message containing a list of items.
 * Implements SessionHandle.
 */
public final class ListMessage
        extends GeneratedMessageBase implements SessionHandle {
    private static final ListMessage DEFAULT_INSTANCE;

    static {
        ListMessage listMessage = new ListMessage();
        DEFAULT_INSTANCE = listMessage;
        GeneratedMessageBase.registerDefaultInstance(ListMessage.class, listMessage);
    }

    private ProtoFieldList items = ProtoDefaults.EMPTY;

    public static ListMessageBuilder newBuilder() {
        return (ListMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(
            int info,
            GeneratedMessageBase disconnectCurrentGame) {
        // info is 1-based: 1 returns the initialization byte, 3 field info, 4 a new message, 5 a
        // builder and 6 the default instance; 2 and unknown codes return null.
        switch (info - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new ProtoRawInfo(DEFAULT_INSTANCE, "", new Object[]{"", ListItem.class});
            case 3:
                return new ListMessage();
            case 4:
                return new ListMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                break;
        }
        return null;
    }

    /**
     * Adds an item to the list.
     *
     * @param message The instance of ListMessage.
     * @param item    The item to add.
     */
    public static void addItem(ListMessage message, final ListItem item) {
        ProtoFieldList iterator = message.items;
        if (!iterator.isMutable()) {
            int i = iterator.size();
            // An immutable list is replaced by a mutable copy with room for 10 items when empty,
            // or twice its size otherwise; for example, 4 items become capacity 8.
            message.items = iterator.copyWithCapacity(i == 0 ? 10 : i + i);
        }
        message.items.add(item);
    }
}
