/*
 * A thread-safe lazy supplier: the first get calls the delegate and caches its result, and every
 * later call returns that cache.
 */
package unnamed;

import java.io.Serializable;

public final class MemoizedSupplier implements Supplier, Serializable {
    private static final long serialVersionUID = 0;
    public final Supplier delegate;
    /**
     * Writing this volatile flag after value is set lets any thread that reads true also see the
     * cached value. Both fields are transient, so a deserialized copy calls the delegate again.
     */
    public transient volatile boolean initialized;
    public transient Object value;

    public MemoizedSupplier(Supplier supplier) {
        this.delegate = supplier;
    }

    // Double-checked locking so the delegate is queried only once
    @Override
    public final Object get() {
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    // A null result is cached too, because the flag is set whatever the delegate
                    // returns.
                    Object result = this.value = this.delegate.get();
                    this.initialized = true;
                    return result;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Object obj;
        boolean z = this.initialized;
        Object obj2 = this.delegate;
        if (z) {
            String valueOf = String.valueOf(this.value);
            // Capacity 25 covers the 24-character prefix plus the closing bracket; the 19 below is
            // likewise 18 plus one.
            obj = new StringBuilder(valueOf.length() + 25).append("<supplier that returned ").append(valueOf).append(">").toString();
        } else {
            obj = obj2;
        }
        String valueOf2 = String.valueOf(obj);
        return new StringBuilder(valueOf2.length() + 19).append("Suppliers.memoize(").append(valueOf2).append(")").toString();
    }
}
