package unnamed;

/**
 * Declares no members of its own beyond EventListener's.
 */
public interface LayoutListener extends java.util.EventListener {
}
