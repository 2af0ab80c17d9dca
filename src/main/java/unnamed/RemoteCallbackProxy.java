/*
 * Binder proxy whose e sends the result of L0 through O0; constructor arguments go straight to
 * co9.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

public final class RemoteCallbackProxy extends co9 implements u2a {
    @Override
    public final void e() throws RemoteException {
        this.O0(this.L0());
    }

    public RemoteCallbackProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
