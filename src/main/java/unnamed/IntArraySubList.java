/*
 * Shows array[start, end) as a fixed-size List of Integer that reads and writes the array in
 * place. Lookups scan the slice as plain ints, and subList returns another view over the same
 * array with shifted bounds, so a write through any view shows up in every view of that array.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class IntArraySubList extends AbstractList implements RandomAccess, Serializable {
    private static final long serialVersionUID = 0;
    public final int[] array;
    public final int end;
    public final int start;

    /**
     * Bounds are not checked here, so callers must keep 0 <= start < end <= array.length.
     */
    public IntArraySubList(int start, int end, int[] array) {
        this.array = array;
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean contains(Object obj) {
        // Anything that is not an Integer, null included, is never contained; otherwise the
        // unboxed value is searched linearly.
        if (obj instanceof Integer) {
            int intValue = ((Integer) obj).intValue();
            int i = this.start;
            while (true) {
                if (i >= this.end) {
                    i = -1;
                    break;
                } else if (this.array[i] == intValue) {
                    break;
                } else {
                    i++;
                }
            }
            if (i != -1) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IntArraySubList)) {
            // Lists of any other type fall back to AbstractList's element-by-element comparison.
            return super.equals(obj);
        }
        IntArraySubList intArraySubList = (IntArraySubList) obj;
        int size = size();
        if (intArraySubList.size() != size) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            if (this.array[this.start + i] != intArraySubList.array[intArraySubList.start + i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int index) {
        Preconditions2.checkIndex(index, size());
        return Integer.valueOf(this.array[this.start + index]);
    }

    @Override
    public final int hashCode() {
        int hash = 1;
        for (int index = this.start; index < this.end; index++) {
            // Uses the List.hashCode formula, because an Integer's hash is its own value; for
            // example, [1, 2] gives (31 + 1) * 31 + 2 = 994.
            hash = (hash * 31) + this.array[index];
        }
        return hash;
    }

    @Override
    public final boolean isEmpty() {
        // Always false, which relies on start < end; subList returns Collections.EMPTY_LIST for an
        // empty range instead of building an empty view.
        return false;
    }

    @Override
    public final Object set(int index, Object obj) {
        Integer num = (Integer) obj;
        Preconditions2.checkIndex(index, size());
        int position = this.start + index;
        int[] values = this.array;
        int previous = values[position];
        // A null value throws NullPointerException after the index check but before the write, so
        // a failed set leaves the array unchanged.
        num.getClass();
        values[position] = num.intValue();
        return Integer.valueOf(previous);
    }

    @Override
    public final int size() {
        return this.end - this.start;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(size() * 5);
        sb.append('[');
        int[] values = this.array;
        int i = this.start;
        // The first element goes out before the loop so that separators appear only between
        // elements; this read needs the slice to be non-empty.
        sb.append(values[i]);
        while (true) {
            i++;
            if (i >= this.end) {
                sb.append(']');
                return sb.toString();
            }
            sb.append(", ");
            sb.append(values[i]);
        }
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Integer)) {
            return -1;
        }
        int intValue = ((Integer) obj).intValue();
        int i = this.start;
        while (true) {
            if (i >= this.end) {
                i = -1;
                break;
            } else if (this.array[i] == intValue) {
                break;
            } else {
                i++;
            }
        }
        if (i < 0) {
            return -1;
        }
        // Turns the array index into a list index; for example, with start 2 and a match at
        // array[4], the result is 2.
        return i - this.start;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Integer)) {
            return -1;
        }
        int intValue = ((Integer) obj).intValue();
        int i = this.end - 1;
        while (true) {
            if (i < this.start) {
                i = -1;
                break;
            } else if (this.array[i] == intValue) {
                break;
            } else {
                i--;
            }
        }
        if (i < 0) {
            return -1;
        }
        return i - this.start;
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        // The range is checked against this view's size and then shifted by start; for example,
        // with start 3, subList(1, 4) views array[4, 7).
        Preconditions2.checkRange(fromIndex, toIndex, size());
        if (fromIndex == toIndex) {
            return Collections.EMPTY_LIST;
        }
        int[] values = this.array;
        int offset = this.start;
        return new IntArraySubList(fromIndex + offset, offset + toIndex, values);
    }
}
