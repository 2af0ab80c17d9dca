/*
 * Runtime exception that pairs an error category with the underlying throwable. The same throwable
 * is passed to the superclass and returned by getCause.
 */
package unnamed;

public final class ErrorWrapperException2 extends RuntimeException {
    public final ErrorType errorType;
    public final Throwable cause;

    public ErrorWrapperException2(ErrorType errorType, Throwable th) {
        super(th);
        this.errorType = errorType;
        this.cause = th;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
