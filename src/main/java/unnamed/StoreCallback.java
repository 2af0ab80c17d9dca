/*
 * Callbacks for StoresFragment. A location result filters, labels and sorts the fragment's stores.
 * A store selection opens its detail screen. An API error with a resolvable status starts that
 * resolution. Results are written into the fragment's fields and methods, so storeList,
 * distanceFormat, logger and navActivity must be set before these callbacks fire.
 */
package unnamed;

import android.content.IntentSender;
import android.location.Location;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.cyvabex.app.Main.ui.perfil.store.StoresFragment;
import com.cyvabex.gs.R;

import java.util.ArrayList;
import java.util.Collections;

public final class StoreCallback implements ResultHandler2, ErrorCallback, ResolutionListener {

    public final int kind;
    public final StoresFragment fragment;

    public StoreCallback(StoresFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onLocationChanged(Object obj) {
        Location location = (Location) obj;
        StoresFragment fragment = this.fragment;
        if (location != null) {
            fragment.userLocation = location;
            ArrayList arrayList = new ArrayList();
            double latitude = fragment.userLocation.getLatitude();
            double longitude = fragment.userLocation.getLongitude();
            // Coordinates are strings that may use a decimal comma, so "-34,6" parses as -34.6. A
            // store whose coordinates are null or fail to parse is dropped by the catch and never
            // shown.
            for (StoreLocation store : (ArrayList<StoreLocation>) fragment.storeList) {
                try {
                    double storeLatitude = Double.parseDouble(store.getLatitude().replace(",", "."));
                    double storeLongitude = Double.parseDouble(store.getLongitude().replace(",", "."));
                    double distance = fragment.distanceKm(latitude, longitude, storeLatitude, storeLongitude).floatValue();
                    store.setDistance(fragment.distanceFormat.format(distance) + " km");
                    // Stores within 25 km are kept, and all stores are kept while a search is
                    // active. For example, a store 25.4 km away still gets its label but is left
                    // out when not searching.
                    if (fragment.isSearching || distance <= 25.0d) {
                        arrayList.add(store);
                    }
                } catch (Exception ignored) {
                }
            }
            Collections.sort(arrayList, new DistanceComparator(21));
            fragment.showStores(arrayList);
        } else {
            // A null location falls back to the fragment's own sortStoresByDistance.
            fragment.sortStoresByDistance();
        }
    }

    @Override
    public void handle(StoreLocation store) {
        // Both kinds do the same thing: log the selection, then navigate to the detail screen with
        // the store under the "store" key.
        switch (kind) {
            case 0:
                Bundle bundle = new Bundle();
                bundle.putSerializable("store", store);
                fragment.logger.logSelection(store);
                fragment.navActivity.navController.navigate(R.id.action_storesFragment_to_storesDetailFragment, bundle, null);
                break;
            default:
                bundle = new Bundle();
                bundle.putSerializable("store", store);
                fragment.logger.logSelection(store);
                fragment.navActivity.navController.navigate(R.id.action_storesFragment_to_storesDetailFragment, bundle, null);
                break;
        }
    }

    @Override
    public void onError(Exception exc) {
        androidx.fragment.app.Fragment fragment = this.fragment;
        // Only an ApiStatusException has a status that can start a resolution. Other errors, and a
        // failed intent send, are ignored.
        if (!(exc instanceof ApiStatusException)) {
            return;
        }
        try {
            BaseApiException apiException = (ApiStatusException) exc;
            FragmentActivity activity = fragment.getActivity();
            apiException.status.startResolution(activity);
        } catch (IntentSender.SendIntentException ignored) {
        }
    }
}
