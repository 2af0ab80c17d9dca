package unnamed;

/**
 * Marker with no members; its only meaning comes from extending Listener3.
 */
public interface SerializationMarker extends Listener3 {
}
