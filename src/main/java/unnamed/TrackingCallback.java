package unnamed;

/**
 * Adds no members; implementers need satisfy only BaseListener.
 */
public interface TrackingCallback extends BaseListener {
}
