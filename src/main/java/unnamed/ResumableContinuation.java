/*
 * Continuation that re-enters its owner's run when resumed.
 */
package unnamed;

public final class ResumableContinuation extends InterceptedContinuation {
    public int flags;
    public final TaggedHolder2 owner;
    public FlowState delegate = null;
    public Object result = null;
    public int label = 0;

    public ResumableContinuation(TaggedHolder2 taggedHolder2, InterceptedContinuation interceptedContinuation) {
        super(interceptedContinuation);
        this.owner = taggedHolder2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value in result and sets the sign bit of label, then calls
        // owner.run(null, this) with this same continuation.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}
