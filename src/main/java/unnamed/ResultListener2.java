package unnamed;

/**
 * Marker type with no members of its own beyond EventListener.
 */
public interface ResultListener2 extends java.util.EventListener {
}
