package unnamed;

/**
 * Adds no members to BaseListener.
 */
public interface NavigationHandle extends BaseListener {
}
