package unnamed;

/**
 * Adds no members to EventListener.
 */
public interface NavigationHandle extends java.util.EventListener {
}
