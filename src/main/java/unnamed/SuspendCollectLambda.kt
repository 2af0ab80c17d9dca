/*
 * Implements a two-argument suspend lambda as a state machine that awaits owner.compute once.
 * invoke ignores its first argument, builds a fresh copy bound to the given continuation and
 * starts it with the unit value.
 */
package unnamed

class SuspendCollectLambda(
    val owner: DatabaseLiveData, completion: ContinuationRef?, val caseIndex: Int
) : SuspendLambdaBase(2, completion), BinaryFunction {
    var label = 0

    override fun create(value: Any?, completion: ContinuationRef): ContinuationRef {
        return SuspendCollectLambda(this.owner, completion, if (this.caseIndex == 0) 0 else 1)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as ContinuationRef) as SuspendCollectLambda).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                // label is set before compute is called, so a later invokeSuspend call takes the
                // label 1 branch, which only rethrows a failed result.
                this.label = 1
                if (this.owner.compute(this) === suspended) {
                    return suspended
                }
            }
            1 -> ResultUtils.throwOnFailure(result)
            else -> {
                Assertions.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return UnitValue.INSTANCE
    }
}
