/*
 * Offers a non-suspending operator next and a suspending variant that returns an untyped result.
 */
package unnamed

public interface ResumableIterator<out E> {
    public operator fun next(): E?
    public suspend fun nextSuspending(): Any?
}
