/*
 * Handles a remote service connection by pinging the service, then publishing the connected
 * launcher in a static field and notifying listeners. State lives in static fields, so all
 * instances share one launcher and one client.
 */
package unnamed;

import android.content.ComponentName;
import android.os.RemoteException;

import java.util.concurrent.locks.ReentrantLock;

public final class RemoteServiceConnection extends ServiceConnectionBase {

    public static ApiClient client;

    public static ActivityLauncher launcher;

    public static final ReentrantLock lock = new ReentrantLock();

    @Override
    public final void onServiceConnected(ComponentName componentName, ActivityLauncher launcher) {
        // Throws NullPointerException at once if the component name is null.
        componentName.getClass();
        try {
            ((ServiceCallbacks) launcher.service).ping();
        } catch (RemoteException unused) {
        }
        // The launcher is stored even when the ping failed, because the RemoteException is
        // swallowed above.
        RemoteServiceConnection.launcher = launcher;
        ConnectionNotifier.onConnected();
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        componentName.getClass();
    }
}
