/*
 * Answers duration and seek-point queries in one of three ways chosen by mode. Mode 2, set by the
 * first two constructors, holds a fixed seek-point pair and is not seekable; mode 1 looks points
 * up in a SegmentIndex, and mode 0 queries every map in a SeekMapGroup. data must have the type
 * its mode casts to.
 */
package unnamed;

public class SeekMapImpl implements SeekPositionSource {
    public int mode;
    public final Object data;
    public final long timeOffsetUs;

    public SeekMapImpl(long durationUs) {
        this(durationUs, 0);
    }

    public SeekMapImpl(long durationUs, long startPosition) {
        this.mode = 2;
        // In mode 2 this holds the duration that getDurationUs returns.
        this.timeOffsetUs = durationUs;
        // Both points of the pair are the same.
        ml7 seekPoint = startPosition == 0 ? ml7.c : new ml7(0, startPosition);
        this.data = new jl7(seekPoint, seekPoint);
    }

    public SeekMapImpl(Object data, long timeOffsetUs, int mode) {
        this.mode = mode;
        this.data = data;
        this.timeOffsetUs = timeOffsetUs;
    }

    @Override
    public final boolean isSeekable() {
        switch (this.mode) {
            case 0:
            case 1:
                return true;
            default:
                return false;
        }
    }

    @Override
    public final long getDurationUs() {
        switch (this.mode) {
            case 1:
                return ((SegmentIndex) this.data).getDurationUs();
            default:
                return this.timeOffsetUs;
        }
    }

    @Override
    public final jl7 getSeekPoints(long timeUs) {
        int i = this.mode;
        Object obj = this.data;
        switch (i) {
            case 1:
                SegmentIndex index = (SegmentIndex) obj;
                cka.e(index.table);
                SegmentTable table = index.table;
                long[] times = (long[]) table.times;
                long[] offsets = (long[]) table.offsets;
                // timeUs is scaled to timescale units, e.g. 3,500,000 at timescale 1000 gives
                // 3500, then clamped to 0 and segmentCount - 1 before the binary search.
                int targetSegmentIndex = AndroidVersion.binarySearch(times, AndroidVersion.clamp((index.timescale * timeUs) / 1000000, 0, index.segmentCount - 1), false);
                long firstTime = 0;
                long firstOffset = 0;
                // A result of -1 leaves the first point at time 0 and offset 0.
                if (targetSegmentIndex != -1) {
                    firstTime = times[targetSegmentIndex];
                    firstOffset = offsets[targetSegmentIndex];
                }
                long firstTimeUs = (firstTime * 1000000) / index.timescale;
                ml7 firstSeekPoint = new ml7(firstTimeUs, this.timeOffsetUs + firstOffset);
                // An exact hit or the last segment needs no second point, which also keeps
                // targetSegmentIndex + 1 inside the arrays.
                if (firstTimeUs == timeUs || targetSegmentIndex == times.length - 1) {
                    return new jl7(firstSeekPoint, firstSeekPoint);
                }
                long secondTime = times[targetSegmentIndex + 1];
                return new jl7(firstSeekPoint, new ml7((secondTime * 1000000) / index.timescale, this.timeOffsetUs + offsets[targetSegmentIndex + 1]));
            case 0:
                SeekMapGroup seekMapGroup = (SeekMapGroup) obj;
                // maps needs at least one entry; a later answer replaces the current one only when
                // its a.b is strictly smaller.
                jl7 seekPoints = seekMapGroup.maps[0].getSeekPoints(timeUs);
                for (int i2 = 1; i2 < seekMapGroup.maps.length; i2++) {
                    jl7 otherSeekPoints = seekMapGroup.maps[i2].getSeekPoints(timeUs);
                    if (otherSeekPoints.a.b < seekPoints.a.b) {
                        seekPoints = otherSeekPoints;
                    }
                }
                return seekPoints;
            default:
                return (jl7) obj;
        }
    }
}
