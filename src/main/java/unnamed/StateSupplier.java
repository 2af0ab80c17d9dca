/*
 * Singleton provider that, when constructed, wraps a new ReadyCheck2Impl in an InstanceSupplier.
 * On each get, it returns that supplier's instance cast to ReadyCheck2.
 */
package unnamed;

public final class StateSupplier implements ValueProvider2 {
    public static final StateSupplier INSTANCE = new StateSupplier();
    public final InstanceSupplier holder;

    public StateSupplier() {
        ReadyCheck2Impl flags = new ReadyCheck2Impl();
        this.holder = new InstanceSupplier(flags);
    }

    @Override // unnamed.ValueProvider2
    public final Object get() {
        return (ReadyCheck2) this.holder.instance;
    }
}
