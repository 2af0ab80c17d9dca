package unnamed;

/**
 * Function from a long to a long, applied through transform.
 */
public interface LongTransform {
    long transform(long value);
}
