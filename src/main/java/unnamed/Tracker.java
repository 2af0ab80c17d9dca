package unnamed;

/**
 * Adds no members to BaseListener and is used only as a distinct type.
 */
public interface Tracker extends BaseListener {

}
