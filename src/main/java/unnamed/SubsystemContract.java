package unnamed;

/**
 * Marker extension of EventListener that adds no members of its own.
 */
public interface SubsystemContract extends java.util.EventListener {}
