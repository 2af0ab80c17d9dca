package unnamed;

/**
 * Declares no members of its own beyond those inherited from ModelMarker.
 */
public interface AddressMarker {
}
