/*
 * Turns callback-based ApiCall requests, and throwable dispatch, into suspending functions. Both
 * await functions suspend cancellably and enqueue a callback that is given the continuation.
 * dispatchThrowable hands the throwable and its continuation to a shared dispatcher and always
 * suspends.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.suspendCancellableCoroutine

public suspend fun ApiCall.awaitSuccess(): Any? = suspendCancellableCoroutine { cont ->
    val call = this@awaitSuccess
    // Registered before enqueueing, so cancelling the coroutine also cancels the underlying call.
    cont.invokeOnCancellation { call.cancel() }
    this@awaitSuccess.enqueue(SuccessCallback(29, cont))
}

public suspend fun ApiCall.awaitFailure(): Any? =
    suspendCancellableCoroutine { cont ->
        val call = this@awaitFailure
        cont.invokeOnCancellation { call.cancel() }
        enqueue(FailureCallback(3, cont))
    }

public suspend fun Throwable.dispatchThrowable(): Nothing =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        DispatcherHolder.dispatcher.dispatchTask(continuation.context, ThrowableTask(6, continuation, this))
        // Returning this marker keeps the caller suspended, and it can resume only through the
        // continuation handed to the task. The function never returns normally, as its Nothing
        // type shows.
        COROUTINE_SUSPENDED
    }
