/*
 * A cancellable continuation that resumes a suspended await on a completable deferred, and takes
 * its failure cause from the deferred's current state.
 */
package unnamed;

public final class AwaitContinuation extends CancellableContinuationBase {
    public final CompletableDeferredImpl deferred;

    public AwaitContinuation(Continuation continuation, CompletableDeferredImpl completableDeferredImpl) {
        super(1, continuation);
        this.deferred = completableDeferredImpl;
    }

    @Override
    public final Throwable getContinuationException(ParentJob parentJob) {
        Throwable th;
        Object state = this.deferred.getState();
        // A failure state's root cause is used when it is non-null; otherwise an ExceptionalResult
        // state supplies its cause, and any other state falls back to the parent job's
        // cancellation cause.
        return ((state instanceof FailureState) && (th = ((FailureState) state).rootCause()) != null) ? th : state instanceof ExceptionalResult ? ((ExceptionalResult) state).cause : parentJob.cancellationCause();
    }

    @Override
    public final String debugName() {
        return "AwaitContinuation";
    }
}
