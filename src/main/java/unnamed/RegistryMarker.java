package unnamed;

/**
 * Marker interface that adds no members to Listener3.
 */
public interface RegistryMarker extends Listener3 {}
