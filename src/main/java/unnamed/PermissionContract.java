package unnamed;

/**
 * Marker interface that adds no members to PermissionHandler.
 */
public interface PermissionContract {
}
