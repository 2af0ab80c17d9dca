/*
 * Lets a continuation be wrapped once by the interceptor found in its context. The wrapped
 * continuation is cached until it is released. intercepted() looks up the interceptor, caches the
 * result, and reuses it on later calls. releaseIntercepted() hands the cached wrapper back to the
 * same interceptor and then parks a completion marker in the cache.
 */
package unnamed;

public abstract class InterceptedContinuation extends BaseResumable {
    private final Node _context;
    private transient Resumable<Object> intercepted;

    public InterceptedContinuation(Resumable continuation, Node node) {
        super(continuation);
        this._context = node;
    }

    @Override
    public Node getContext() {
        Node node = this._context;
        // getClass() makes a null context fail here with a NullPointerException instead of later
        // at a lookup.
        node.getClass();
        return node;
    }

    public final Resumable<Object> intercepted() {
        Resumable continuation = this.intercepted;
        if (continuation == null) {
            Interceptor interceptor = (Interceptor) getContext().get(InterceptorKey.KEY);
            // Without an interceptor in the context, the continuation caches and returns itself.
            continuation = interceptor != null ? interceptor.intercept(this) : this;
            this.intercepted = continuation;
        }
        return continuation;
    }

    @Override
    public void releaseIntercepted() {
        Resumable<Object> continuation = this.intercepted;
        if (continuation != null && continuation != this) {
            Node.KeyedNode keyedNode = getContext().get(InterceptorKey.KEY);
            keyedNode.getClass();
            ((Interceptor) keyedNode).release(continuation);
        }
        // After release the cache holds the completion marker, so a later intercepted() returns
        // that marker instead of intercepting again.
        this.intercepted = CompletedMarker.INSTANCE;
    }

    public InterceptedContinuation(Resumable continuation) {
        // A null continuation gives a null context, which getContext() then rejects.
        this(continuation, continuation != null ? continuation.getContext() : null);
    }
}
