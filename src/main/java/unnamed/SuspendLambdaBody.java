/*
 * Passes its resumed result through ResultUtils.throwOnFailure and then returns that same object
 * as the body's result.
 */
package unnamed;

public final class SuspendLambdaBody extends ContinuationBase {
    @Override
    public final Object invokeSuspend(Object $result) {
        ResultUtils.throwOnFailure($result);
        return $result;
    }

    public SuspendLambdaBody(Continuation $completion) {
        super($completion);
    }
}
