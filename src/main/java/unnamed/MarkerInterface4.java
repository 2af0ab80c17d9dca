package unnamed;

/**
 * Declares no members of its own, only what SharedBase declares.
 */
public interface MarkerInterface4 extends SharedBase {
}
