package unnamed;

/**
 * Adds no members; it only narrows Listener3 typing.
 */
public interface ExtensionMarker extends Listener3 {
}
