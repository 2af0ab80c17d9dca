/*
 * Continuation state for a suspending call to FetchHelper.fetch; it holds the resumed result, an
 * int label and a FetchStore reference.
 */
package unnamed;

public final class FetchContinuation extends InterceptedContinuation {

    public FetchStore store;

    public int label;

    public Object result;

    public FetchContinuation(SuspendContinuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= 0x80000000;
        return FetchHelper.fetch(null, null, this);
    }
}
