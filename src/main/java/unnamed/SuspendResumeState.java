/*
 * Holds a result, a label and several fields for CoroutineOwner.execute, built around a delegate
 * owner and an outer continuation. When resumed, invokeSuspend records the result and passes this
 * same object back to execute.
 */
package unnamed;

public final class SuspendResumeState extends InterceptedContinuation {
    public Object result;
    public int label;
    public final CoroutineOwner owner;
    public StateSlot stateSlot;
    public CancellableJob job;
    public FlowState flowState;
    public CoroutineOwner spilledOwner;

    public SuspendResumeState(CoroutineOwner delegatedFlow, InterceptedContinuation interceptedContinuation) {
        super(interceptedContinuation);
        this.owner = delegatedFlow;
    }

    @Override // unnamed.InterceptedContinuation
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets the sign bit of label and leaves its lower bits
        // unchanged, so a label of 2 becomes Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        CoroutineOwner delegatedFlow = this.owner;
        // Reports whatever execute returned: a value, or suspension.
        return CoroutineOwner.execute(delegatedFlow, null, this);
    }
}
