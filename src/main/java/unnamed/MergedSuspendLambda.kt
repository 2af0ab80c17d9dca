/*
 * Runs three different suspend lambdas from one class, and caseIndex chooses which one. Case 0
 * runs a SessionStartAction, case 1 emits FlagValue(true) to a FlowState, and the other case
 * awaits a ProviderHub. invoke builds a new instance on each call, with the third argument as its
 * completion, and starts it through invokeSuspend. invokeSuspend is a state machine on label. At
 * label 0 it throws on a failed result, sets label to 1 and makes the suspending call, passing
 * COROUTINE_SUSPENDED back if that call suspended. When resumed, label 1 finishes.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class MergedSuspendLambda : SuspendLambda2, TriFunction {

    /**
     * Resume point: 0 before the suspending call and 1 after it; any other value reaches the
     * illegal-state branch.
     */
    public var label: Int = 0
    public var payload: Any? = null

    /**
     * Set once at construction: 0 and 1 pick those branches, and any other value picks the
     * ProviderHub branch.
     */
    val caseIndex: Int

    /**
     * Arity 3 matches invoke's three parameters; this constructor always selects case 0.
     */
    constructor(payload: SessionStartAction, completion: Continuation<Any?>?) : super(3, completion) {
        caseIndex = 0
        this.payload = payload
    }

    constructor(arity: Int, completion: Continuation<Any?>?, caseIndex: Int) : super(arity, completion) {
        this.caseIndex = caseIndex
    }

    public override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (caseIndex) {
            // Case 0 reuses this instance's payload and ignores p1 and p2; cases 1 and 2 take p1
            // as payload.
            0 -> MergedSuspendLambda(payload as SessionStartAction, p3 as Continuation<Any?>?).invokeSuspend(Unit)
            1 -> {
                return (MergedSuspendLambda(
                        3,
                        p3 as Continuation<Any?>?,
                        1) as MergedSuspendLambda).also { it.payload = p1 }.invokeSuspend(Unit)
            }
            else -> {
                MergedSuspendLambda(3, p3 as Continuation<Any?>?, 2).also { it.payload = p1 }.invokeSuspend(Unit)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val s = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        this.label = 1
                        // label is set before the call, so a resume after suspension lands in
                        // branch 1 and returns Unit.
                        return if ((payload as SessionStartAction).execute(this) == s) s else Unit
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        Assertions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            1 -> {
                val s = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val collector = payload as FlowState
                        val value = FlagValue(true)
                        // Payload is cleared before emitting, so the suspended instance no longer
                        // holds the collector.
                        payload = null
                        label = 1
                        return if (collector.emit(value, this) == s) s else Unit
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        Assertions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            else -> {
                val s = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        label = 1
                        // Unlike cases 0 and 1, a value returned without suspending is passed
                        // through as is instead of being replaced by Unit.
                        return (payload as ProviderHub)
                                .await(this).let { if (it == s) s else it }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        // Returns the value the continuation was resumed with, which becomes the
                        // lambda's result.
                        return result
                    }
                    else -> {
                        Assertions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
        }


    }

}
