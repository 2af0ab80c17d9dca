/*
 * Message type with one static default instance, registered through h7a.g when the class loads; n
 * answers requests by a code.
 */
package unnamed;

public final class ProtoMessage extends h7a implements dba {

    private static final ProtoMessage DEFAULT_INSTANCE;
    private int bitField;
    private int version;
    private a4a unknownFields = a4a.X;

    static {
        ProtoMessage protoMessage = new ProtoMessage();
        DEFAULT_INSTANCE = protoMessage;
        h7a.g(ProtoMessage.class, protoMessage);
    }

    @Override
    public final Object n(int i, h7a message) {
        // Codes are shifted down by one: 1 gives (byte) 1, 3 the fca object, 4 a new instance, 5
        // the cra wrapper and 6 DEFAULT_INSTANCE; 2 and any other code give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new fca(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ProtoMessage();
            case 4:
                return new cra(2, ProtoMessage.DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
