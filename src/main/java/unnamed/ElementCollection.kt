/*
 * Combines Scoped with Collection2 and adds no members of its own.
 */
package unnamed

interface ElementCollection<E : Any?> : Scoped, Collection2<E> {
}
