/*
 * Shared supplier whose holder wraps a DefaultConfigValues; get returns the holder's instance cast
 * to ConfigValues.
 */
package unnamed;

public final class SharedSupplier implements ValueProvider2 {
    public static final SharedSupplier INSTANCE = new SharedSupplier();

    public final InstanceSupplier lazy;

    public SharedSupplier() {
        DefaultConfigValues values = new DefaultConfigValues();
        this.lazy = new InstanceSupplier(values);
    }

    @Override
    public final Object get() {
        return (ConfigValues) this.lazy.instance;
    }
}
