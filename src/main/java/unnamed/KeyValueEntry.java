/*
 * Package-private subinterface of MapEntry that adds no members and keeps its self-referential
 * bound E.
 */
package unnamed;

interface KeyValueEntry<K, V, E extends MapEntry<K, V, E>>
    extends MapEntry<K, V, E> {}
