package unnamed;

/**
 * Adds no members; implementers need satisfy only EventListener.
 */
public interface TrackingCallback extends java.util.EventListener {
}
