/*
 * Builder created from a default LiteMessage. getMessage hands back the inherited instance field,
 * and clone returns whatever MessageBuilder's cloneBuilder produces.
 */
package unnamed;

public final class FrameRefCopy extends MessageBuilder implements FrameRefCopyOrBuilder {
    public FrameRefCopy(LiteMessage defaultInstance) {
        super(defaultInstance);
    }

    @Override // unnamed.FrameRefCopyOrBuilder
    public final LiteMessage getMessage() {
        return instance;
    }

    @Override // unnamed.MessageBuilder
    public final Object clone() {
        return cloneBuilder();
    }
}
