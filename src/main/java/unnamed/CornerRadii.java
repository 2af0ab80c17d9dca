/*
 * Immutable group of four corner sizes, one for each corner; ZERO is a shared absolute corner size
 * of 0.
 */
package unnamed;

public final class CornerRadii {
    public static final AbsoluteCornerSize ZERO = new AbsoluteCornerSize(0.0f);
    public final CornerSize bottomLeft;
    public final CornerSize bottomRight;
    public final CornerSize topLeft;
    public final CornerSize topRight;

    /**
     * Arguments come in the order top-left, bottom-right, top-right, bottom-left, not clockwise,
     * so callers must pass them in this order.
     */
    public CornerRadii(CornerSize topLeft, CornerSize bottomRight, CornerSize topRight, CornerSize bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }
}
