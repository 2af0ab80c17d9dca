package unnamed;

/**
 * Adds no members; it only narrows EventListener typing.
 */
public interface ExtendedMarker extends java.util.EventListener {
}
