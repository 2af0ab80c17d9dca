package unnamed;

/**
 * Declares no members; it only types implementers as ResolverBase.
 */
public interface ScopedResolver extends ResolverBase {
}
