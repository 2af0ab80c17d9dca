/*
 * Runs one of three suspending jobs against a FlowBuffer, chosen by variant, and resumes it
 * through label. Variant 0 runs the buffer's pending work once. Variant 1 waits for the
 * initializer's deferred value, then collects the connection's updates through a buffered flow
 * into an UpdateCollector. Variant 2 returns the holder's FinalState if that state has already
 * been reached. Otherwise it reads and initializes, turning a read failure into
 * ReadExceptionState(-1, e), and then returns whatever readState(false) gives. Each invoke builds
 * a fresh instance through create, so label starts at 0 for every call.
 */
package unnamed

class FlowBufferCoroutine(
    @JvmField val flow: FlowBuffer,
    completion: SuspendContinuation?,
    @JvmField val variant: Int
) : SuspendLambdaBase(2, completion), BinaryFunction {

    @JvmField
    var label = 0

    override fun create(value: Any?, completion: SuspendContinuation): SuspendContinuation {
        // Variants other than 0 and 1 are copied as 2, which matches the else branch of
        // invokeSuspend; for example, variant 7 yields a copy with variant 2.
        return when (variant) {
            0 -> FlowBufferCoroutine(flow, completion, 0)
            1 -> FlowBufferCoroutine(flow, completion, 1)
            else -> FlowBufferCoroutine(flow, completion, 2)
        }
    }

    override fun invoke(flowCollector: Any?, any: Any?): Any? {
        val unit = UnitValue.INSTANCE
        return (create(flowCollector, any as SuspendContinuation) as FlowBufferCoroutine).invokeSuspend(unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var unit: Any? = UnitValue.INSTANCE
        val suspended = SuspendSignal.COROUTINE_SUSPENDED
        val flowBuffer = flow

        when (variant) {
            0 -> {
                val step = label
                if (step != 0) {
                    if (step == 1) {
                        ResultChecks.rethrowFailure(result)
                    } else {
                        StateErrorRaiser.raise("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultChecks.rethrowFailure(result)
                    // The label is set before the call so that a later resume lands on the step-1
                    // branch.
                    label = 1
                    if (flowBuffer.runPending(this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }

            1 -> {
                val step = label
                if (step != 0) {
                    if (step != 1) {
                        if (step == 2) {
                            ResultChecks.rethrowFailure(result)
                            return unit
                        }
                        StateErrorRaiser.raise("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Resumed after the await, so execution falls through to start collecting.
                    ResultChecks.rethrowFailure(result)
                } else {
                    ResultChecks.rethrowFailure(result)
                    val initializer = flowBuffer.initializer
                    label = 1
                    if ((initializer.deferred as AwaitableValue).awaitValue(this) === suspended) {
                        return suspended
                    }
                }

                val updates = flowBuffer.connection().updates()
                val source: Any? = updates
                val emptyContext = EmptyContext.INSTANCE
                val overflow = OverflowPolicy.DROP_OLDEST
                // Fuses into the existing flow when possible, otherwise wraps it in a buffer.
                val buffered: FlowLike = if (source is FusibleFlowLike) {
                    source.fuseWith(emptyContext, 0, overflow)
                } else {
                    BufferedFlow(updates, emptyContext, 0, overflow)
                }
                val collector = UpdateCollector(0, flowBuffer)

                // On resume, label 2 rethrows any collection failure or finishes with Unit.
                label = 2

                if (buffered.collectInto(collector, this) !== suspended) {
                    return unit
                }

                return suspended
            }

            else -> {
                val downstream = flowBuffer.stateHolder
                when (label) {
                    0 -> {
                        ResultChecks.rethrowFailure(result)

                        // A FinalState short-circuits the job: no read happens and that state is
                        // returned as it is.
                        if (downstream.current() is FinalState)
                            return downstream.current()

                        try {
                            label = 1
                            if (flowBuffer.readAndInitialize(this) === suspended)
                                return suspended
                        } catch (e: Throwable) {
                            return ReadExceptionState(-1, e)
                        }
                    }

                    1 -> {
                        // A failure of the resumed read is caught here as well, so both the direct
                        // path and the resumed path give ReadExceptionState instead of throwing.
                        try {
                            ResultChecks.rethrowFailure(result)
                        } catch (e: Throwable) {
                            return ReadExceptionState(-1, e)
                        }
                    }

                    2 -> {
                        // Resumed from readState: failures here propagate without being wrapped,
                        // otherwise its result is returned.
                        ResultChecks.rethrowFailure(result)
                        return result
                    }

                    else -> {
                        StateErrorRaiser.raise("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                label = 2
                val state = flowBuffer.readState(false, this)
                if (state === suspended) {
                    return suspended
                }
                return state
            }
        }
    }
}
