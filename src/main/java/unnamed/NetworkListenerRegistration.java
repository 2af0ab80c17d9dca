/*
 * Adds and removes a connectivity listener in the manager returned for the application context.
 * That manager registers one default-network callback when its first listener arrives and
 * unregisters it when the last one leaves. Both paths lock the manager, so the pending set and the
 * started flag change together.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

public final class NetworkListenerRegistration implements ObservableBooleanSource {
    public final Context appContext;
    public final ConnectivityListener listener;

    public NetworkListenerRegistration(Context context, ConnectivityListener connectivityListener) {
        // Keeps the application context rather than the given one, so the given context itself is
        // not retained.
        this.appContext = context.getApplicationContext();
        this.listener = connectivityListener;
    }

    @Override
    public void register() {
        TaskQueueManager manager;
        ConnectivityListener listener;
        manager = TaskQueueManager.getInstance(this.appContext);
        listener = this.listener;
        synchronized (manager) {
            manager.pending.add(listener);
            // pending is non-empty right after the add, so started is the real gate and the
            // callback is registered once however many listeners join.
            if (!manager.started && !manager.pending.isEmpty()) {
                NetworkCallbackHolder holder2 = manager.queue;
                boolean z = true;

                ConnectivityManagerSupplier supplier = holder2.connectivityManager;
                // Seeds the connected flag from the current active network before any callback
                // arrives.
                holder2.connected = ((ConnectivityManager) supplier.get()).getActiveNetwork() != null;
                try {
                    ((ConnectivityManager) supplier.get())
                            .registerDefaultNetworkCallback(holder2.callback);
                } catch (RuntimeException e) {
                    // A failed registration leaves started false, so the next register call tries
                    // again.
                    z = false;
                }
                manager.started = z;
            }
        }
    }

    @Override
    public void unregister() {
        TaskQueueManager manager;
        ConnectivityListener listener;
        manager = TaskQueueManager.getInstance(this.appContext);
        listener = this.listener;
        synchronized (manager) {
            manager.pending.remove(listener);
            // Unregisters only when registration had succeeded and the listener just removed was
            // the last one.
            if (manager.started && manager.pending.isEmpty()) {
                NetworkCallbackHolder holder = manager.queue;
                ((ConnectivityManager) holder.connectivityManager.get())
                        .unregisterNetworkCallback(holder.callback);
                manager.started = false;
            }
        }
    }

    @Override
    public void release() {
    }
}
