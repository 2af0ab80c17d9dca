/*
 * Client-side Binder proxy that forwards one broker request to a remote service. z0 writes the
 * interface token, the callbacks binder, a presence marker and the request into a parcel, sends
 * transaction code 46, and rethrows any exception the reply carries, unchecked.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class GmsServiceBrokerProxy implements pv3 {

    public final IBinder remote;

    public GmsServiceBrokerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    @Override
    public final void z0(h3a callbacks, oi3 request) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                data.writeStrongBinder(callbacks);
                // A 1 before the request marks it as non-null, in the usual AIDL layout for a
                // nullable parcelable.
                data.writeInt(1);
                ParcelCreatorFactory.writeToParcel(request, data, 0);
                remote.transact(46, data, reply, 0);
                reply.readException();
            } finally {
                // Both parcels are recycled here even when transact or readException throws.
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as RemoteException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
