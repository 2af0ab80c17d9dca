/*
 * Iterator over an arithmetic progression from first to last by step.
 */
package unnamed;

import java.util.Iterator;

public final class IntProgressionIterator implements Iterator, ReadOnlyMarker {
    public final int end;
    public boolean hasRemaining;
    public int next;
    public final int step;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.end = last;
        boolean progressionWithStep = false;
        // A positive step needs first <= last and a zero or negative step needs first >= last;
        // otherwise the iterator starts exhausted with next set to last.
        if (step > 0 ? first <= last : first >= last) {
            progressionWithStep = true;
        }
        this.hasRemaining = progressionWithStep;
        this.next = progressionWithStep ? first : last;
    }

    @Override
    public final boolean hasNext() {
        return this.hasRemaining;
    }

    @Override
    public final Object next() {
        return Integer.valueOf(nextInt());
    }

    public final int nextInt() {
        int value = this.next;
        // Ending relies on next landing exactly on end: for first 1, last 5, step 2 it yields 1,
        // 3, 5, and after returning 5 hasRemaining turns false.
        if (value == this.end) {
            if (this.hasRemaining) {
                this.hasRemaining = false;
            } else {
                // A call after the last element goes through Unreachable.noSuchElement; the 0
                // returned is only reached if that call returns.
                Unreachable.noSuchElement();
                return 0;
            }
        } else {
            this.next = this.step + value;
        }
        return value;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
