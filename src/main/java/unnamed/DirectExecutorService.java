/*
 * Wraps a thread pool sized to the processor count, and most ExecutorService calls pass straight
 * to it. execute is the exception: it can run a task inline on a calling thread that has a task
 * deque stored in runningTasks. When that deque is free, execute runs the task and then drains, in
 * order, any task appended by a nested execute call before it returns. Otherwise the task goes to
 * the pool inside a QueuedRunnable. close shuts the pool down and blocks until it has terminated.
 */
package unnamed;

import java.util.Collection;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DirectExecutorService implements ExecutorService, AutoCloseable {
    public final ThreadPoolExecutor pool;
    /**
     * Per-thread deque of tasks being run inline; on a thread with nothing stored here, execute
     * always hands the task to the pool.
     */
    public static final ThreadLocal runningTasks = new ThreadLocal();

    public DirectExecutorService() {
        final int availableProcessors = Runtime.getRuntime().availableProcessors();
        LinkedBlockingQueue linkedBlockingQueue = new LinkedBlockingQueue();
        ThreadFactory defaultThreadFactory = Executors.defaultThreadFactory();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Core and maximum size are both the processor count and the queue is unbounded, so the
        // pool never grows past that count and excess tasks wait; on 8 cores at most 8 pool tasks
        // run at once.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(availableProcessors, availableProcessors, 60L, timeUnit, linkedBlockingQueue, new WrappingThreadFactory(1, defaultThreadFactory));
        this.pool = threadPoolExecutor;
        // Lets even core threads exit after 60 seconds idle, so an unused pool holds no threads.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return this.pool.awaitTermination(timeout, unit);
    }

    @Override
    public final void close() {
        if ((ExecutorService) this != ForkJoinPool.commonPool()) {
            ThreadPoolExecutor pool = this.pool;
            boolean isTerminated = pool.isTerminated();
            if (!isTerminated) {
                shutdown();
                boolean interrupted = false;
                // Waits in day-long slices until termination. The first interrupt escalates to
                // shutdownNow, and later interrupts are swallowed, so close does not return before
                // the pool has terminated.
                while (!isTerminated) {
                    try {
                        isTerminated = pool.awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException unused) {
                        if (!interrupted) {
                            shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                // Restores the interrupt status swallowed during the wait so the caller can still
                // see it.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        ThreadLocal threadLocal = runningTasks;
        Deque deque = (Deque) threadLocal.get();
        // Runs inline only when the deque holds at most one task. With 0 entries the task runs
        // here. With 1 entry, meaning a task is already running inline, it is appended and run by
        // that outer loop once the current task ends. With 2 or more entries it falls through to
        // the pool.
        if (deque != null && deque.size() <= 1) {
            deque.add(runnable);
            // Size 1 means this call owns the drain loop; size 2 means an outer loop on this
            // thread is already draining and will pick the task up.
            if (deque.size() <= 1) {
                do {
                    try {
                        runnable.run();
                    } catch (Throwable t) {
                        // On a throw, the finished task is removed and every task still queued is
                        // moved to the pool before rethrowing, so queued work outlives the failed
                        // loop.
                        deque.removeFirst();
                        while ((runnable = (Runnable) deque.pollFirst()) != null) {
                            this.pool.execute(new QueuedRunnable(5, runnable));
                        }
                        throw t;
                    }
                    // Removes the task just run, then continues with any task appended while it
                    // ran.
                    deque.removeFirst();
                    runnable = (Runnable) deque.peekFirst();
                } while (runnable != null);
                return;
            }
            return;
        }
        QueuedRunnable queuedRunnable = new QueuedRunnable(5, runnable);
        this.pool.execute(queuedRunnable);
    }

    /**
     * Like the other delegating methods, this passes straight to the pool, so tasks given to
     * submit, invokeAll or invokeAny never run inline.
     */
    @Override
    public final List invokeAll(Collection collection) throws InterruptedException {
        return this.pool.invokeAll(collection);
    }

    @Override
    public final List invokeAll(Collection collection, long timeout, TimeUnit unit) throws InterruptedException {
        return this.pool.invokeAll(collection, timeout, unit);
    }

    @Override
    public final Object invokeAny(Collection collection) throws InterruptedException, ExecutionException {
        return this.pool.invokeAny(collection);
    }

    @Override
    public final Object invokeAny(Collection collection, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.pool.invokeAny(collection, timeout, unit);
    }

    @Override
    public final boolean isShutdown() {
        return this.pool.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return this.pool.isTerminated();
    }

    @Override
    public final void shutdown() {
        this.pool.shutdown();
    }

    @Override
    public final List shutdownNow() {
        return this.pool.shutdownNow();
    }

    @Override
    public final Future submit(Runnable runnable) {
        return this.pool.submit(runnable);
    }

    @Override
    public final String toString() {
        return this.pool.toString();
    }

    @Override
    public final Future submit(Callable callable) {
        return this.pool.submit(callable);
    }

    @Override
    public final Future submit(Runnable runnable, Object result) {
        return this.pool.submit(runnable, result);
    }
}
