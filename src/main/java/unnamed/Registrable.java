package unnamed;

/**
 * Marker type that adds no members to EventListener.
 */
public interface Registrable extends java.util.EventListener {
}
