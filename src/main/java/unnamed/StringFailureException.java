/*
 * Exception that carries only a message, passed straight to BaseStringException.
 */
package unnamed;

public final class StringFailureException extends BaseStringException {
    public static final long serialVersionUID = 1L;

    public StringFailureException(String str) {
        super(str);
    }
}
