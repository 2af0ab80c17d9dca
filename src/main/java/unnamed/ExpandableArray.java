/*
 * Index-addressed store backed by an atomic reference array that grows when a write goes past its
 * end. Reads past the end return null instead of throwing. The array field is volatile, so a read
 * after growth sees the replacement array.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ExpandableArray {
    private volatile AtomicReferenceArray array;

    public ExpandableArray(int i) {
        this.array = new AtomicReferenceArray(i);
    }

    public final int length() {
        return this.array.length();
    }

    public final Object get(int i) {
        // Reads the field once so that the bounds check and the get use the same array.
        AtomicReferenceArray atomicReferenceArray = this.array;
        if (i < atomicReferenceArray.length()) {
            return atomicReferenceArray.get(i);
        }
        return null;
    }

    public final void set(int i, Element element) {
        AtomicReferenceArray atomicReferenceArray = this.array;
        int length = atomicReferenceArray.length();
        if (i < length) {
            atomicReferenceArray.set(i, element);
            return;
        }
        // With length 4, set(5) allocates max(6, 8) = 8 slots, while set(20) allocates 21 slots.
        int i2 = i + 1;
        int i3 = length * 2;
        // Grow to at least double the current size, or enough to hold index i
        AtomicReferenceArray atomicReferenceArray2 = new AtomicReferenceArray(i2 < i3 ? i3 : i2);
        for (int i4 = 0; i4 < length; i4++) {
            atomicReferenceArray2.set(i4, atomicReferenceArray.get(i4));
        }
        atomicReferenceArray2.set(i, element);
        // The new array is assigned only after the old entries and the new element are in place.
        this.array = atomicReferenceArray2;
    }
}
