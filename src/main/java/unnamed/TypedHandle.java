package unnamed;

/**
 * Declares no members; V only parameterizes the type.
 */
interface TypedHandle<V> {
}
