/*
 * Suspend lambda whose body only checks its incoming result, rethrowing it if it is a failure, and
 * otherwise returns Unit. invoke creates a new instance for the given continuation and runs it at
 * once with Unit; the first argument is only cast.
 */
package unnamed;

public final class ResultCoroutine extends SuspendLambda2 implements ArrayAction {

    public ResultCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResultCoroutine coroutine = (ResultCoroutine) create((FlowState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResultCoroutine(2, continuation);
    }
}
