/*
 * Generic interface carrying the type parameters T and V and no members.
 */
package unnamed

interface TypePair<T, V>
