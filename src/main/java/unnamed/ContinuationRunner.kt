/*
 * Wraps either a PendingTask or a SuspendingBlock as a one-argument suspend lambda, with kind
 * choosing which one. invoke builds a fresh runner bound to the caller's continuation and starts
 * its state machine at once. invokeSuspend runs the argument at label 0; on resumption at label 1
 * it rethrows any failure and finishes. Kind 0 returns Unit once the task is done, while any other
 * kind returns the block's own result.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ContinuationRunner(
    private val argument: Any?,
    continuation: Continuation<Any?>?,
    // 0 runs a PendingTask, any other value runs a SuspendingBlock.
    private val kind: Int,
) : SuspendLambda2(1, continuation), Function1<Continuation<Unit>, Any?> {

    // Resume point of the state machine.
    private var label = 0

    /**
     * Copies argument and kind into a new runner, so each invocation gets its own label starting
     * at 0.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(continuation: Continuation<*>): Continuation<Unit> {
        val completion = continuation as Continuation<Any?>
        return when (kind) {
            0 -> ContinuationRunner(argument as PendingTask?, completion, 0)
            else -> ContinuationRunner(argument as SuspendingBlock?, completion, 1)
        }
    }

    override fun invoke(continuation: Continuation<Unit>): Any? {
        return (create(continuation) as ContinuationRunner).invokeSuspend(
            Unit,
        )
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val task = argument as PendingTask
                        label = 1
                        // label is set to 1 before execute, so a resume after suspension lands in
                        // the finishing branch.
                        if (task.execute() === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            else -> {
                return when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val block = argument as SuspendingBlock
                        label = 1
                        // The block's return value, including COROUTINE_SUSPENDED, goes straight
                        // back to the caller.
                        block.invoke(this)
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        result
                    }
                    else -> {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
        }
    }
}
