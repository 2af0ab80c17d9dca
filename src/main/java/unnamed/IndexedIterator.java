/*
 * Forward, read-only iterator over an IndexedList by position. The size is read once in the
 * constructor, so elements added to the list later are not visited, and remove always throws
 * UnsupportedOperationException.
 */
package unnamed;

public final class IndexedIterator implements SimpleIterator {
    public final IndexedList source;
    public int index;
    public final int size;

    public IndexedIterator(IndexedList array) {
        this.source = array;
        this.index = 0;
        this.size = array.size();
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final Object next() {
        int index = this.index;
        if (index < this.size) {
            this.index = index + 1;
            return this.source.get(index);
        } else {
            // Past the end, it signals through Preconditions2.noSuchElement; null is returned only
            // if that call returns.
            Preconditions2.noSuchElement();
            return null;
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
