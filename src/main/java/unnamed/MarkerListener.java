package unnamed;

/**
 * Marker type with no members of its own beyond BaseListener.
 */
public interface MarkerListener extends BaseListener {
}
