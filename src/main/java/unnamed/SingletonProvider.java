/*
 * Eager singleton whose get returns the value held by an InstanceSupplier around a new
 * ValueSource, cast to SuppliedValue.
 */
package unnamed;

public final class SingletonProvider implements ValueProvider2 {

    public static final SingletonProvider INSTANCE = new SingletonProvider();

    public final InstanceSupplier provider;

    public SingletonProvider() {
        this.provider = new InstanceSupplier(new ValueSource());
    }

    @Override
    public final Object get() {
        return (SuppliedValue) this.provider.value;
    }
}
