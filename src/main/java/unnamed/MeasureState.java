/*
 * Holds a start/end pair as given, plus a resolved pair that is swapped when the layout is
 * right-to-left. Integer.MIN_VALUE marks a side that leaves the matching resolved field unchanged.
 */
package unnamed;

public final class MeasureState {
    public int rawStart;
    public int rawEnd;
    public int resolvedStart;
    public int resolvedEnd;
    public int pendingStart;
    public int pendingEnd;
    public boolean hasValue;
    public boolean isRtl;

    public final void setDimensions(int start, int end) {
        this.rawStart = start;
        this.rawEnd = end;
        this.hasValue = true;

        // With isRtl set, start=10 and end=20 give resolvedStart=20 and resolvedEnd=10. isRtl is
        // read at call time, so changing it later does not re-resolve values already stored.
        if (isRtl) {
            if (end != Integer.MIN_VALUE) {
                this.resolvedStart = end;
            }
            if (start != Integer.MIN_VALUE) {
                this.resolvedEnd = start;
            }
        } else {
            if (start != Integer.MIN_VALUE) {
                this.resolvedStart = start;
            }
            if (end != Integer.MIN_VALUE) {
                this.resolvedEnd = end;
            }
        }
    }
}
