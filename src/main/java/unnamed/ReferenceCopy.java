/*
 * Message builder over a LiteMessage whose clone delegates to cloneBuilder and whose default
 * message is the inherited defaultInstance.
 */
package unnamed;

public final class ReferenceCopy extends MessageBuilder implements Registrable {
    @Override
    public final Object clone() {
        return cloneBuilder();
    }

    @Override
    public final LiteMessage getDefaultMessage() {
        return this.defaultInstance;
    }

    public ReferenceCopy(LiteMessage lite) {
        super(lite);
    }
}
