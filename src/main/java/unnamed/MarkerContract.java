package unnamed;

/**
 * Adds no members; it only makes SharedBase available under a separate type.
 */
public interface MarkerContract extends SharedBase {
}
