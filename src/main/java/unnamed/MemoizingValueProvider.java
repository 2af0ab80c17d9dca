/*
 * Wraps another ValueProvider2 so that its value is fetched at most once, on the first get, and
 * then shared by all later calls from any thread. toString shows the delegate until then and the
 * cached value afterwards.
 */
package unnamed;

import java.util.Objects;

public final class MemoizingValueProvider implements ValueProvider2 {
    /**
     * Must be set before the first get, or requireNonNull throws. It is cleared once the value is
     * cached so the delegate can be collected.
     */
    public volatile ValueProvider2 delegate;
    public Object value;
    public volatile boolean initialized;

    // Asks the delegate once, caches its value and then drops the delegate
    @Override
    public final Object get() {
        // Double-checked locking: the volatile flag is written after value, so a thread that sees
        // it true also sees value without taking the lock.
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    ValueProvider2 supplierProvider = this.delegate;
                    Objects.requireNonNull(supplierProvider);
                    Object objectT = supplierProvider.get();
                    this.value = objectT;
                    this.initialized = true;
                    this.delegate = null;
                    return objectT;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Object objectValueOf = this.delegate;
        if (objectValueOf == null) {
            String strValueOf = String.valueOf(this.value);
            StringBuilder sb = new StringBuilder(strValueOf.length() + 25);
            sb.append("<supplier that returned ");
            sb.append(strValueOf);
            sb.append(">");
            objectValueOf = sb.toString();
        }
        String strValueOf2 = String.valueOf(objectValueOf);
        StringBuilder sb2 = new StringBuilder(strValueOf2.length() + 19);
        sb2.append("Suppliers.memoize(");
        sb2.append(strValueOf2);
        sb2.append(")");
        return sb2.toString();
    }
}
