package unnamed;

/**
 * Adds no members to BaseListener; it only marks a type.
 */
public interface MessageMarker extends BaseListener
{
}
