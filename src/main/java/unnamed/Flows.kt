package unnamed

import java.util.NoSuchElementException
import kotlin.coroutines.coroutineContext

suspend fun <T> Flow2<T>.first(): T {
    // An EMPTY sentinel rather than null marks that nothing was received, so a null element is
    // still returned.
    var result: Any? = Sentinels.EMPTY
    // Keeps the first element and aborts the collection.
    val collector = object : FlowCollector2<T> {
        override suspend fun emit(value: T) {
            result = value
            throw AbortFlowException(this)
        }
    }
    try {
        collect(collector)
    } catch (abort: AbortFlowException) {
        // Only this collector's abort is swallowed. An abort from another collector, such as a
        // nested first call, propagates.
        if (abort.items !== collector) throw abort
        Ownership.check(coroutineContext)
    }
    val el = result
    if (el !== Sentinels.EMPTY) return el as T
    throw NoSuchElementException("Expected at least one element")
}

/**
 * Non-matching elements are skipped. If collection ends without a match, this throws
 * NoSuchElementException.
 */
suspend fun <T> HotFlow<T>.first(
    predicate: suspend (T) -> Boolean,
): T {
    var result: Any? = Sentinels.EMPTY
    // Keeps the first element matching the predicate and aborts the collection.
    val collector = object : FlowCollector2<T> {
        override suspend fun emit(value: T) {
            if (predicate(value)) {
                result = value
                throw AbortFlowException(this)
            }
        }
    }
    try {
        collect(collector)
    } catch (abort: AbortFlowException) {
        if (abort.items !== collector) throw abort
        Ownership.check(coroutineContext)
    }
    val el = result
    if (el !== Sentinels.EMPTY) return el as T
    throw NoSuchElementException("Expected at least one element matching the predicate")
}
