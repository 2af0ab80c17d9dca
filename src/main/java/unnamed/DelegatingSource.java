/*
 * Presents either an ef0 (kind 0) or another d67 (kind 1) through the d67 methods. a and c forward
 * to the wrapped d67, or for an ef0 return its i() and pass it to the sink's h0.
 */
package unnamed;

public final class DelegatingSource extends d67 {
    public final int kind;
    public final ye5 scheduler;
    public final Object target;

    public DelegatingSource(d67 target, ye5 scheduler) {
        super();
        this.kind = 1;
        this.target = target;
        this.scheduler = scheduler;
    }

    public DelegatingSource(ye5 scheduler, ef0 target) {
        super();
        this.kind = 0;
        this.scheduler = scheduler;
        this.target = target;
    }

    public final long a() {
        switch (this.kind) {
            case 0:
                return ((ef0) this.target).i();
            default:
                return ((d67) this.target).a();
        }
    }

    /**
     * Both branches return the same field, so the result does not depend on kind.
     */
    public final ye5 b() {
        switch (this.kind) {
            case 0:
                return this.scheduler;
            default:
                return this.scheduler;
        }
    }

    public final void c(dc0 sink) {
        switch (this.kind) {
            case 0:
                sink.h0((ef0) this.target);
                return;
            default:
                ((d67) this.target).c(sink);
                return;
        }
    }
}
