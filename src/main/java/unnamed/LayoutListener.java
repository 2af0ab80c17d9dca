package unnamed;

/**
 * Declares no members of its own beyond BaseListener's.
 */
public interface LayoutListener extends BaseListener {
}
