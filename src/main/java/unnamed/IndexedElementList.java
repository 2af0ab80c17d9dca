/*
 * Read-only random-access list over a BufferView array. Size and get read the array directly.
 * Contains, indexOf and lastIndexOf turn away any argument that is not a BufferView before using
 * the inherited search.
 */
package unnamed;

import java.util.RandomAccess;

public final class IndexedElementList extends BaseReadOnlyList implements RandomAccess {
    public final BufferView[] elements;
    public final int[] indices;

    public IndexedElementList(BufferView[] elements, int[] indices) {
        super(0);
        this.elements = elements;
        this.indices = indices;
    }

    @Override
    public final boolean contains(Object object) {
        // A null or foreign-typed argument gives false at once, without any search.
        return object instanceof BufferView ? super.contains(((BufferView) object)) : false;
    }

    @Override
    public final int getSize() {
        return this.elements.length;
    }

    @Override
    public final Object get(int index) {
        // An index outside 0 to length minus 1 throws ArrayIndexOutOfBoundsException from the
        // array access.
        return this.elements[index];
    }

    @Override
    public final int indexOf(Object object) {
        return object instanceof BufferView ? super.indexOf(((BufferView) object)) : -1;
    }

    @Override
    public final int lastIndexOf(Object object) {
        return object instanceof BufferView ? super.lastIndexOf(((BufferView) object)) : -1;
    }
}
