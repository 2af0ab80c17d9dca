/*
 * Two-step task: kind 0 hands the work over to the main scheduler as kind 1, and any other kind
 * flushes the owning PendingWork unless it was disposed.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorRunnable2 implements Runnable {

    public final int kind;
    public final PendingWork owner;

    public ExecutorRunnable2(PendingWork owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        PendingWork owner = this.owner;
        switch(kind) {
            case 0:
                // The scheduler is cast to MainThreadScheduler before use, so it must be that
                // type.
                ScheduledExecutorService scheduler = SchedulerProvider.getMainScheduler();

                // Re-posts this work as kind 1 on the main scheduler
                ExecutorRunnable2 runnable = new ExecutorRunnable2(owner, 1);
                ((MainThreadScheduler) scheduler).execute(runnable);
                break;
            default:
                // Checked when the task actually runs, so work disposed after being posted is not
                // flushed.
                if(!owner.disposed) {
                    owner.flush();
                }
        }
    }
}
