/*
 * A continuation whose resume goes through a lock-free integer state. When the state is 1, the
 * unwrapped result is dispatched to the intercepted delegate. When it is 0, a compare-and-swap
 * moves it to 2 and the method returns. Any other state fails with "Already resumed". The field
 * offset used for the swap is computed once, when the class loads.
 */
package unnamed;

public final class SingleResumeContinuation extends ContinuationBase {
    /**
     * Byte offset of the state field used for the Unsafe compare-and-swap; if the field lookup
     * throws, the throwable is rethrown during class initialization.
     */
    public static final long decisionOffset;
    static {
        try {
            decisionOffset = UnsafeHolder.UNSAFE.objectFieldOffset(SingleResumeContinuation.class.getDeclaredField("_decision$volatile"));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }
    @Override
    public final void resumeWith(Object obj) {
        tryResume(obj);
    }

    @Override
    public final void tryResume(Object result) {
        // A failed swap means the state changed after it was read, so the loop reads it again and
        // handles the new value.
        do {
            int decision = this._decision$volatile;
            if (decision != 0) {
                if (decision == 1) {
                    ContinuationDispatcher.dispatch(ContinuationUtils.intercepted(this.delegate), ValueUnwrapper.unwrap(result));
                    return;
                }
                Assertions.fail("Already resumed");
                return;
            }
        } while (!UnsafeHolder.UNSAFE.compareAndSwapInt(this, decisionOffset, 0, 2));
    }

    public SingleResumeContinuation(se1 delegate, Node handle) {
        super(delegate, handle);
    }

    private volatile int _decision$volatile;

    // Rethrows the given throwable unchanged, checked or not.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
