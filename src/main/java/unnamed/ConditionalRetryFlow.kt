/*
 * Forwards emitted values downstream in one of two modes, chosen by the constructor and stored in
 * variant. In mode 0, each value is tested by a suspending predicate. Values that pass are
 * dropped. The first value that fails is emitted, and it sets a shared FlagHolder, after which
 * every later value goes straight downstream without being tested. In mode 1, each value is
 * handed, together with the stored context and its element count, to UndispatchedRunner, which
 * runs a CollectorLambda wrapping the downstream. Suspension points are tracked in a
 * RetryFlowContinuation whose label records where to resume.
 */
package unnamed

class ConditionalRetryFlow : ValueCollector {
    @JvmField
    val variant: Int

    @JvmField
    val primary: Any?

    @JvmField
    val secondary: Any?

    @JvmField
    val block: SuspendLambdaBase

    constructor(flag: FlagHolder, downstream: ValueCollector, predicate: PredicateLambda) {
        variant = 0
        primary = flag
        secondary = downstream
        block = predicate
    }

    constructor(downstream: ValueCollector, context: ContextLike) {
        variant = 1
        primary = context
        // The context's element count is computed once here and reused on every emit.
        secondary = ThreadContextUtil.countElements(context)
        block = CollectorLambda(downstream, null, 14)
    }

    override fun emit(value: Any?, continuation: SuspendContinuation): Any? {
        var current = value
        val unit: Any? = UnitValue.INSTANCE
        val suspended = SuspendSignal.COROUTINE_SUSPENDED

        when (variant) {
            0 -> {
                val downstream = secondary as ValueCollector
                val flag = primary as FlagHolder
                // A set sign bit marks a continuation that is being resumed, so the bit is cleared
                // and that state is reused; a fresh call gets a new state instead.
                val state = if (continuation is RetryFlowContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label -= Int.MIN_VALUE
                    continuation
                } else {
                    RetryFlowContinuation(this, continuation)
                }

                var result = state.result
                when (state.label) {
                    0 -> {
                        ResultChecks.rethrowFailure(result)
                        // Once the predicate has failed, every value goes straight downstream.
                        if (flag.value) {
                            state.savedValue = null
                            state.label = 1
                            if (downstream.emit(current, state) === suspended) {
                                return suspended
                            }
                            return unit
                        }
                        val predicate = block as PredicateLambda
                        state.savedValue = current
                        state.label = 2
                        result = predicate.invoke(current, state)
                        if (result === suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        ResultChecks.rethrowFailure(result)
                        return unit
                    }

                    2 -> {
                        // Resuming after the predicate restores the value that was saved before it
                        // suspended.
                        current = state.savedValue
                        ResultChecks.rethrowFailure(result)
                    }

                    3 -> {
                        ResultChecks.rethrowFailure(result)
                        return unit
                    }

                    else -> {
                        StateErrorRaiser.raise("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                // A true predicate result drops the value. For example, with the predicate x < 3,
                // the values 1, 2 and 5 emit only 5, and everything after 5 is then emitted.
                if (result as Boolean) {
                    return unit
                }

                flag.value = true
                state.savedValue = null
                state.label = 3
                if (downstream.emit(current, state) !== suspended) {
                    return unit
                }
                return suspended
            }

            else -> {
                val result = UndispatchedRunner.run(primary as ContextLike, value, secondary, block as CollectorLambda, continuation)
                // Only the suspension marker is passed back; any other result becomes Unit.
                return if (result === suspended) result else unit
            }
        }
    }
}
