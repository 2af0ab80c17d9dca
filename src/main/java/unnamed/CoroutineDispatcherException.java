/*
 * Exception that wraps a throwable thrown by a coroutine dispatcher. Its message names the
 * dispatcher and the context, and getCause returns the stored throwable.
 */
package unnamed;

public final class CoroutineDispatcherException extends Exception {

    public final Throwable cause;

    public CoroutineDispatcherException(Throwable cause, og1 dispatcher, Node context) {
        super("Coroutine dispatcher " + dispatcher + " threw an exception, context = " + context, cause);
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return cause;
    }
}
