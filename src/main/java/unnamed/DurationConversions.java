/*
 * Packs a duration into a long shifted left one bit. Results from durationOfInt and durationOfLong
 * are nanoseconds with a low bit of 0. infiniteValue's millisecond results carry a low bit of 1.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class DurationConversions {

    public static DurationHolder companion;

    /**
     * Tags a millisecond value with a low bit of 1: for example 5 becomes 11.
     */
    public static final long infiniteValue(long duration /*in milliseconds*/) {
        int durationConstant = DurationConstants.value;
        int bitConstant = BitConstants.value;
        return (duration << 1) + 1;
    }

    public static final long durationOfInt(int duration, DurationUnit unit) {
        // Units up to SECONDS in enum order take the direct path. For example, 3 nanoseconds
        // become 6.
        if (unit.compareTo(DurationUnit.SECONDS) <= 0) {
            long convert = TimeUnit.NANOSECONDS.convert(duration, unit.timeUnit);
            int durationConstant = DurationConstants.value;
            long nanos = convert << 1;
            int bitConstant = BitConstants.value;
            return nanos;
        }
        return durationOfLong(duration, unit);
    }

    public static final long durationOfLong(long duration, DurationUnit unit) {
        TimeUnit source = unit.timeUnit;
        TimeUnit target = TimeUnit.NANOSECONDS;
        // The nanosecond bound expressed in the source unit. Inputs beyond it fall back to clamped
        // milliseconds with the tag bit.
        long convert = source.convert(4611686018426999999L, target);
        if (-convert > duration || duration > convert) return infiniteValue(LongMath.clampMillis(TimeUnit.MILLISECONDS.convert(duration, source)));
        long convert2 = target.convert(duration, source);
        int durationConstant = DurationConstants.value;
        long nanos = convert2 << 1;
        int bitConstant = BitConstants.value;
        return nanos;
    }
}
