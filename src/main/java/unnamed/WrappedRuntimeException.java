/*
 * Unchecked exception that passes both its message and its cause to RuntimeException.
 */
package unnamed;

public final class WrappedRuntimeException
extends RuntimeException {
    public WrappedRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
