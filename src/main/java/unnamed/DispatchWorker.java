/*
 * Worker thread of a DispatcherPool that drains a queue of PriorityTask objects. It first takes a
 * permit from the owner's workerPermits. It then runs queued tasks, each at a priority set by its
 * urgency, and waits up to 30 seconds whenever the queue is empty. When the queue is still empty
 * after that wait, it quits. Quitting returns the permit, wakes threads waiting on
 * owner.threadLock, and clears whichever owner thread slot points to this thread.
 */
package unnamed;

import android.os.Process;

import java.util.concurrent.BlockingQueue;

public final class DispatchWorker extends Thread {
    public final Object lock;
    public final BlockingQueue queue;
    public final DispatcherPool owner;
    public boolean quitting = false;

    public DispatchWorker(DispatcherPool owner, String name, BlockingQueue queue) {
        this.owner = owner;
        Validation.checkNotNull(queue);
        this.lock = new Object();
        this.queue = queue;
        this.setName(name);
    }

    public void run() {
        boolean interrupted = false;

        // Retries acquire until a permit is held. An interrupt is logged and the acquire is tried
        // again.
        while (!interrupted) {
            try {
                this.owner.workerPermits.acquire();
                interrupted = true;
            } catch (InterruptedException e) {
                Logger logger = ((PlayerConfig) this.owner.service).logger;
                PlayerConfig.checkInitialized(logger);
                logger.warnings.logWith(String.valueOf(this.getName()).concat(" was interrupted"), e);
            }
        }

        try {
            int previousPriority = Process.getThreadPriority(Process.myTid());

            // Process priority 10 is THREAD_PRIORITY_BACKGROUND. previousPriority is read once,
            // before any task runs.
            while (true) {
                PriorityTask task = (PriorityTask) this.queue.poll();
                if (task != null) {
                    // Urgent tasks keep the thread's original priority, others run in the background.
                    int thisPriority = task.urgent ? previousPriority : 10;
                    Process.setThreadPriority(thisPriority);
                    task.run();
                    continue;
                }

                // The empty check and the wait share this.lock, so the thread sleeps only while
                // nothing is queued, for at most 30 s.
                synchronized (this.lock) {
                    if (this.queue.peek() == null) {
                        try {
                            this.lock.wait(30000L);
                        } catch (InterruptedException e) {
                            Logger logger = ((PlayerConfig) this.owner.service).logger;
                            PlayerConfig.checkInitialized(logger);
                            logger.warnings.logWith(String.valueOf(this.getName()).concat(" was interrupted"), e);
                        }
                    }
                }

                // The check is repeated under owner.threadLock, the lock quit takes, so the
                // decision to stop and the clearing of the owner's slot happen together.
                synchronized (this.owner.threadLock) {
                    if (this.queue.peek() == null) {
                        this.quit();
                        return;
                    }
                }
            }
        } finally {
            // Also runs when a task throws. The quitting flag makes this call a no-op after the
            // early return.
            this.quit();
        }

    }

    /**
     * Runs only once per thread. If the thread is in neither slot, it logs an error but still
     * releases the permit.
     */
    public void quit() {
        synchronized (this.owner.threadLock) {
            if (!this.quitting) {
                this.owner.workerPermits.release();
                this.owner.threadLock.notifyAll();
                if (this == this.owner.workerThread) {
                    this.owner.workerThread = null;
                } else if (this == this.owner.networkThread) {
                    this.owner.networkThread = null;
                } else {
                    Logger logger = ((PlayerConfig) this.owner.service).logger;
                    PlayerConfig.checkInitialized(logger);
                    logger.errors.log("Current scheduler thread is neither worker nor network");
                }

                this.quitting = true;
            }

        }
    }
}
