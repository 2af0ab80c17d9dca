package unnamed;

/**
 * Subtype of SharedBase that adds no methods of its own.
 */
public interface ScopeListener extends SharedBase {
}
