/*
 * Read-only list iterator whose cursor sits between elements: next reads at the cursor and
 * advances, previous steps back and reads, and add and set always throw. The size is captured once
 * at construction, so hasNext compares against that snapshot rather than the live list.
 */
package unnamed;

import java.util.ListIterator;

public final class ListElementIterator
    extends ReadOnlyListIterator
    implements ListIterator {
    public final int size;
    public final IndexedList list;
    public int position;

    public ListElementIterator(IndexedList list, int n) {
        super(2);
        int size = list.size();
        // The starting cursor is validated against the captured size before any field is set.
        IndexChecks.checkPosition(n, size);
        this.size = size;
        this.position = n;
        this.list = list;
    }

    public final Object getElement(int n) {
        return this.list.get(n);
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.position > 0;
    }

    @Override
    public final Object next() {
        // With size 2 and cursor 0, next returns element 0 and moves to 1; a following previous
        // moves back to 0 and returns element 0 again.
        if (hasNext()) {
            int i = this.position;
            this.position = i + 1;
            return getElement(i);
        }
        // Past the end the failure helper is called; the null return only matters if that call
        // returns.
        Unreachable.fail();
        return null;
    }

    @Override
    public final int nextIndex() {
        return this.position;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            int i = this.position - 1;
            this.position = i;
            return getElement(i);
        }
        Unreachable.fail();
        return null;
    }

    @Override
    public final int previousIndex() {
        return this.position - 1;
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
