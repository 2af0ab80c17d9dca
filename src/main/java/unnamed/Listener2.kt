/*
 * Single-method listener for a segment and its failure count, which callers can implement with a
 * lambda.
 */
package unnamed

fun interface Listener2 {
    fun onEvent(segment: Segment, failures: Int)
}
