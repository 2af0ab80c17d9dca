/*
 * Wraps an iterator of strings and yields each one as a new StringItem. Every element must be a
 * String, or next throws ClassCastException.
 */
package unnamed;

import java.util.Iterator;

public final class MappedStringIterator implements Iterator {
    public final Iterator delegate;

    public MappedStringIterator(Iterator delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public final Object next() {
        String value = (String)delegate.next();
        return new StringItem(value);
    }
}
