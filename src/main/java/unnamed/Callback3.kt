/*
 * Callback that receives a single result of any type, including null.
 */
package unnamed

interface Callback3<O> {
    fun onResult(result: Any?)
}
