/*
 * AbstractMessageBase subclass built around a ProtoMessage instance, with no members of its own.
 */
package unnamed;

public final class ExtendedMessage extends AbstractMessageBase implements ProtoMessageOrBuilder {

    public ExtendedMessage(ProtoMessage instance) {
        super(instance);
    }
}
