package unnamed;

/**
 * Marker type with no members of its own beyond BaseListener.
 */
public interface ResultListener2 extends BaseListener {
}
