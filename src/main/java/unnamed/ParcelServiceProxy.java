/*
 * Client-side binder proxy that marshals arguments into a Parcel and sends them as a numbered
 * transaction. Both methods write an interface, a string, an int and a second interface in that
 * order, which the remote side must read in the same order. They differ only in the transaction
 * code, 2 or 3. The reply's strong binder is wrapped through WrappedObjectStub.asInterface.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ParcelServiceProxy extends BaseBinderProxy
{
    public ParcelServiceProxy(IBinder iBinder, String s, int i)
    {
        super(iBinder, s, i);
    }

    public final WrappedObject findPlace(WrappedObjectStub wrapper, String address, int maxResults, WrappedObjectStub otherWrapper)
            throws RemoteException
    {
        Parcel data = obtainData();
        ParcelHelper.writeInterface(data, wrapper);
        data.writeString(address);
        data.writeInt(maxResults);
        ParcelHelper.writeInterface(data, otherWrapper);
        Parcel reply = transact(data, 2);
        // The binder must be read before recycle returns the reply Parcel to the pool.
        WrappedObject result = WrappedObjectStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final WrappedObject findPlaceLegacy(WrappedObjectStub wrapper, String parameter, int callback, WrappedObjectStub otherWrapper)
            throws RemoteException
    {
        Parcel data = obtainData();
        ParcelHelper.writeInterface(data, wrapper);
        data.writeString(parameter);
        data.writeInt(callback);
        ParcelHelper.writeInterface(data, otherWrapper);
        Parcel reply = transact(data, 3);
        WrappedObject result = WrappedObjectStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
