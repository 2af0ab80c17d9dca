/*
 * Marker type for a Binder-based service interface; it adds nothing to IInterface.
 */
package unnamed;

import android.os.IInterface;

public interface AidlService extends IInterface
{
}
