/*
 * Adds and removes ErrorHandler2 listeners, each of which may be null.
 */
package unnamed

interface ListenerRegistry {
    fun addListener(listener: ErrorHandler2?)
    fun removeListener(listener: ErrorHandler2?)
}
