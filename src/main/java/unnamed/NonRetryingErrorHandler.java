/*
 * Error handler for a job that treats every throwable as not retryable.
 */
package unnamed;

public final class NonRetryingErrorHandler extends RetryErrorHandler {

    @Override
    public final boolean isRetryable(Throwable exception) {
        return false;
    }

    public NonRetryingErrorHandler(CancellableJob job) {
        super(job);
    }
}
