package unnamed;

/**
 * Adds no members to SharedBase; it serves only as a type.
 */
public interface ScopeProvider extends SharedBase {}
