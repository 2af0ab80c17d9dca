package unnamed;

/**
 * Marker type that adds no members beyond those of SharedBase.
 */
public interface NavigationSink extends SharedBase {
}
