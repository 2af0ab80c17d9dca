package unnamed;

/**
 * Marker interface that adds no members to BaseListener.
 */
public interface MarkerContract2 extends BaseListener {
}
