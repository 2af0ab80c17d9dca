/*
 * A final CodedException whose two constructors forward their arguments unchanged to the
 * superclass.
 */
package unnamed;

public final class WrappedCodedException extends CodedException {

    public WrappedCodedException(String message, Exception e, int i) {
        super(message, e, i);
    }

    public WrappedCodedException(int code, Exception e) {
        super(code, e);
    }
}
