/*
 * Exposes the inherited message as a session and makes clone go through cloneBuilder.
 */
package unnamed;

public final class SessionMessageBuilder extends MessageBuilder implements SessionMessageSource {

    @Override
    public final SessionMessage getSession() {
        return message;
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }

    public SessionMessageBuilder(SessionMessage parent) {
        super(parent);
    }

}
