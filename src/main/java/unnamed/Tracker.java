package unnamed;

/**
 * Adds no members to EventListener and is used only as a distinct type.
 */
public interface Tracker extends java.util.EventListener {

}
