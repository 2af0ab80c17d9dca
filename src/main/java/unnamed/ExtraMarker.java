package unnamed;

/**
 * Marker with no members; its only meaning comes from extending BaseMarker.
 */
public interface ExtraMarker extends BaseMarker {
}
