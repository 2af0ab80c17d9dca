/*
 * Wraps a Runnable and chooses how to run it by an integer type. Type 0 runs it at priority 10 and
 * type 4 at priority 0. Type 1 logs and swallows exceptions, and types 2 and 3 run it plainly.
 * Type 5 queues it on the running-task deque and drains that deque from the outermost call. Any
 * other type installs a new empty deque before running, which type 5 later requires to be
 * non-null.
 */
package unnamed;

import android.os.Process;

import java.util.ArrayDeque;
import java.util.Deque;

public final class ExecutorRunnable implements Runnable {
    public final int type;
    public final Runnable delegate;

    public ExecutorRunnable(int type, Runnable delegate) {
        this.type = type;
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        int i = this.type;
        Runnable runnable = this.delegate;

        switch (i) {
            case 0: {
                // Priority 10 is Android's background level, below the default of 0 used by case
                // 4.
                Process.setThreadPriority(10);
                runnable.run();
                return;
            }
            case 1: {
                try {
                    runnable.run();
                } catch (Exception e) {
                    // Only Exception is caught; an Error still propagates, and the failure is
                    // logged under a fixed tag without the exception.
                    LogUtil.error("Executor");
                }
                return;
            }
            case 2: {
                runnable.run();
                return;
            }
            case 3: {
                runnable.run();
                return;
            }
            case 4: {
                Process.setThreadPriority(0);
                runnable.run();
                return;
            }
            case 5: {
                // Queues nested tasks and drains them in order from the outermost call
                Deque deque = (Deque) DirectExecutorService.runningTasks.get();
                Assertions.checkNotNull(deque);
                deque.add(runnable);
                // Example: task A is added to an empty deque (size 1) and runs; if A submits B, B
                // is added (size 2) and that call returns at once; back in the outer loop A is
                // removed, B is peeked and run, then removed.
                if (deque.size() <= 1) {
                    do {
                        runnable.run();
                        deque.removeFirst();
                        runnable = (Runnable) deque.peekFirst();
                    } while (runnable != null);
                }
                return;
            }
            default:
                // Replaces whatever deque was there, so tasks queued earlier in it are dropped
                // from view.
                DirectExecutorService.runningTasks.set(new ArrayDeque());
                runnable.run();
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 0: {
                return super.toString();
            }
            case 1: {
                return super.toString();
            }
            case 2: {
                // Only type 2 describes itself by its delegate; every other type uses the default
                // Object description.
                return this.delegate.toString();
            }
            case 3: {
                return super.toString();
            }
            case 4: {
                return super.toString();
            }
            case 5: {
                return super.toString();
            }
            case 6: {
                return super.toString();
            }
            default:
                return super.toString();
        }
    }
}
