/*
 * Protocol-parse exception whose only constructor supplies a fixed invalid-wire-type message.
 */
package unnamed;

public final class InvalidWireTypeException extends ProtoParseException
{

    public InvalidWireTypeException()
    {
        super("Protocol message tag had invalid wire type.");
    }
}
