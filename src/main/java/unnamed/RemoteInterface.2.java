package unnamed;

import android.os.IInterface;

/**
 * Marker type; it adds no methods to IInterface.
 */
public interface RemoteInterface extends IInterface {}
