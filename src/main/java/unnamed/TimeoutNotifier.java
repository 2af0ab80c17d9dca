/*
 * Background thread, started by its own constructor, that waits up to timeoutMillis on a one-count
 * latch. If the wait ends before the latch reaches zero, or is interrupted, it calls onTimeout on
 * the target and sets timedOut. The target is held only through a WeakReference, so the thread
 * does not keep it alive; if the target has been collected, nothing is called.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class TimeoutNotifier extends Thread {
    public final WeakReference targetRef;
    public final long timeoutMillis;
    public final CountDownLatch latch;
    public boolean timedOut;

    public TimeoutNotifier(TimeoutTarget target, long timeoutMillis) {
        this.targetRef = new WeakReference(target);
        this.timeoutMillis = timeoutMillis;
        this.latch = new CountDownLatch(1);
        this.timedOut = false;
        // The thread starts before the constructor returns, so the timeout counts from
        // construction.
        start();
    }

    @Override
    public final void run() {
        WeakReference weakRef = this.targetRef;
        try {
            // await returns false only when the time runs out with the count still above zero.
            if (!this.latch.await(this.timeoutMillis, TimeUnit.MILLISECONDS)) {
                TimeoutTarget target = (TimeoutTarget) weakRef.get();
                if (target != null) {
                    target.onTimeout();
                    this.timedOut = true;
                }
            }
        } catch (InterruptedException unused) {
            TimeoutTarget target = (TimeoutTarget) weakRef.get();
            if (target != null) {
                target.onTimeout();
                this.timedOut = true;
            }
        }
    }
}
