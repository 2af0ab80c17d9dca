/*
 * Shows the details of one store taken from the fragment arguments under "store". On creation it
 * hides the activity's bottom navigation and fills the name, type, address and city fields. It
 * hides the phone and schedule rows together with their icons when those values are missing, and
 * shows the WhatsApp row only when a number exists. It then underlines the phone, attaches the
 * back, phone and WhatsApp actions, and asks the embedded map fragment for its map through
 * mapCallback.
 */
package com.cyvabex.app.Main.ui.perfil.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.gs.R;

import unnamed.ClickListenerFactory;
import unnamed.StoreActionListener;
import unnamed.StoreLocation;
import unnamed.StoreMapCallback;
import unnamed.TextFormatter;

public class StoresDetailFragment extends Fragment {
    public NavigationActivity activity;
    public ImageView backIcon;
    public TextView addressText;
    public TextView nameText;
    public TextView cityText;
    public TextView typeText;
    public TextView scheduleText;
    public TextView phoneText;
    public TextView whatsAppText;
    public ImageView whatsAppIcon;
    public ImageView phoneIcon;
    public ImageView scheduleIcon;
    public TextView titleText;
    public StoreLocation store;
    public View mapContainer;
    /**
     * One callback instance per fragment, created with index 1. It is handed to getMapAsync when
     * the map fragment exists.
     */
    public final StoreMapCallback mapCallback = new StoreMapCallback(this,1);

    public StoresDetailFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getArguments() != null) {
            // store is only set when arguments exist, yet onCreateView reads it without a null
            // check, so the fragment must be created with a "store" argument.
            this.store = (StoreLocation)this.getArguments().getSerializable("store");
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_stores_detail, container, false);
        this.activity = (NavigationActivity) this.getActivity();
        this.mapContainer = rootView.findViewById(R.id.nav_host_fragment);
        // Hides the bottom navigation of the host activity; StoresFragment.onResume makes it
        // visible again.
        if (this.activity != null) {
            BottomNavigationView navView = this.activity.findViewById(R.id.nav_view);
            if (navView != null) {
                navView.setVisibility(View.GONE);
            }
        }

        this.backIcon = rootView.findViewById(R.id.top_navigation_bar_back_icon);
        this.titleText = rootView.findViewById(R.id.top_navigation_bar_title);
        this.addressText = rootView.findViewById(R.id.txtAddress);
        this.nameText = rootView.findViewById(R.id.txtName);
        this.cityText = rootView.findViewById(R.id.txtCity);
        this.typeText = rootView.findViewById(R.id.txtType);
        this.scheduleText = rootView.findViewById(R.id.txtSchelur);
        this.phoneText = rootView.findViewById(R.id.txtPhone);
        this.whatsAppText = rootView.findViewById(R.id.txtWhatsApp);
        this.whatsAppIcon = rootView.findViewById(R.id.imageView11);
        this.phoneIcon = rootView.findViewById(R.id.imageView10);
        this.scheduleIcon = rootView.findViewById(R.id.imageView9);
        this.titleText.setText(R.string.Detalle_tienda);
        if (this.store.getName() != null) {
            // The name is lowercased before capitalizeWords. replace is case-sensitive, so only
            // the exact text "Guess" in the result becomes "GUESS", e.g. "Guess Centro" becomes
            // "GUESS Centro".
            String formattedName = TextFormatter.capitalizeWords(this.store.getName().toLowerCase()).replace("Guess", "GUESS");
            this.nameText.setText(formattedName);
        }

        if (this.store.getType() != null) {
            String formattedType = TextFormatter.capitalizeWords(this.store.getType().toLowerCase()).replace("Guess", "GUESS");
            this.typeText.setText(formattedType);
        }

        if (this.store.getAddress() != null) {
            this.addressText.setText(this.store.getAddress());
        }

        if (this.store.getCity() != null) {
            this.cityText.setText(this.store.getCity());
        }

        // A null phone hides both the text and its icon. The underline and click listener below
        // are still applied to the hidden view.
        if (this.store.getPhone() != null) {
            this.phoneText.setText(this.store.getPhone());
        } else {
            this.phoneText.setVisibility(View.GONE);
            this.phoneIcon.setVisibility(View.GONE);
        }

        if (this.store.getSchedule() != null) {
            this.scheduleText.setText(this.store.getSchedule());
        } else {
            this.scheduleText.setVisibility(View.GONE);
            this.scheduleIcon.setVisibility(View.GONE);
        }

        // Visibility is set in both branches, so the layout's default does not matter. The click
        // listener is attached to a fresh lookup of the same txtWhatsApp view.
        if (this.store.getWhatsApp() != null) {
            this.whatsAppText.setVisibility(View.VISIBLE);
            this.whatsAppIcon.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.txtWhatsApp).setOnClickListener(new StoreActionListener(this,0));
        } else {
            this.whatsAppText.setVisibility(View.GONE);
            this.whatsAppIcon.setVisibility(View.GONE);
        }

        // Underline the phone number
        this.phoneText.setPaintFlags(this.phoneText.getPaintFlags() | 8);
        // The phone listener is attached whether or not a phone number exists.
        this.phoneText.setOnClickListener(new StoreActionListener(this,1));
        this.backIcon.setOnClickListener(new ClickListenerFactory(21,this));
        // The map fragment is looked up in the child fragment manager. If the layout has no
        // R.id.map fragment, mapCallback is never called.
        SupportMapFragment mapFragment = (SupportMapFragment) this.getChildFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this.mapCallback);
        }

        return rootView;
    }

}
