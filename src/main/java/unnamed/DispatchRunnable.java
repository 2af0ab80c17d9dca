/*
 * Forwards a size and two long values to one of two sinks chosen by kind. Kind 0 calls R on the L0
 * object reached through an ira target; any other kind calls d on the b field of an x30 target.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int size;
    public final long durationMs;
    public final long elapsedMs;

    /**
     * The constructor takes target first and kind last, unlike the field order; durationMs and
     * then elapsedMs are forwarded in that order by both branches.
     */
    public DispatchRunnable(Object target, int size, long durationMs, long elapsedMs, int kind) {
        this.kind = kind;
        this.target = target;
        this.size = size;
        this.durationMs = durationMs;
        this.elapsedMs = elapsedMs;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                xq2 player = (xq2) ((ira) obj).Y;
                int level = wz8.a;
                player.s.L0.R(this.size, this.durationMs, this.elapsedMs);
                break;
            default:
                x30 sink = (x30) obj;
                long elapsed = this.elapsedMs;
                sink.b.d(this.size, this.durationMs, elapsed);
                break;
        }
    }
}
