/*
 * Binder client for a remote advertising-ID service: each call obtains request and reply parcels,
 * writes the service's interface token, transacts by code (1 returns the ID string, 2 the
 * limit-tracking flag), rethrows any remote exception through readException, and recycles both
 * parcels in finally even when the transaction throws.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy implements IInterface {
	public final IBinder binder;

	public AdvertisingIdProxy(IBinder binder) {
		this.binder = binder;
	}

	public final String getAdvertisingId() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		String advertisingId;

		try {
			data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
			binder.transact(1, data, reply, 0);
			reply.readException();
			advertisingId = reply.readString();
		} finally {
			reply.recycle();
			data.recycle();
		}

		return advertisingId;
	}

	public final boolean isLimitAdTrackingEnabled() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		boolean isLimitAdTrackingEnabled;

		try {
			data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
			data.writeInt(1);
			binder.transact(2, data, reply, 0);
			reply.readException();
			// Any nonzero int in the reply counts as enabled.
			isLimitAdTrackingEnabled = reply.readInt() != 0;
		} finally {
			reply.recycle();
			data.recycle();
		}

		return isLimitAdTrackingEnabled;
	}

	@Override
	public final IBinder asBinder() {
        return this.binder;
	}
}
