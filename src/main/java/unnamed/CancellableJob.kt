/*
 * Contract for a job that can be started, cancelled with an optional cause, queried for its state,
 * watched through dismissible completion handlers and given child jobs.
 */
package unnamed

import java.util.concurrent.CancellationException

interface CancellableJob : Node.KeyedNode {
    val isActive: Boolean
    fun cancelWith(cause: CancellationException?)
    fun getCancellationException(): CancellationException
    val isCancelled: Boolean

    fun invokeOnCompletion(handler: UnaryFunction): Dismissible
    fun invokeOnCompletionHandler(onCancelling: Boolean, invokeImmediately: Boolean, handler: Handler): Dismissible

    fun start(): Boolean

    fun attachChild(context: ChildJob): ChildHandle
}
