/*
 * Holds one value and returns it from get.
 */
package unnamed;

public final class Holder implements ValueFactory, ValueSupplier {
    public final Object value;

    public Holder(Object value) {
        this.value = value;
    }

    public static Holder of(Object instance) {
        if (instance != null) {
            return new Holder(instance);
        } else {
            // Null input is reported; if reportNull returns, the caller receives null.
            Checks.reportNull("instance cannot be null");
            return null;
        }
    }

    @Override
    public final Object get() {
        return this.value;
    }
}
