/*
 * Mutable state object whose two constructors fill different fields. The five-argument constructor
 * records only the flags, owner and lock, leaving cache and pendingQueue null until
 * ensureInitialized creates an ArrayDeque and a PendingQueue. The camera constructor derives
 * retryCount, stores MutableValue objects in lock and cache, and registers a SessionListener on
 * the session manager.
 */
package unnamed;

import java.util.ArrayDeque;

public class TaskState {

    public boolean enabled;
    public boolean visible;
    public final Object owner;
    public final Object lock;
    public Object cache;
    public Object pendingQueue;
    public int retryCount;

    public void reset() {
        // cache must hold an ArrayDeque, which ensureInitialized provides. If cache is null or a
        // MutableValue, the cast or the clear throws.
        ArrayDeque<Request> pendingRequests = (ArrayDeque<Request>) this.cache;
        pendingRequests.clear();
        PendingQueue retryQueue = (PendingQueue) this.pendingQueue;
        retryQueue.clear();
    }

    public boolean accepts(Request resource, Request batch) {
        return true;
    }

    public void ensureInitialized() {
        // Only fills fields that are still null, so repeated calls keep the existing queues.
        if (this.cache == null) this.cache = new ArrayDeque<Request>(4);
        if (this.pendingQueue == null) this.pendingQueue = new PendingQueue();
    }

    public TaskState(boolean enabled, boolean visible, BinaryCombiner owner, LockHandle lock, ParentRef kind) {
        this.enabled = enabled;
        this.visible = visible;
        this.owner = owner;
        this.lock = lock;
    }

    public TaskState(CameraSessionManager token, CameraConfig cache, CallbackExecutor initialCapture) {
        final boolean batchingSupported = CameraFeatures.isSupported(new DeliveryHolder(3, cache));

        boolean longCacheEnabled = cache.isAvailable();
        this.owner = token;
        // The retry limit is used only when batching is supported and the config is available.
        // Support without availability, for example, gives 0.
        this.retryCount = batchingSupported && longCacheEnabled ? cache.getRetryLimit() : 0;
        this.lock = new MutableValue(Integer.valueOf(0));

        this.cache = new MutableValue(Integer.valueOf(this.retryCount));
        token.addListener(new SessionListener(this));
    }
}
