/*
 * Generic interface with four type parameters and no members.
 */
package unnamed;

interface HashTableSpec<K, V, E, S> {
}
