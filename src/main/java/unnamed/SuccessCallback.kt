/*
 * Single no-argument callback; onSuccess passes no result to the implementer.
 */
package unnamed

interface SuccessCallback {
    fun onSuccess()
}
