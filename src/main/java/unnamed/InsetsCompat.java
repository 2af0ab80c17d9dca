/*
 * Immutable four-sided inset value that converts to and from android.graphics.Insets. The of
 * factory returns the shared EMPTY instance for all-zero sides, and equality is by value, so code
 * can compare with equals without caring which path built the object.
 */
package unnamed;

import android.graphics.Insets;

public final class InsetsCompat {
    /**
     * Shared all-zero instance that of returns instead of allocating a new object.
     */
    public static final InsetsCompat EMPTY = new InsetsCompat(0, 0, 0, 0);
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetsCompat(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Takes the larger value on each side, so (10,0,5,0) and (2,8,5,0) give (10,8,5,0); two EMPTY
     * inputs give EMPTY again.
     */
    public static InsetsCompat union(InsetsCompat lhs, InsetsCompat rhs) {
        return of(Math.max(lhs.left, rhs.left), Math.max(lhs.top, rhs.top), Math.max(lhs.right, rhs.right), Math.max(lhs.bottom, rhs.bottom));
    }

    public static InsetsCompat of(int left, int top, int right, int bottom) {
        // Reuses EMPTY only when every side is zero; any non-zero side allocates a new instance.
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return EMPTY;
        }
        return new InsetsCompat(left, top, right, bottom);
    }

    public static InsetsCompat fromInsets(Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public final Insets toPlatformInsets() {
        return Insets.of(this.left, this.top, this.right, this.bottom);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null) {
            Class<?> oClass = o.getClass();
            // Exact class comparison, so only another InsetsCompat can be equal.
            if (InsetsCompat.class == oClass) {
                InsetsCompat other = (InsetsCompat) o;
                if (this.bottom != other.bottom) {
                    return false;
                } else if (this.left != other.left) {
                    return false;
                } else if (this.right != other.right) {
                    return false;
                } else return this.top == other.top;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Folds the sides in order with multiplier 31, so (1,0,0,0) hashes to 29791 while
        // (0,0,0,1) hashes to 1.
        int hash = this.left;
        hash = 31 * hash + this.top;
        hash = 31 * hash + this.right;
        hash = 31 * hash + this.bottom;
        return hash;
    }

    @Override
    public final String toString() {
        return "Insets{" +
                "left=" + this.left +
                ", top=" + this.top +
                ", right=" + this.right +
                ", bottom=" + this.bottom +
                '}';
    }
}
