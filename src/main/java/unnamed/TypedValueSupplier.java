/*
 * Shared ValueProvider2 that wraps a new TypedValueFactory in an InstanceSupplier at construction.
 * get returns that supplier's value field, cast to TypedValue.
 */
package unnamed;

public final class TypedValueSupplier implements ValueProvider2 {
    public static final TypedValueSupplier INSTANCE = new TypedValueSupplier();
    public final InstanceSupplier delegate;

    public TypedValueSupplier() {
        TypedValueFactory factory = new TypedValueFactory();
        this.delegate = new InstanceSupplier(factory);
    }

    @Override // unnamed.ValueProvider2
    public final Object get() {
        return (TypedValue) this.delegate.value;
    }
}
