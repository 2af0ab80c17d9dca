/*
 * A TimedScheduler that also exposes a link as a string.
 */
package unnamed

interface LinkProvider : TimedScheduler {

    fun getLink(): String

}
