package unnamed;

/**
 * Marker interface that adds no members to BaseListener.
 */
public interface TypedMarker extends BaseListener {}
