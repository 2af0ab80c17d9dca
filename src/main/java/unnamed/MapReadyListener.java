/*
 * Map-ready callback shared by two fragments, with mode selecting which one it serves.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.cyvabex.app.Bag.StorePickupFragment;
import com.cyvabex.app.Main.ui.perfil.store.StoresDetailFragment;

public final class MapReadyListener implements MapReadyCallback {

    public final int mode;
    public final Fragment fragment;

    public MapReadyListener(Fragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onMapReady(ServiceAdapter map) {
        // Mode 0 is for StorePickupFragment; every other value casts the fragment to
        // StoresDetailFragment.
        switch (mode) {
            case 0:
                StorePickupFragment fragment = (StorePickupFragment) this.fragment;
                // A fragment that is no longer attached to an activity is skipped, so setUpMap
                // never runs without an activity.
                if (fragment.getActivity() == null) {
                    return;
                }
                fragment.map = map;
                fragment.setUpMap();
                return;
            default:
                StoresDetailFragment fragment2 = (StoresDetailFragment) this.fragment;
                // Commas become dots so that "19,43" parses as 19.43; an unparsable coordinate
                // throws NumberFormatException.
                LatLng latLng = new LatLng(Double.parseDouble(fragment2.store.getLatitude().replace(",", ".")), Double.parseDouble(fragment2.store.getLongitude().replace(",", ".")));
                MapMarkerOptions markerOptions = new MapMarkerOptions();
                markerOptions.position = latLng;
                markerOptions.title = fragment2.store.getName();
                markerOptions.icon = MarkerIconFactory.createIcon();
                // Adds a marker at the store's position with its name as the title, then sends a
                // camera update built from that position and 15.0f.
                map.wrapRemoteResult(markerOptions);
                map.sendToService(fpa.a(latLng, 15.0f));
        }
    }
}
