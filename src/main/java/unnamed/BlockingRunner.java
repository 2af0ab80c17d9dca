/*
 * Runs a suspending block to completion on the calling thread and parks the thread between steps.
 * runBlocking builds a context that carries an event loop and a dispatcher, then starts a
 * BlockingCoroutine bound to the current thread. It then alternates between processing the loop's
 * next event and parking, until the coroutine's state is no longer Incomplete. The loop's use
 * count is raised before this wait and lowered in a finally block after it. The final state is
 * returned, or its cause is thrown if the coroutine completed exceptionally.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

public abstract class BlockingRunner {
    public static final Object runBlocking(CoroutineContext context, SuspendBiFunction block) {
        EventLoop eventLoop;
        CoroutineContext combined;

        // With no ContextKey element in the context, a thread-local event loop is fetched and
        // added to the context. Otherwise the current thread-local reference is used, which may be
        // null; the null checks below allow for that.
        ContextElement existing = (ContextElement) context.get(ContextKey.KEY);
        if (existing == null) {
            eventLoop = ThreadLocalEventLoop.getEventLoop();
            combined = CoroutineContexts.newCoroutineContext(
                    DispatcherKey.KEY, context.plus(eventLoop), true);
            DefaultDispatcher defaultDispatcher = DefaultDispatchers.DEFAULT;
            // The default dispatcher is appended only when the combined context is not itself that
            // dispatcher and still lacks a ContextKey element.
            if (combined != defaultDispatcher && combined.get(ContextKey.KEY) == null) {
                combined = combined.plus(defaultDispatcher);
            }
        } else {
            eventLoop = (EventLoop) ThreadLocalEventLoop.ref.get();
            combined = CoroutineContexts.newCoroutineContext(
                    DispatcherKey.KEY, context, true);
            DefaultDispatcher defaultDispatcher = DefaultDispatchers.DEFAULT;
            if (combined != defaultDispatcher && combined.get(ContextKey.KEY) == null) {
                combined = combined.plus(defaultDispatcher);
            }
        }

        BlockingCoroutine coroutine =
                new BlockingCoroutine(combined, Thread.currentThread(), eventLoop);
        coroutine.start(CoroutineStart.DEFAULT, coroutine, block);

        EventLoop loop = coroutine.eventLoop;
        if (loop != null) {
            EventLoop el = loop;
            el.incrementUseCount(false);
        }

        try {
            do {
                long parkNanos;
                if (loop != null) {
                    parkNanos = loop.processNextEvent();
                } else {
                    // Without an event loop there is nothing to process, so the thread parks for
                    // the longest possible time and waits to be unparked or interrupted.
                    parkNanos = Long.MAX_VALUE;
                }
                if (coroutine.getState() instanceof Incomplete) {
                    LockSupport.parkNanos(coroutine, parkNanos);
                    // Thread.interrupted also clears the flag. The coroutine is cancelled with an
                    // InterruptedException, and the loop keeps waiting until its state leaves
                    // Incomplete.
                    if (Thread.interrupted()) {
                        coroutine.cancelCoroutine(new InterruptedException());
                    }
                } else {
                    break;
                }
            } while (true);
        } finally {
            // The use count is decremented here even if processNextEvent throws, which keeps it
            // balanced with the increment above.
            if (loop != null) {
                EventLoop el = loop;
                el.decrementUseCount(false);
            }
        }

        // Only a CompletedExceptionally state is turned into a throw; any other recovered state is
        // the return value.
        Object state = CompletionUtils.recover(coroutine.getState());
        CompletedExceptionally completed = state instanceof CompletedExceptionally
                ? (CompletedExceptionally) state
                : null;
        if (completed != null) {
            throw rethrow(completed.cause);
        }
        return state;
    }

    // Throws the given throwable unchanged, even when it is a checked exception.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast to T is unchecked, so the compiler accepts throwing a checked Throwable without
        // declaring it. The RuntimeException return type lets callers write "throw rethrow(...)".
        throw (T) t;
    }
}
