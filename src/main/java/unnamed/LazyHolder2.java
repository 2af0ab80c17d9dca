/*
 * Singleton provider whose get returns the instance of an InstanceSupplier built from a
 * ComponentFactory, cast to Enableable.
 */
package unnamed;

public final class LazyHolder2 implements ValueProvider2 {
    public final InstanceSupplier lazy = new InstanceSupplier(new ComponentFactory());
    public static final LazyHolder2 INSTANCE = new LazyHolder2();

    @Override
    public final Object get() {
        return (Enableable) this.lazy.instance;
    }
}
