/*
 * Zero-argument function type over FunctionBase whose invoke returns Any? rather than R.
 */
package unnamed

interface Thunk<R : Any?> : FunctionBase<R> {
    fun invoke(): Any?
}
