/*
 * A ValueSequence that adds limited, which returns another sequence for a count.
 */
package unnamed

interface IndexedSource<T> : ValueSequence<T> {
    fun limited(count: Int): ValueSequence<*>
}
