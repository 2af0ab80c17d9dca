/*
 * Exception passing a message, cause and integer code to CodedException.
 */
package unnamed;

public final class ErrorWrapperException extends CodedException {
    public ErrorWrapperException(String message, Exception cause, int errorCode) {
        super(message, cause, errorCode);
    }
}
