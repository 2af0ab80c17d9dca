package unnamed;

/**
 * Declares no members of its own; it only extends SharedBase.
 */
public interface ScopeListener2 extends SharedBase {
}
