/*
 * Unchecked exception carrying only a message, with no cause.
 */
package unnamed;

public final class SimpleRuntimeException extends RuntimeException {
    public SimpleRuntimeException(String message) {
        super(message);
    }
}
