/*
 * Holds one optional non-null value. The one-argument constructor rejects null through
 * Checks.throwNullPointer, and the no-argument one makes an empty holder. getValue throws
 * NoSuchElementException when empty, so callers check isPresent first.
 */
package unnamed;

import java.util.NoSuchElementException;

// Optional wrapper class
public final class Optional2 {
    public final Object value;

    public Optional2(Object value) {
        if (value == null) {
            Checks.throwNullPointer("value for optional is empty.");
            throw null;
        }
        this.value = value;
    }

    public Optional2() {
        this.value = null;
    }

    public final Object getValue() {
        Object value = this.value;
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    public final boolean isPresent() {
        return this.value != null;
    }
}
