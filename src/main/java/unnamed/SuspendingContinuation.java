package unnamed;

/**
 * Resumption frame for ConditionalRetryFlow.collect; it stores the resumed value, marks label, and
 * re-enters collect with itself.
 */
public final class SuspendingContinuation extends InterceptedContinuation {
    public Object result;
    public int label;
    public Object savedState;
    public final ConditionalRetryFlow owner;

    public SuspendingContinuation(ConditionalRetryFlow conditionalRetryFlow, ContinuationRef completion) {
        super(completion);
        this.owner = conditionalRetryFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit and leaves the other bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
