/*
 * Single-method callback receiving an Event, so a Kotlin lambda can implement it.
 */
package unnamed

fun interface Listener3 {
    fun onEvent(e: Event)
}
