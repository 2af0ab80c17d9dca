package unnamed;

import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public interface ShutdownOnCloseExecutor extends ScheduledExecutorService, AutoCloseable {

    /**
     * Shuts down the executor on close unless it is the common fork join pool.
     * The call will block until the executor service terminates.
     */
    @Override
    default void close() {
        if (this == ForkJoinPool.commonPool()) {
            return;
        }
        if (!isTerminated()) {
            shutdown();
            boolean terminated = false;
            boolean interrupted = false;
            while (!terminated) {
                try {
                    terminated = awaitTermination(1, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    if (!interrupted) {
                        shutdownNow();
                        interrupted = true;
                    }
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
