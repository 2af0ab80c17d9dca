package unnamed;

/**
 * Marker interface that adds no members to SharedBase.
 */
public interface ResourceMarker extends SharedBase {
}
