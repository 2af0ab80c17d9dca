/*
 * Base for dispatchers that act as the interceptor element of a keyed context. Lookups and
 * removals by the interceptor key, or by a sub key built on it, resolve to this object.
 * Intercepted continuations are wrapped in DispatchingContinuation objects bound to this
 * dispatcher, and subclasses supply dispatch. Releasing a wrapped continuation spins until its
 * state slot is no longer claimed, then releases the claim of any cancellable continuation stored
 * there.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class CoroutineDispatcher extends ContextElementBase implements Interceptor {
    public static final SubtypeKey KEY = new SubtypeKey(InterceptorKey.INSTANCE, new DispatcherCast(0));

    public CoroutineDispatcher() {
        super(InterceptorKey.INSTANCE);
    }

    @Override
    public final Node minusKey(Node.NodeKey nodeKey) {
        Node node = this;
        nodeKey.getClass();
        if (nodeKey instanceof SubKey) {
            SubKey subKey = (SubKey) nodeKey;
            Node.NodeKey key = this.key;
            // A sub key matches only if it is this element's key or is built on it. Its safeCast
            // then decides: a null cast leaves the context unchanged, and a non-null one removes
            // this element.
            if (key != subKey && subKey.baseKey != key) {
                return this;
            }
            if ((Node.KeyedNode) subKey.safeCast.invoke(this) == null) {
                return node;
            }
        } else if (InterceptorKey.INSTANCE != nodeKey) {
            return node;
        }
        // Reached only for a matching sub key whose cast succeeded or for the plain interceptor
        // key, so nothing of the context remains.
        node = EmptyNode.INSTANCE;
        return node;
    }

    @Override
    public final Node.KeyedNode get(Node.NodeKey nodeKey) {
        nodeKey.getClass();
        if (nodeKey instanceof SubKey) {
            SubKey subKey = (SubKey) nodeKey;
            Node.NodeKey key = this.key;
            if (key != subKey && subKey.baseKey != key) {
                return null;
            }
            // For a sub key the result is whatever its safeCast returns for this dispatcher, and a
            // failed cast gives null.
            Node.KeyedNode keyedNode = (Node.KeyedNode) subKey.safeCast.invoke(this);
            if (keyedNode != null) {
                return keyedNode;
            }
        } else if (InterceptorKey.INSTANCE == nodeKey) {
            return this;
        }
        return null;
    }

    @Override
    public final void releaseInterceptedContinuation(Continuation continuation) {
        continuation.getClass();
        // The cast assumes the continuation came from interceptContinuation on a dispatcher.
        DispatchingContinuation dispatching = (DispatchingContinuation) continuation;
        Unsafe unsafe;
        long offset;
        // Wait until the state is no longer claimed
        do {
            unsafe = UnsafeHolder.UNSAFE;
            offset = DispatchingContinuation.STATE_OFFSET;
        } while (unsafe.getObjectVolatile(dispatching, offset) == StateMarkers.CLAIMED);
        // The slot is read again after the loop. Only a cancellable continuation found there has a
        // claim to release; any other state is left alone.
        Object state = unsafe.getObjectVolatile(dispatching, offset);
        CancellableContinuationBase cancellable;
        if (state instanceof CancellableContinuationBase) {
            cancellable = (CancellableContinuationBase) state;
        } else {
            cancellable = null;
        }
        if (cancellable != null) {
            cancellable.releaseClaim();
        }
    }

    @Override
    public final DispatchingContinuation interceptContinuation(InterceptedContinuation continuation) {
        return new DispatchingContinuation(this, continuation);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + '@' + DebugStrings.hexAddress(this);
    }

    public abstract void dispatch(Node node, Runnable runnable);

    public boolean isDispatchNeeded(Node node) {
        // Only the unconfined dispatcher skips dispatching; every other subclass dispatches unless
        // it overrides this method.
        return this instanceof UnconfinedDispatcher ? false : true;
    }

    public CoroutineDispatcher limitedParallelism(int i) {
        // The count is validated before a BoundedDispatcher wrapping this dispatcher is created.
        Parallelism.checkParallelism(i);
        return new BoundedDispatcher(this, i);
    }
}
