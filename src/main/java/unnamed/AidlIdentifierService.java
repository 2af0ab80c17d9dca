/*
 * Binder interface exposing a string identifier and an enabled flag across processes.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface AidlIdentifierService extends IInterface {
    String getIdentifier() throws RemoteException;

    boolean isEnabled() throws RemoteException;
}
