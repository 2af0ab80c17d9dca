/*
 * Builds a TransformResult from a TransformSource. The payload that load(true) returns first seeds
 * a ValueHolder. Each foldCallback of the TransformConfig is then invoked once with a
 * TransformScope that shares that holder, the flag and the mutex. Next, flag.done is set between
 * mutex.a() and mutex.b(null). The holder's final value is returned together with its hash and the
 * source counter's count.
 */
package unnamed

suspend fun collectTransformer(first: TransformSource, second: TransformConfig): TransformResult {
    val mutex = xx9.a()
    val flag = DoneFlag()
    val holder = ValueHolder()
    holder.value = first.load(true).payload
    val scope = TransformScope(mutex, flag, holder, first)
    second.foldCallback?.forEach { it(scope) }
    // Clearing the list means a later call with the same config finds no callbacks to run.
    second.foldCallback = null
    // mark as done while holding the lock
    mutex.a()
    try {
        flag.done = true
    } finally {
        mutex.b(null)
    }
    // The value is read only after the flag is set; a null value yields hash 0.
    val value = holder.value
    return TransformResult(
        value?.hashCode() ?: 0,
        first.counter().count(),
        value
    )
}
