package unnamed;

/**
 * Adds no members of its own to BaseSource.
 */
public interface TypedSource {
}
