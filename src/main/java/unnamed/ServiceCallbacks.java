/*
 * Binder interface whose three calls each return a boolean and may throw RemoteException across
 * processes: registering a RequestCallback, registering it with a Uri, and a warm-up request.
 */
package unnamed;

import android.net.Uri;
import android.os.IInterface;
import android.os.RemoteException;

public interface ServiceCallbacks extends IInterface {
    boolean registerCallback(final RequestCallback callback) throws RemoteException;

    boolean registerCallbackWithUri(final RequestCallback callback, final Uri data) throws RemoteException;

    boolean warmUp() throws RemoteException;
}
