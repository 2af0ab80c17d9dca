package unnamed;

/**
 * Source of long timestamps, read through nowMillis.
 */
public interface TimestampSource {
    long nowMillis();
}
