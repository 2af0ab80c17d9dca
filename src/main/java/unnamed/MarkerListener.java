package unnamed;

/**
 * Marker type with no members of its own beyond EventListener.
 */
public interface MarkerListener extends java.util.EventListener {
}
