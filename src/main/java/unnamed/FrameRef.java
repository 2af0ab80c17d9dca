/*
 * LiteMessage builder built on MessageBuilder: getMessage returns the inherited instance field,
 * and clone delegates to the inherited cloneBuilder.
 */
package unnamed;

public final class FrameRef extends MessageBuilder implements FrameRefOrBuilder {
    public FrameRef(LiteMessage defaultInstance) {
        super(defaultInstance);
    }

    @Override // unnamed.FrameRefOrBuilder
    public final LiteMessage getMessage() {
        return instance;
    }

    @Override // unnamed.MessageBuilder
    public final Object clone() {
        return cloneBuilder();
    }
}
