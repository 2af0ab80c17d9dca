/*
 * Resumption state for owner.invoke: invokeSuspend records the result, sets the top bit of label
 * while keeping its lower bits, and re-enters owner.invoke with this object.
 */
package unnamed;

public final class SuspendLambdaState extends InterceptedContinuation {
    public SuspendBlock nextBlock;
    public ResultSink sink;
    public Object result;
    public SuspendBlock block;
    public int label;
    public final CloseableScopeCoroutine owner;

    public SuspendLambdaState(CloseableScopeCoroutine closeableScopeCoroutine, InterceptedContinuation continuation) {
        super(continuation);
        this.owner = closeableScopeCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
