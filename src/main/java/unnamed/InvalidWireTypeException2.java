/*
 * A protobuf exception that always carries a fixed message about an invalid wire type.
 */
package unnamed;

public final class InvalidWireTypeException2 extends ProtobufException {
    public InvalidWireTypeException2() {
        super("Protocol message tag had invalid wire type.");
    }
}
