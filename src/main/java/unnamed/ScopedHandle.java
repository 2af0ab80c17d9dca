package unnamed;

/**
 * Adds no members to EventListener.
 */
public interface ScopedHandle extends java.util.EventListener {
}
