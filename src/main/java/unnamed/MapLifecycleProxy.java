/*
 * Binder client proxy: each method packs its arguments into a Parcel from L0 and sends it to the
 * remote object under a fixed transaction code. Calls with no result go through N0, while F and a0
 * use J0, which returns a reply Parcel that they read and recycle. The codes must match what the
 * remote side dispatches on, so changing one sends the call to a different remote method.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

public final class MapLifecycleProxy extends co9 implements bw3 {
    public MapLifecycleProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }

    @Override
    public final void C0() {
        N0(L0(), 7);
    }

    @Override
    public final mw3 F(yz5 host, yz5 parent, Bundle bundle) throws RemoteException {
        Parcel data = L0();
        m0a.b(data, host);
        m0a.b(data, parent);
        m0a.a(data, bundle);
        // The reply holds a strong binder, which yz5.N0 wraps into the returned mw3; the reply is
        // recycled only after that read.
        Parcel reply = J0(data, 4);
        mw3 result = yz5.N0(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final void H0(Bundle bundle) {
        Parcel data = L0();
        m0a.a(data, bundle);
        N0(data, 3);
    }

    @Override
    public final void J() {
        N0(L0(), 5);
    }

    @Override
    public final void R(aw9 callback) {
        Parcel data = L0();
        m0a.b(data, callback);
        N0(data, 12);
    }

    @Override
    public final void V(yz5 host, GoogleMapOptions googleMapOptions, Bundle bundle) {
        Parcel data = L0();
        m0a.b(data, host);
        m0a.a(data, googleMapOptions);
        m0a.a(data, bundle);
        N0(data, 2);
    }

    @Override
    public final void X() {
        N0(L0(), 6);
    }

    @Override
    public final void a0(Bundle bundle) throws RemoteException {
        Parcel data = L0();
        m0a.a(data, bundle);
        Parcel reply = J0(data, 10);
        // A non-zero leading int means bundle data follows, and it is read into the caller's
        // bundle, which acts as an out-parameter; on zero the bundle is left as it was.
        if (reply.readInt() != 0) {
            bundle.readFromParcel(reply);
        }
        reply.recycle();
    }

    @Override
    public final void j() {
        N0(L0(), 8);
    }

    @Override
    public final void l() {
        N0(L0(), 16);
    }

    @Override
    public final void o() {
        N0(L0(), 15);
    }

    @Override
    public final void onLowMemory() {
        N0(L0(), 9);
    }
}
