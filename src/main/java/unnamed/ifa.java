/*
 * Binder client for the Google Play services measurement service, built on j50. It names the
 * service's interface descriptor and start action, and turns a raw IBinder into an interface
 * object. j() returns a fixed number. Every constructor argument goes unchanged to the superclass.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class ifa extends j50 {
	@Override
	public final int j() {
		return 12451000;
	}

	@Override
	public final IInterface q(IBinder iBinder) {
        // A null binder gives a null interface rather than a wrapper.
        if (iBinder == null) {
            return null;
        }
       	// By the Android Binder contract, queryLocalInterface returns the local object when the
       	// service lives in the same process; that object is used directly if it is an ida, and
       	// otherwise the binder is wrapped in a qca.
       	IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
        if (iInterface instanceof ida) {
            return (ida) iInterface;
        }
        return new qca(iBinder);
	}

	@Override
	public final String w() {
		// This descriptor must match the one passed to queryLocalInterface in q, or local lookup
		// would miss.
		return "com.google.android.gms.measurement.internal.IMeasurementService";
	}

	@Override
	public final String x() {
		return "com.google.android.gms.measurement.START";
	}

	public ifa(Context context, Looper looper, xbb clientSettings, rk3 availability, int clientProtocol, f50 connectionCallbacks, g50 onConnectionFailedListener, String clientName) {
        super(context, looper, clientSettings, availability, clientProtocol, connectionCallbacks, onConnectionFailedListener, clientName);
    }

}
