package unnamed

/**
 * Bounded source whose elements have a natural order. It adds no members.
 */
interface SortedSource<T: Comparable<T>> : BoundedSource<T> {

}
