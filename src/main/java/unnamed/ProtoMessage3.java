/*
 * Message type with four bit-field words and a list field that starts as the shared empty list.
 * The class registers one default instance when it loads. Its dispatch method answers numbered
 * requests: action 1 gives the byte 1, action 2 gives null, action 3 builds raw schema info over
 * the default instance, action 4 a fresh instance, action 5 a factory request and action 6 the
 * default instance.
 */
package unnamed;

public final class ProtoMessage3 extends GeneratedMessageBase implements SessionHandle {
    private static final ProtoMessage3 DEFAULT_INSTANCE;
    private int bitField0 ;
    private int bitField1 ;
    private int bitField2 ;
    private int bitField3 ;
    private ProtoFieldList items = ProtoArrayList.EMPTY;

    static {
        ProtoMessage3 defaultInstance = new ProtoMessage3();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(ProtoMessage3.class, defaultInstance);
    }

    @Override
    public final Object dispatch(int action, GeneratedMessageBase other) {
        // Subtracting one maps actions 1 to 6 onto cases 0 to 5; action 0, 7 or any other value
        // falls to default and returns null.
        return switch (action - 1) {
            case 0 -> (byte) 1;
            case 1 -> null;
            case 2 -> {
                Object[] result = new Object[6];
                result[0] = "";
                result[1] = "";
                result[2] = ProtoTypeEnum.LIST_ENUM;
                result[3] = "";
                result[4] = "";
                result[5] = "";
                yield new ProtoRawInfo(DEFAULT_INSTANCE, "", result);
            }
            case 3 -> new ProtoMessage3();
            case 4 -> new ProtoFactoryRequest(21, DEFAULT_INSTANCE);
            case 5 -> DEFAULT_INSTANCE;
            default -> null;
        };
    }
}
