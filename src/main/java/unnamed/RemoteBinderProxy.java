/*
 * Binder proxy that hands its binder, interface descriptor and int straight to ProxyBase.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteBinderProxy extends ProxyBase {
    public RemoteBinderProxy(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }
}
