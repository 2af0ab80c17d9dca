package unnamed;

/**
 * Adds no members to Handle; it only fixes the value type.
 */
interface TypedHandle<V> {
}
