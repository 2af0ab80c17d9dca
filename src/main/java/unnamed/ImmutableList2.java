/*
 * Base for read-only random-access lists, built only on size() and get(i). Every mutator throws,
 * and search, equality and hashing follow the java.util.List contracts through indexed access.
 * Iterators and sublists are views over this list: an empty list shares a single iterator, and a
 * sublist that spans everything or nothing returns an existing instance.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList2 extends AbstractImmutableBase implements List, RandomAccess {
    /**
     * Shared by every empty list, because listIterator returns it whenever the list is empty.
     */
    public static final ImmutableListIterator EMPTY_ITERATOR = new ImmutableListIterator(ArrayBackedImmutableList.EMPTY, 0);

    @Override // java.util.List
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection
    public final boolean contains(Object obj) {
        // Delegates to indexOf, so null is never reported as contained.
        return indexOf(obj) >= 0;
    }

    @Override // java.util.List
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any List can be equal, not only immutable ones: same size, and equal elements in the
        // same order.
        if (!(obj instanceof List)) {
            return false;
        }
        List list = (List) obj;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        // Random-access lists are compared by index. Any other list is walked with two iterators
        // in step.
        if (list instanceof RandomAccess) {
            for (int i3 = 0; i3 < size; i3++) {
                Object obj2 = get(i3);
                Object obj3 = list.get(i3);
                // The identity check also matches two nulls without calling equals.
                if (obj2 != obj3 && (obj2 == null || !obj2.equals(obj3))) {
                    return false;
                }
            }
            return true;
        }
        ImmutableListIterator listIterator = listIterator(0);
        Iterator it = list.iterator();
        do {
            boolean hasNext = listIterator.hasNext();
            if (!hasNext) {
                // When this list runs out, the lists are equal only if the other list has also run
                // out.
                return !it.hasNext();
            }
            if (!it.hasNext()) {
                return false;
            }
            Object next = listIterator.next();
            Object next2 = it.next();
            if (next != next2 && (next == null || !next.equals(next2))) {
                return false;
            }
        } while (true);
    }

    @Override // java.util.List
    public final int hashCode() {
        int size = size();
        int i = 1;
        for (int i3 = 0; i3 < size; i3++) {
            // Uses the java.util.List hash formula; elements hashing to 2 and 3 give (31 + 2) * 31
            // + 3 = 1026. Elements must be non-null here.
            i = (i * 31) + get(i3).hashCode();
        }
        return i;
    }

    @Override // java.util.List
    public final int indexOf(Object obj) {
        // A null argument is never found, so the result is -1.
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i3 = 0; i3 < size; i3++) {
            if (obj.equals(get(i3))) {
                return i3;
            }
        }
        return -1;
    }

    @Override // java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public final int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        // Scans from the end, so the last matching index wins.
        for (int size = size() - 1; size >= 0; size--) {
            if (obj.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override // java.util.List
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    public ImmutableList2 subList(int i, int i3) {
        // For subList(2, 5) on a list of size 10, the result is a view with offset 2 and length 3.
        // Full-range and empty ranges return existing instances instead.
        Preconditions.checkFromToIndex(i, i3, size());
        int i4 = i3 - i;
        if (i4 == size()) {
            return this;
        }
        if (i4 == 0) {
            return ArrayBackedImmutableList.EMPTY;
        }
        return new ImmutableSubList2(this, i, i4);
    }

    @Override // unnamed.AbstractImmutableBase
    public int copyIntoArray(Object[] objArr) {
        int size = size();
        for (int i = 0; i < size; i++) {
            objArr[i] = get(i);
        }
        return size;
    }

    @Override // java.util.List
    public final ImmutableListIterator listIterator(int i) {
        int size = size();
        // An index equal to size is allowed and places the iterator at the end. Anything outside
        // 0..size is reported through Assertions.fail.
        if (i < 0 || i > size) {
            Assertions.fail(Preconditions.outOfBoundsMessage(i, "index", size));
            return null;
        } else if (isEmpty()) {
            return EMPTY_ITERATOR;
        } else {
            return new ImmutableListIterator(this, i);
        }
    }
}
