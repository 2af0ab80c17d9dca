/*
 * Marker interface for Android binder interfaces, adding nothing to IInterface.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteInterface2 extends IInterface {
}
