/*
 * Runnable holding an owner, a start time and a delay; when run, it reaches an lka through the
 * owner's fields, passes it to cla.h, then queues on it an xe8 that wraps this runnable.
 */
package unnamed;

import java.util.Objects;

public final class DeferredUpdateRunnable implements Runnable {

  public final oz6 owner;
  public final long startTime;
  public final long delay;

  public DeferredUpdateRunnable(oz6 owner, long startTime, long delay) {
    this.owner = Objects.requireNonNull(owner);
    this.startTime = startTime;
    this.delay = delay;
  }

  @Override
  public final void run() {
    lka worker = ((cla) ((m3b) owner.Y).s).A0;
    cla.h(worker);
    worker.e2(new xe8(15, this));
  }
}
