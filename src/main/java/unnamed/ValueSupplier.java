/*
 * Supplier interface exposing a value, a count, a reset and the value's type.
 */
package unnamed;

public interface ValueSupplier<Z> {

    Object get();

    int getCount();

    void reset();

    Class getValueType();
}
