package unnamed

/**
 * Source whose elements have a natural order. It declares no members.
 */
interface SortedSource<T: Comparable<T>> {

}
