/*
 * Abstract base that joins the ServiceBinder contract with Android's ServiceConnection callbacks
 * and adds no members.
 */
package unnamed;

import android.content.ServiceConnection;

public abstract class AbstractServiceConnection implements ServiceBinder, ServiceConnection {
}
