package unnamed;

/**
 * Declares no members of its own; it only adds a named subtype of BaseMarker.
 */
public interface ExtendedMarker5 extends BaseMarker {
}
