/*
 * Checks the store locator reached from Perfil, with location refused and granted, through its two
 * lists, a store's detail and the StoreViewModel behind them. openStores signs in and opens the
 * screen; names lays out a RecyclerView so its rows can be read. Tests then deny or pre-grant
 * location and assert on listed names, started intents and the view model's store list.
 */
package com.cyvabex.th.contact;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.th.Main.ui.perfil.store.viewModel.StoreViewModel;

import com.cyvabex.th.Main.ui.perfil.PerfilFragment;
import com.cyvabex.th.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The store locator: nearby stores (the device's location), keyword search, and a store's detail. */
@RunWith(RobolectricTestRunner.class)
public class StoresTest extends SignedInTest {

    /** The stores screen from Perfil. */
    void openStores() throws Exception {
        signIn("ana@example.com", "Secreto1!");
        ((PerfilFragment) current()).onSelection(new Pair<>(10, "Tiendas"));
        waitForDestination(R.id.storesFragment);
    }

    List<String> names(int recyclerId) {
        // Returns the names in adapter order, and an empty list while no adapter is set, so waits
        // keep polling.
        RecyclerView list = current().getView().findViewById(recyclerId);
        List<String> out = new ArrayList<>();
        if (list.getAdapter() == null) return out;
        // Measuring and laying out binds holders; without a layout
        // findViewHolderForAdapterPosition returns null. The 4000-pixel height leaves room for the
        // four rows used here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.txtLocation)).getText().toString());
        }
        return out;
    }

    @Test
    public void withoutLocationEveryStoreIsListedAndItsDetailDialsAndOpensWhatsApp() throws Exception {
        openStores();
        // the app asks for location; the user refuses
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, shadowOf(navigation).getLastRequestedPermission().requestedPermissions[0]);
        // The refusal of both location permissions is delivered straight to the fragment, as the
        // system dialog would.
        current().onRequestPermissionsResult(101, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // With no location all four stores are listed, "Alvera Centro" first.
        waitFor(() -> names(R.id.rvStoreNear).size() == 4);
        assertEquals("Alvera Centro", names(R.id.rvStoreNear).get(0));
        RecyclerView list = current().getView().findViewById(R.id.rvStoreNear);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        waitForDestination(R.id.storesDetailFragment);
        assertEquals("Calle Los Fresnos 120, Granada", text(R.id.txtAddress));
        click(R.id.txtPhone);
        // getNextStartedActivity removes the intent it returns, so the next call sees the WhatsApp
        // one.
        Intent dial = shadowOf(navigation).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550000001", dial.getData().toString());
        click(R.id.txtWhatsApp);
        Intent whatsApp = shadowOf(navigation).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, whatsApp.getAction());
        assertEquals("https://wa.me/525550000001", whatsApp.getData().toString());
    }

    @Test
    public void withoutLocationAKeywordListsItsStoresInTheSearchList() throws Exception {
        openStores();
        current().onRequestPermissionsResult(101, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        waitFor(() -> names(R.id.rvStoreNear).size() == 4);
        ((AutoCompleteTextView) current().getView().findViewById(R.id.tilSearchStore)).setText("Coyoacán");
        waitFor(() -> names(R.id.rvSearch).size() == 1);
        // The one hit, "Alvera Sur", lacks the keyword in its name, so the match comes from
        // another store field.
        assertEquals("Alvera Sur", names(R.id.rvSearch).get(0));
    }

    @Test
    public void withLocationTheDeviceIsAskedAndAKeywordSearchesTheStores() throws Exception {
        // Granted before the screen opens, so it finds the permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        openStores();
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // the network provider is asked for updates (the fused provider's answer is the device's)
        waitFor(() -> !shadowOf(manager).getLocationRequests(LocationManager.NETWORK_PROVIDER).isEmpty());

        // Taken from the activity's store; the waits below read its LiveData value directly.
        StoreViewModel stores = new ViewModelProvider(navigation).get(StoreViewModel.class);
        waitFor(() -> stores.responseStore.getValue() != null && stores.responseStore.getValue().size() == 4);
        ((AutoCompleteTextView) current().getView().findViewById(R.id.tilSearchStore)).setText("poniente");
        // Checked right after setText with no wait, so the search list becomes visible at once.
        assertEquals(View.VISIBLE, current().getView().findViewById(R.id.rvSearch).getVisibility());
        waitFor(() -> stores.responseStore.getValue().size() == 1);
        // The lowercase keyword found an uppercase name; the latitude is held as a string.
        assertEquals("ALVERA PONIENTE", stores.responseStore.getValue().get(0).getName());
        assertEquals("20.71", stores.responseStore.getValue().get(0).getLatitude());
        ((AutoCompleteTextView) current().getView().findViewById(R.id.tilSearchStore)).setText("tijuana");
        // A keyword with no match empties the list rather than keeping the last result.
        waitFor(() -> stores.responseStore.getValue().isEmpty());
    }
}
