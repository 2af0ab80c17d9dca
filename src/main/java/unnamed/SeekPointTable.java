/*
 * Maps a seek target to one or two surrounding seek points held in parallel time and byte-position
 * arrays. The constructor may pad both arrays with a leading zero entry. getSeekPoints searches
 * the position array and returns the entry it finds, paired with itself or with the next entry.
 */
package unnamed;

public final class SeekPointTable implements SeekSource {
    public final long[] timesUs;
    public final long[] positionsBytes;
    public final long durationUs;
    public final boolean hasSeekPoints;

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final PositionPair getSeekPoints(long target) {
        // With no seek points, both ends of the pair are the origin.
        if (!this.hasSeekPoints) {
            TimedPosition origin = TimedPosition.ORIGIN;
            return new PositionPair(origin, origin);
        }
        long[] positions = this.positionsBytes;
        int index = ArraySearch.floorIndex(positions, target, true);
        long found = positions[index];
        long time = this.timesUs[index];
        TimedPosition first = new TimedPosition(found, time);
        // An exact hit, or a hit on the last entry, yields a pair of the same point; otherwise the
        // next entry becomes the second point.
        if (found != target) {
            if (index != positions.length - 1) {

                TimedPosition second = new TimedPosition(positions[index + 1], this.timesUs[index + 1]);
                return new PositionPair(first, second);
            }
        }
        return new PositionPair(first, first);

    }

    public SeekPointTable(long durationUs, long[] times, long[] positions) {
        Checks.checkArgument(times.length == positions.length);
        int count = positions.length;
        boolean hasPoints = count > 0;
        this.hasSeekPoints = hasPoints;
        // When the first point lies past byte 0, a zero time and a zero position are prepended,
        // since new long arrays start zeroed. For example, positions [100, 200] become [0, 100,
        // 200], so targets before the first point still find an entry.
        if (hasPoints && positions[0] > 0L) {
            int padded = count + 1;
            this.timesUs = new long[padded];
            this.positionsBytes = new long[padded];
            System.arraycopy(times, 0, this.timesUs, 1, count);
            System.arraycopy(positions, 0, this.positionsBytes, 1, count);
        } else {
            this.timesUs = times;
            this.positionsBytes = positions;
        }
        this.durationUs = durationUs;
    }

    @Override
    public final boolean isSeekable() {
        return this.hasSeekPoints;
    }
}
