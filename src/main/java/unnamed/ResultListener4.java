package unnamed;

/**
 * Adds no members; only narrows Listener3 to a named type.
 */
public interface ResultListener4 extends Listener3 {
}
