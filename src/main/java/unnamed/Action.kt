/*
 * Declares a single no-argument action that runs without returning a result.
 */
package unnamed

interface Action {
    fun run()
}
