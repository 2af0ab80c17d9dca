package unnamed;

/**
 * Marker interface that adds no members to EventListener.
 */
public interface DataSourceMarker extends java.util.EventListener {}
