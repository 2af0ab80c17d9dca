package unnamed;

/**
 * Adds no members; it only groups types under EventListener.
 */
public interface Marker8 extends java.util.EventListener { }
