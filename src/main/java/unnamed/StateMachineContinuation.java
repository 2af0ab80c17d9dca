/*
 * Continuation frame that stores each resumed result and hands control back to its state machine's
 * process method.
 */
package unnamed;

public final class StateMachineContinuation extends InterceptedContinuation {
    public Object lastResult;
    public Lockable2 pending;
    public int resultFlags;
    public final ViewModelProvider stateMachine;
    public ViewModelProvider coroutineOwner;

    public StateMachineContinuation(ViewModelProvider viewModelProvider, InterceptedContinuation interceptedContinuation) {
        super(interceptedContinuation);
        this.stateMachine = viewModelProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        // The top bit of the flags is set on every resume before process runs, and nothing here
        // clears it.
        this.resultFlags |= 0x80000000;
        return this.stateMachine.process(this);
    }
}
