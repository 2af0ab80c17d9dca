/*
 * Encodes a SessionStartEvent by writing three named fields into the encoder context. The first is
 * a constant session-start event type, followed by the event's sessionData and its
 * applicationInfo.
 */
package unnamed;

import java.io.IOException;

public final class SessionStartEncoder implements ThrowingBiConsumer5 {
    /**
     * The shared instance and the three field keys are created once in the static initializer and
     * reused for every event.
     */
    public static final SessionStartEncoder INSTANCE;
    public static final py2 EVENT_TYPE;
    public static final py2 SESSION_DATA;
    public static final py2 APPLICATION_INFO;

    static {
        INSTANCE = new SessionStartEncoder();
        EVENT_TYPE = py2.c("eventType");
        SESSION_DATA = py2.c("sessionData");
        APPLICATION_INFO = py2.c("applicationInfo");
    }

    @Override
    public final void accept(Object object, Object object2) throws IOException {
        final SessionStartEvent sessionStartEvent = (SessionStartEvent) object;
        final wz5 objectEncoderContext = (wz5) object2;
        // A null event throws NullPointerException before anything is written.
        sessionStartEvent.getClass();
        objectEncoderContext.a(EVENT_TYPE, no2.SESSION_START);
        objectEncoderContext.a(SESSION_DATA, sessionStartEvent.sessionData);
        objectEncoderContext.a(APPLICATION_INFO, sessionStartEvent.applicationInfo);
    }
}
