/*
 * A continuation that stores a resumed value and hands itself back to its owner's resume.
 */
package unnamed;

public final class SuspendContinuation extends InterceptedContinuation {
    
    public final SuspendOwner owner;
    public Object result;
    public Lockable2 upstream;
    public int stateFlags;
    public Object savedState;

    public SuspendContinuation(SuspendOwner owner, InterceptedContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        // Sets the top bit of stateFlags before calling resume, so the owner finds it already set.
        stateFlags |= Integer.MIN_VALUE;
        return owner.resume(this);
    }
}
