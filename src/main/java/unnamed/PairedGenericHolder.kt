/*
 * Adds no members to TypePair and keeps both T and V invariant.
 */
package unnamed

interface PairedGenericHolder<T,V>:TypePair<T,V>
