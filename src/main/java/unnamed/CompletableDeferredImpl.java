/*
 * Job state that completes with a value or a failure and can be awaited by a suspending caller;
 * awaitResult answers at once from a final state and otherwise suspends until completion.
 */
package unnamed;

public final class CompletableDeferredImpl extends JobStateBase implements CompletableValue {
    public CompletableDeferredImpl(boolean z) {
        super(z);
    }

    @Override // unnamed.CompletableValue
    public final boolean completeExceptionally(Throwable th) {
        return completeWith(new FailedState(th, false));
    }

    public final Object awaitResult(ResumeTarget resumeTarget) {
        while (true) {
            Object state = readState();
            if (!(state instanceof PendingState)) {
                if (state instanceof FailedState) {
                    throw rethrow(((FailedState) state).cause);
                }
                return StateBoxing.unbox(state);
            } else if (tryStart(state) >= 0) {
                AwaitContinuation awaitContinuation = new AwaitContinuation(ContinuationUtils.intercept(resumeTarget), this);
                awaitContinuation.prepare();
                // Completion resumes the continuation; on cancellation the hook's handle is passed
                // to a DisposeAction.
                Dismissible handle = CompletionHooks.install(this, true, new ResumeOnFinish(awaitContinuation));
                awaitContinuation.onCancelled(new DisposeAction(2, handle));
                return awaitContinuation.getResultOrSuspend();
            }
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast lets a checked throwable pass unchecked; the RuntimeException return
        // type lets callers write throw.
        throw (T) thrown;
    }
}
