/*
 * Suspends the caller for a number of milliseconds by scheduling a resume on the context's timed
 * scheduler. When the interceptor cannot schedule delays, it falls back to a shared default
 * scheduler.
 */
package unnamed;

public abstract class DelayUtils {
    public static final Object delay(long timeMillis, SuspendLambda2 suspendLambda2) {
        // A zero or negative delay skips suspension and returns the unit value at once.
        if (timeMillis > 0) {
            SuspendedCall continuation = new SuspendedCall(1, ContinuationUtils.intercepted(suspendLambda2));
            continuation.initCancellability();
            // Long.MAX_VALUE schedules no resume, so the call stays suspended until it is resumed
            // some other way.
            if (timeMillis < Long.MAX_VALUE) {
                getDispatcher(continuation.context).scheduleResumeAfterDelay(timeMillis, continuation);
            }
            Object orThrow = continuation.getResult();
            if (orThrow == CoroutineSuspendState.COROUTINE_SUSPENDED) {
                return orThrow;
            }
        }
        return uu8.a;
    }

    public static final TimedScheduler getDispatcher(Node node) {
        TimedScheduler timedScheduler;
        Node.KeyedNode element = node.get(ContextKeys.INTERCEPTOR);
        if (element instanceof TimedScheduler) {
            timedScheduler = (TimedScheduler) element;
        } else {
            timedScheduler = null;
        }
        // An interceptor that is not a TimedScheduler, or no interceptor at all, yields the
        // default instance.
        return timedScheduler == null ? DefaultTimedScheduler.INSTANCE : timedScheduler;
    }
}
