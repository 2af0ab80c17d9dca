/*
 * A corner-size provider that returns its stored size for any rectangle; two instances are equal
 * when their sizes compare equal with ==, and the hash code is built from that size.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class FixedCornerSize implements CornerSizeProvider {
    public final float size;

    public FixedCornerSize(float size) {
        this.size = size;
    }

    @Override
    public final float getCornerSize(RectF rectF) {
        return this.size;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof FixedCornerSize) && this.size == ((FixedCornerSize) obj).size);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.size)});
    }
}
