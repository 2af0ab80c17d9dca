/*
 * Returns a NetworkListenerRegistration for the listener when ACCESS_NETWORK_STATE is granted
 * (checkSelf returns 0), and a NoOpMonitor otherwise.
 */
package unnamed;

import android.content.Context;

public final class NetworkMonitorFactory implements MonitorFactory {
   @Override
   public final ObservableBooleanSource createMonitor(Context ctx, ConnectionListener listener) {
      return Permissions.checkSelf(ctx, "android.permission.ACCESS_NETWORK_STATE") == 0 ? new NetworkListenerRegistration(ctx, listener) : new NoOpMonitor();
   }
}
