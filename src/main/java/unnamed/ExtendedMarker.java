package unnamed;

/**
 * Adds no members; it only narrows BaseListener typing.
 */
public interface ExtendedMarker extends BaseListener {
}
