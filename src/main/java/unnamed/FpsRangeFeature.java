/*
 * Capture feature of type sx2.FPS_RANGE. Every instance holds minFps and maxFps of 60, and
 * toString reports those values.
 */
package unnamed;

import android.util.Range;

public final class FpsRangeFeature extends CaptureFeature {

    /**
     * A fixed 30-to-30 range shared by all instances, separate from the per-instance values of 60.
     */
    public static final Range FPS_RANGE = new Range(30, 30);

    public final int minFps;
    public final int maxFps;

    public final sx2 featureType;

    public FpsRangeFeature() {
        super();
        this.minFps = 60;
        this.maxFps = 60;
        this.featureType = sx2.FPS_RANGE;
    }

    @Override
    public final sx2 getType() {
        return this.featureType;
    }

    @Override
    public final String toString() {
        return "FpsRangeFeature(minFps=" + this.minFps + ", maxFps=" + this.maxFps + ")";
    }
}
