/*
 * Suspend helper that wraps a block's start in thread-context update and restore, plus an Int step
 * that wraps to zero.
 */
@file:JvmName("CoroutineUtils")

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Invokes the block with the given value in the given context, restoring the thread context afterwards.
suspend fun <T> withContextAndInvoke(
    context: CoroutineContext,
    value: T,
    countOrElement: Any?,
    block: suspend (T) -> Any?
): Any? {
    // The value update returns is what restore later needs to reset the thread.
    val oldValueResult = ThreadContexts.update(context, countOrElement)
    try {
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            block.startCoroutineUninterceptedOrReturn(value, ContextContinuation(continuation, context))
        }
    } finally {
        ThreadContexts.restore(context, oldValueResult)
    }
}

/**
 * Example: 13 gives 14, 14 gives 0, and -1 gives 0.
 */
fun Int.increment() = if (this in 0..13) this + 1 else 0
