/*
 * Binder proxy for TypedListService. It writes the list into a request parcel obtained from
 * RemoteProxy and passes that parcel to performTransact.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public final class TypedListProxy extends RemoteProxy implements TypedListService {
    public TypedListProxy(IBinder remote, String name, int caps) {
        super(remote, name, caps);
    }

    @Override
    public final void sendTypedList(List data) throws RemoteException {
        Parcel callParcel = obtainRequestParcel();
        callParcel.writeTypedList(data);
        performTransact(callParcel);
    }
}
