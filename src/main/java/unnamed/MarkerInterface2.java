package unnamed;

/**
 * Declares no members and only adds a type under EventListener.
 */
public interface MarkerInterface2 extends java.util.EventListener {
}
