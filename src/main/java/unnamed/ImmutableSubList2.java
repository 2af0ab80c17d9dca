/*
 * Presents a fixed window of a parent immutable list without copying: element reads, the size and
 * the bounds in the backing array are all shifted by the stored offset into the parent. Slicing
 * again builds the slice on the parent directly rather than on this view.
 */
package unnamed;

public final class ImmutableSubList2 extends ImmutableList2 {
    public final transient int length;
    public final ImmutableList2 parent;
    public final transient int offset;

    public ImmutableSubList2(ImmutableList2 immutableList2, int i, int i2) {
        this.parent = immutableList2;
        this.offset = i;
        this.length = i2;
    }

    @Override
    public ImmutableList2 subList(int i, int i2) {
        // Bounds are checked against this view's length first; e.g. offset 2, length 5, subList(1,
        // 3) becomes parent.subList(3, 5).
        IndexChecks.checkPositionIndexes(i, i2, this.length);
        ImmutableList2 immutableList2 = this.parent;
        int i3 = this.offset;
        return immutableList2.subList(i + i3, i2 + i3);
    }

    @Override
    public boolean isPartial() {
        return true;
    }

    @Override
    public int size() {
        return this.length;
    }

    @Override
    public Object get(int i) {
        IndexChecks.checkElementIndex(i, this.length);
        return this.parent.get(i + this.offset);
    }

    @Override
    public int getStartIndex() {
        return this.parent.getStartIndex() + this.offset;
    }

    @Override
    public Object[] backingArray() {
        return this.parent.backingArray();
    }

    @Override
    public int getEndIndex() {
        // The end is exclusive: the parent's start plus offset plus length.
        return this.parent.getStartIndex() + this.offset + this.length;
    }
}
