/*
 * Base for continuations that may only run in the empty coroutine context. Construction with any
 * other non-null context fails, and getContext always reports the empty context.
 */
package unnamed;

public abstract class RestrictedContinuationImpl extends BaseContinuationImpl {
    public RestrictedContinuationImpl(Continuation continuation) {
        super(continuation);
        if (continuation == null || continuation.getContext() == EmptyCoroutineContext.INSTANCE) {
            return;
        }
        Checks2.fail("Coroutines with restricted suspension must have EmptyCoroutineContext");
        throw null;
    }

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
