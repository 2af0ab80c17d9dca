/*
 * Lite message with a single int field, version_, read through getVersion. Parsing starts from the
 * shared default instance. dynamicMethod answers the runtime's method codes with the default,
 * fresh instances, builders, field info or a parser created on first use.
 */
package unnamed;

public final class VersionMessage extends GeneratedMessageLite implements VersionMessageOrBuilder {
    private static final VersionMessage DEFAULT_INSTANCE;
    private static volatile MessageParser<VersionMessage> PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;

    static {
        VersionMessage versionMessage = new VersionMessage();
        DEFAULT_INSTANCE = versionMessage;
        GeneratedMessageLite.registerDefaultInstance(VersionMessage.class, versionMessage);
    }

    public static VersionMessage parseFrom(CodedInputStream codedInputStream, ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
        // The default instance serves as the prototype for the parsed message.
        return (VersionMessage) GeneratedMessageLite.parsePartialFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }

    public static VersionMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getVersion() {
        return this.version_;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // ErrorFactory.ordinalOf maps the incoming code to a case. For example, case 0 returns
        // byte 1 and case 4 a builder over the default.
        switch (ErrorFactory.ordinalOf(i)) {
            case 0:
                return (byte) 1;
            case 2:
                // The info lists version_ as the only field.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_"});
            case 3:
                return new VersionMessage();
            case 4:
                return new VersionMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the class, with a volatile field, creates one parser
                // and publishes it to all threads.
                MessageParser<VersionMessage> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (VersionMessage.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new ReflectionMessageParser();
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw null;
        }
    }
}
