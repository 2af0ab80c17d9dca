/*
 * Wraps a non-null Throwable as the failure value of a future. Class loading builds one instance
 * around a FailureException and discards it.
 */
package unnamed;

import java.util.Objects;

public final class FailedResult {
    public final Throwable failure;
    
    static {
        new FailedResult(new FailureException("Failure occurred while trying to finish a future.", 0));
    }
    
    public FailedResult(final Throwable throwable) {
        // reading the flag makes sure FutureBase is initialized first
        boolean flag = FutureBase.cancellationCauses;
        Objects.requireNonNull(throwable);
        this.failure = throwable;
    }
}
