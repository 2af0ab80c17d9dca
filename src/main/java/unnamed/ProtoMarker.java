package unnamed;

/**
 * Marker subtype of Listener3 that adds no members of its own.
 */
public interface ProtoMarker extends Listener3 {
}
