/*
 * Binder stub that answers a map marker-click callback for the store pickup screen. onTransact
 * handles only transaction code 1: it reads the marker's delegate binder, rejects a parcel with
 * unread bytes, and then reads the marker's tag as an index into the pickup-point list held in
 * dataHolder. If the tag is present, it shows the pickup layout when the info window is open, then
 * fills the store name, address and distance fields. It finishes by writing a zero result to the
 * reply.
 */
package unnamed;

import android.location.Location;
import android.os.BadParcelableException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.maps.model.LatLng;
import com.cyvabex.app.Bag.StorePickupFragment;

import java.util.ArrayList;

public final class MarkerClickListenerStub extends StubBase implements MarkerClickCallback {
    public final MarkerData dataHolder;

    public MarkerClickListenerStub(MarkerData markerData) {
        // The descriptor string identifies the Binder interface that this stub serves.
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener", 4);
        this.dataHolder = markerData;
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply) {
        // Other transaction codes are left unhandled by returning false.
        if (code != 1) {
            return false;
        }
        IBinder binder = parcel.readStrongBinder();
        MarkerDelegate markerDelegate;
        if (binder == null) {
            markerDelegate = null;
        } else {
            // A same-process binder yields its local MarkerDelegate directly; otherwise a proxy is
            // built to make the calls across Binder.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
            if (localInterface instanceof MarkerDelegate) {
                markerDelegate = (MarkerDelegate) localInterface;
            } else {
                markerDelegate = new MarkerDelegateProxy(binder, "com.google.android.gms.maps.model.internal.IMarkerDelegate", 5);
            }
        }
        // Leftover bytes mean the parcel does not match the expected layout, so the transaction
        // fails with BadParcelableException naming the unread size.
        int unreadSize = parcel.dataAvail();
        if (unreadSize > 0) {
            throw new BadParcelableException(ProtoRegistry.describe(unreadSize, "Parcel data not fully consumed, unread size: "));
        }
        // The delegate is null when the binder was null; it is checked here before any marker
        // call.
        Validator.checkNotNull(markerDelegate);
        MarkerData markerData = this.dataHolder;
        LatLng latLng = (LatLng) markerData.position;
        ArrayList<StoreEntry> arrayList = (ArrayList) markerData.pickupPoints;
        StorePickupFragment storePickupFragment = (StorePickupFragment) markerData.fragment;
        Object tag;
        // Each remote call that fails with RemoteException is logged and ends the transaction with
        // false, without writing a reply.
        try {
            tag = ObjectWrappers.unwrap(markerDelegate.getTag());
        } catch (RemoteException e) {
            RemoteErrorLogger.logException(e);
            return false;
        }
        // A marker without a tag skips every UI update but still gets the zero reply.
        if (tag != null) {
            Object indexValue;
            try {
                indexValue = ObjectWrappers.unwrap(markerDelegate.getTag());
            } catch (RemoteException e) {
                RemoteErrorLogger.logException(e);
                return false;
            }
            // The tag is read again and cast to Integer, giving the marker's index in the pickup
            // list; a non-Integer tag throws ClassCastException out of onTransact.
            int markerIndex = (Integer) indexValue;
            boolean infoWindowShown;
            try {
                infoWindowShown = markerDelegate.isInfoWindowShown();
            } catch (RemoteException e) {
                RemoteErrorLogger.logException(e);
                return false;
            }
            // Only when the info window is shown does the layout become VISIBLE (0) and the button
            // GONE (8); the button's listener is given the marker index.
            if (infoWindowShown) {
                ((ConstraintLayout) storePickupFragment.binding.pickupLayout).setVisibility(0);
                ((Button) storePickupFragment.binding.pickupButton).setVisibility(8);
                ((ConstraintLayout) storePickupFragment.binding.pickupLayout).setOnClickListener(new ButtonClickListener2(0, markerData));
                ((Button) storePickupFragment.binding.pickupButton).setOnClickListener(new ItemClickListener(markerIndex, 2, markerData));
            }
            String title;
            try {
                title = markerDelegate.getTitle();
            } catch (RemoteException e) {
                RemoteErrorLogger.logException(e);
                return false;
            }
            // The title is lowercased, normalized and formatted, and any "Guess" in the result is
            // shown upper-cased.
            String irregularStoreName = TextUtils2.normalize(title.toLowerCase());
            ((TextView) storePickupFragment.binding.storeNameText).setText(TextFormatter.format(irregularStoreName).replace("Guess", "GUESS"));
            // The address and distance fields are cleared first. Any failure here, such as an
            // index past the list end or missing coordinates, is swallowed and leaves the fields
            // not yet written empty.
            ((TextView) storePickupFragment.binding.storeAddressText).setText("");
            ((TextView) storePickupFragment.binding.storeDistanceText).setText("");
            try {
                ((TextView) storePickupFragment.binding.storeAddressText).setText(arrayList.get(markerIndex).getRecord().getAddress().getName());
                StoreEntry pickup = arrayList.get(markerIndex);
                if (pickup.getRecord().getAddress() != null) {
                    // Distance runs from the position held in dataHolder to the store's
                    // coordinates, whose list holds longitude at index 0 and latitude at index 1.
                    Location location = new Location("punto A");
                    location.setLatitude(latLng.latitude);
                    location.setLongitude(latLng.longitude);
                    Location location2 = new Location("punto B");
                    location2.setLatitude((Double) pickup.getRecord().getAddress().getCoordinates().get(1));
                    location2.setLongitude((Double) pickup.getRecord().getAddress().getCoordinates().get(0));
                    // distanceTo returns metres as a float, so dividing by 1000 gives kilometres;
                    // for example, 2350 m becomes 2.35 and is shown with the fragment's format
                    // plus " km".
                    pickup.setDistanceKm((double) (location.distanceTo(location2) / 1000.0f));
                    ((TextView) storePickupFragment.binding.storeDistanceText).setText(storePickupFragment.distanceFormat.format(pickup.getDistance()) + " km");
                } else {
                    ((TextView) storePickupFragment.binding.storeDistanceText).setText("");
                }
            } catch (Exception e) {
                // The message is read and dropped, so the exception does not stop the reply.
                e.getMessage();
            }
        }
        // The reply carries a no-exception header followed by a zero int as the result.
        reply.writeNoException();
        reply.writeInt(0);
        return true;
    }
}
