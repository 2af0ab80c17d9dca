package unnamed;

/**
 * Declares no members and only adds a type under BaseListener.
 */
public interface MarkerInterface2 extends BaseListener {
}
