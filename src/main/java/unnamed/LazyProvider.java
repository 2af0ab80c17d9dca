/*
 * Shared singleton provider backed by an InstanceSupplier over a new ValueInitializer.
 */
package unnamed;

public final class LazyProvider implements ValueProvider2 {
    public static final LazyProvider INSTANCE = new LazyProvider();
    public final InstanceSupplier lazy;

    public LazyProvider() {
        ValueInitializer initializer = new ValueInitializer();
        this.lazy = new InstanceSupplier(initializer);
    }

    @Override
    public final Object get() {
        // Reads the supplier's instance field directly and casts it to ProvidedComponent; a value
        // of another type raises ClassCastException.
        return (ProvidedComponent) this.lazy.instance;
    }
}
