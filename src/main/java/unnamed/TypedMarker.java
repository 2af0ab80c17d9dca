package unnamed;

/**
 * Marker interface that adds no members to EventListener.
 */
public interface TypedMarker extends java.util.EventListener {}
