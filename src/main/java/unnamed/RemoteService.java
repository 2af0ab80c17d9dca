/*
 * Binder interface type adding no methods beyond IInterface.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteService extends IInterface {
}
