/*
 * Converts between stream positions and playback times by linear interpolation over two parallel
 * tables. getTimeUs and getSeekPoints both call interpolateSeek, each in the opposite direction.
 * Going by the code, positions holds millisecond times and timesUs holds the stream positions.
 */
package unnamed;

import android.util.Pair;

public final class ChunkSeekMap implements TimeSeeker {
    public final long durationUs;
    public final long[] positions;
    public final long[] timesUs;

    public ChunkSeekMap(long durationUs, long[] timesUs, long[] positions) {
        this.timesUs = timesUs;
        this.positions = positions;
        // Without a known duration, it is taken from the last entry of positions.
        this.durationUs = durationUs == -9223372036854775807L ? PlayerUtil.msToUs(positions[positions.length - 1]) : durationUs;
    }

    // Linearly interpolates the entry of "to" that matches the given point of "from".
    public static Pair interpolateSeek(long positionNs, long[] from, long[] to) {
        int index = PlayerUtil.binarySearchFloor(from, positionNs, true);
        long timeLow = from[index];
        long valueLow = to[index];
        int next = index + 1;
        // Past the last entry there is nothing to interpolate toward, so the last pair is
        // returned, not the input point.
        if (next == from.length) {
            return Pair.create(timeLow, valueLow);
        }
        long timeHigh = from[next];
        // Example: from {0,1000}, to {0,500}, input 400 gives 0.4 of 500, so (400, 200); equal
        // neighbouring entries give the low value.
        long interpolated = (long) ((timeHigh == timeLow ? 0.0
                : ((double) positionNs - timeLow) / (timeHigh - timeLow)) * (to[next] - valueLow)) + valueLow;
        return Pair.create(positionNs, interpolated);
    }

    @Override
    public final long getEndPosition() {
        return -1L;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final long getTimeUs(long positionUs) {
        return PlayerUtil.msToUs((Long) interpolateSeek(positionUs, this.timesUs, this.positions).second);
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final SeekResult getSeekPoints(long timeUs) {
        // The time is clamped to 0..durationUs and turned into milliseconds first; the same point
        // is returned as both seek options.
        Pair positionAndTimeUs = interpolateSeek(PlayerUtil.usToMs(PlayerUtil.constrainValue(timeUs, 0L, this.durationUs)), this.positions, this.timesUs);
        long seekTime = PlayerUtil.msToUs((Long) positionAndTimeUs.first);
        long position = (Long) positionAndTimeUs.second;
        SeekPosition seekPoint = new SeekPosition(seekTime, position);
        return new SeekResult(seekPoint, seekPoint);
    }
}
