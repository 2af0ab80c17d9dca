/*
 * Combines Accessor and ArrayAction over D, E and V; its builder pairs Accessor.Builder with
 * ArrayAction in the same way.
 */
package unnamed

interface TripleMapping<D, E, V> : Accessor<V>, ArrayAction<D, E, V> {

    interface TripleMappingBuilder<D, E, V> : Accessor.Builder<V>, ArrayAction<D, E, V>
}
