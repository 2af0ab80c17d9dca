/*
 * Base for a listener registered with a ServiceClient. Subclasses decide when they are ready and
 * how a result is dispatched, and release detaches the listener from its owner.
 */
package unnamed;

import android.os.Bundle;

public abstract class ManagedListener {

    public final Bundle args;
    public boolean done;

    public final ServiceClient parent;

    public Boolean active;
    public final int requestCode;
    public final ServiceClient source;

    public ManagedListener(ServiceClient owner, int requestCode, Bundle args) {
        // Both fields point to the same owner.
        this.source = this.parent = owner;
        this.active = Boolean.TRUE;
        this.done = false;
        this.requestCode = requestCode;
        this.args = args;
    }

    /**
     * Clears active under this object's lock, then leaves the owner's pending list under that
     * list's lock; the two locks are taken one after the other, never nested.
     */
    public final void release() {
        synchronized (this) {
            this.active = null;
        }

        ServiceClient owner = this.source;

        synchronized (owner.pendingListeners) {
            this.source.pendingListeners.remove(this);
        }
    }

    public abstract void dispatch(Result result);

    public abstract boolean isReady();
}
