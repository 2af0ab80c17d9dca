/*
 * Runnable that forwards a stored start time, duration and tag to the event sink of an
 * EventTarget, using kind to pick which holder type wraps that target and which reporting call
 * receives the values.
 */
package unnamed;

public final class DispatchTask implements Runnable {

    public final int kind;
    public final Object target;
    public final String tag;
    public final long startTime;
    public final long duration;

    public DispatchTask(Object target, String tag, long startTime, long duration, int kind) {
        this.kind = kind;
        this.target = target;
        this.tag = tag;
        this.startTime = startTime;
        this.duration = duration;
    }

    @Override
    public final void run() {
        // Kind 0 casts target to ConfigHolder and calls reportTiming. Every other kind casts it to
        // TargetHolder2 and calls reportAlternateTiming. A target of the wrong holder type throws
        // ClassCastException.
        switch (this.kind) {
            case 0: {
                EventTarget eventTarget = (EventTarget) ((ConfigHolder) this.target).delegate;
                int apiLevel = PlatformInfo.apiLevel;
                eventTarget.host.events.reportTiming(
                        this.startTime, this.duration, this.tag);
                return;
            }
            default: {
                EventTarget eventTarget = (EventTarget) ((TargetHolder2) this.target).delegate;
                int apiLevel = PlatformInfo.apiLevel;
                eventTarget.host.events.reportAlternateTiming(
                        this.startTime, this.duration, this.tag);
                return;
            }
        }
    }
}
