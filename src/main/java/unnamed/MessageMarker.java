package unnamed;

/**
 * Adds no members to EventListener; it only marks a type.
 */
public interface MessageMarker extends java.util.EventListener
{
}
