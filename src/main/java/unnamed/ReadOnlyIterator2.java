/*
 * A read-only iterator over either a CollectionSource or an Object array. The constructor used
 * fixes kind, which picks the branch in every method, and index counts the elements already
 * returned. remove always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class ReadOnlyIterator2 implements Iterator, ReadOnlyMarker {
    public int index;
    public final int kind;
    public final Object source;

    public ReadOnlyIterator2(CollectionSource collectionSource) {
        kind = 0;
        this.source = collectionSource;
    }

    public ReadOnlyIterator2(Object[] array) {
        this.kind = 1;
        // getClass() throws NullPointerException for a null array at construction rather than on
        // the first call.
        array.getClass();
        this.source = array;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.index < ((CollectionSource) this.source).size();
            default:
                return this.index < ((Object[]) this.source).length;
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                if (hasNext()) {
                    Object obj = ((CollectionSource) this.source).get(this.index++);
                    return obj;
                }
                // Past the end, the collection branch hands off to Unreachable.fail instead of
                // throwing NoSuchElementException as the array branch does.
                Unreachable.fail();
                return null;
            default:
                try {
                    Object obj2 = ((Object[]) this.source)[this.index++];
                    return obj2;
                } catch (ArrayIndexOutOfBoundsException e) {
                    // Rolling the index back leaves the position unchanged after a failed call, so
                    // hasNext stays false.
                    this.index--;
                    throw new NoSuchElementException(e.getMessage());
                }
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
