/*
 * Callback contract with hooks for start, a ResultData result and cancellation.
 */
package unnamed

interface ResultCallback<RESULT> {
    fun onCancel()
    fun onResult(res: ResultData)
    fun onStart()
}
