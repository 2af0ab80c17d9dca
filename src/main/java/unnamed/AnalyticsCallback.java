package unnamed;

/**
 * Adds no members; implementers need satisfy only Listener3.
 */
public interface AnalyticsCallback extends Listener3 {
}
