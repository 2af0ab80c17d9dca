/*
 * Writes twelve named fields of a SessionRecordImpl into an EncoderContext in a fixed order, each
 * under a descriptor made by ExtensionRegistry.of. The identifier is converted to bytes with
 * TextEncoding.CHARSET. startedAt, crashed and generatorType use the typed addLong, addBoolean and
 * addInt calls, and every other field goes through add.
 */
package unnamed;

import java.io.IOException;

/**
 * Encodes a session record field by field.
 */
public final class SessionEncoder implements ErrorHandler {
    /**
     * Shared instance; the encoder holds no per-record state.
     */
    public static final SessionEncoder INSTANCE = new SessionEncoder();

    /**
     * Descriptors are created once when the class loads and reused for every record.
     */
    public static final ExtensionRegistry generatorDescriptor = ExtensionRegistry.of("generator");
    public static final ExtensionRegistry identifierDescriptor = ExtensionRegistry.of("identifier");
    public static final ExtensionRegistry appQualitySessionIdDescriptor = ExtensionRegistry.of("appQualitySessionId");
    public static final ExtensionRegistry startedAtDescriptor = ExtensionRegistry.of("startedAt");
    public static final ExtensionRegistry endedAtDescriptor = ExtensionRegistry.of("endedAt");
    public static final ExtensionRegistry crashedDescriptor = ExtensionRegistry.of("crashed");
    public static final ExtensionRegistry appDescriptor = ExtensionRegistry.of("app");
    public static final ExtensionRegistry userDescriptor = ExtensionRegistry.of("user");
    public static final ExtensionRegistry osDescriptor = ExtensionRegistry.of("os");
    public static final ExtensionRegistry deviceDescriptor = ExtensionRegistry.of("device");
    public static final ExtensionRegistry eventsDescriptor = ExtensionRegistry.of("events");
    public static final ExtensionRegistry generatorTypeDescriptor = ExtensionRegistry.of("generatorType");

    @Override
    public final void accept(Object arg0, Object arg1) throws IOException {
        // The record must be a SessionRecordImpl, or the cast below throws ClassCastException.
        SessionRecord obj = (SessionRecord) arg0;
        EncoderContext ctx = (EncoderContext) arg1;
        String _generator = ((SessionRecordImpl)obj).generator;
        ctx.add(generatorDescriptor, _generator);
        SessionRecordImpl session = (SessionRecordImpl) obj;
        byte[] _identifier_data;
        // A null identifier throws NullPointerException here, after generator has already been
        // written.
        _identifier_data = session.identifier.getBytes(TextEncoding.CHARSET);
        ctx.add(identifierDescriptor, _identifier_data);
        ctx.add(appQualitySessionIdDescriptor, session.appQualitySessionId);
        ctx.addLong(startedAtDescriptor, session.startedAt);
        ctx.add(endedAtDescriptor, session.endedAt);
        ctx.addBoolean(crashedDescriptor, session.crashed);
        ctx.add(appDescriptor, session.app);
        ctx.add(userDescriptor, session.user);
        ctx.add(osDescriptor, session.os);
        ctx.add(deviceDescriptor, session.device);
        ctx.add(eventsDescriptor, session.events);
        ctx.addInt(generatorTypeDescriptor, session.generatorType);
    }
}
