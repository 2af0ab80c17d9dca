package unnamed;

/**
 * Adds no members to BaseListener.
 */
public interface ScopedHandle extends BaseListener {
}
