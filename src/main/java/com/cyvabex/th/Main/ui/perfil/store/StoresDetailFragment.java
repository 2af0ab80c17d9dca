/*
 * Shows one store's details from a StoreModel passed in the fragment arguments under the key
 * "store". onCreate reads that model, and onCreateView inflates the layout, hides the activity's
 * bottom navigation bar, fills the text fields, and wires tap handlers for WhatsApp, phone and
 * back. It then requests the nested map asynchronously, and the callback places a marker at the
 * store's coordinates. Every step reads the shared store field, and onCreateView uses it without a
 * null check, so the arguments must carry the model before the view is built.
 */
package com.cyvabex.th.Main.ui.perfil.store;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.Store.StoreModel;

import org.apache.commons.lang3.text.WordUtils;

public class StoresDetailFragment extends Fragment {
    /**
     * Set only in onCreate; read by onCreateView, both click handlers and the map callback.
     */
    StoreModel store;

    ImageView topNavBar;

    TextView topNavBarTitle;

    TextView txtName;

    TextView txtType;

    TextView txtAddress;

    TextView txtCity;

    TextView txtPhone;

    TextView txtWhatsapp;

    TextView txtSchelur;

    ImageView phoneLogo;

    ImageView scheduleLogo;

    ImageView whatsappLogo;

    View host_fragment;

    NavigationActivity navigationActivity;
    /**
     * Bottom bar of the hosting NavigationActivity, hidden while this view is created.
     */
    BottomNavigationView nav_view;
    public StoresDetailFragment() {
        // Required empty public constructor
    }
    /**
     * Runs once the map is ready, which is after onCreateView has requested it through
     * getMapAsync.
     */
    private OnMapReadyCallback callback = new OnMapReadyCallback() {

        @Override
        public void onMapReady(GoogleMap googleMap) {
            //This is were you can add markers or lines, add listeners or move the camera.
            LatLng sydney;
            try {
                // Coordinates arrive as strings that may use a comma as the decimal separator, so
                // "-33,86" becomes "-33.86" and parses to -33.86. A null coordinate or non-numeric
                // text is caught, logged and ends the callback with no marker and no camera move.
                sydney = new LatLng(Double.parseDouble(store.getLatitude().replace(",",".")), Double.parseDouble(store.getLongitude().replace(",",".")) );
            } catch (NullPointerException | NumberFormatException e) {
                Log.d("Exception", e.toString());
                return;
            }
            MarkerOptions markerOptions = new MarkerOptions().position(sydney).title(store.getName());
            markerOptions.icon(BitmapDescriptorFactory
                    .fromResource(R.drawable.combined_shape));
            googleMap.addMarker(markerOptions);

            // Centres the camera on the marker at zoom level 15 in one jump, without animation.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(sydney, 15));

        }
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The cast assumes the serialized value under "store" is a StoreModel.
            store = (StoreModel)getArguments().getSerializable("store");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_stores_detail, container, false);
        // The cast fails if the host is not a NavigationActivity, while a null activity passes
        // through it, hence the null check below.
        navigationActivity = (NavigationActivity) getActivity();
        host_fragment=v.findViewById(R.id.nav_host_fragment);



        if(navigationActivity!=null) {
            nav_view=navigationActivity.findViewById(R.id.nav_view);
            if(nav_view!=null)
                nav_view.setVisibility(View.GONE);
        }

        topNavBar = v.findViewById(R.id.top_navigation_bar_back_icon);
        topNavBarTitle = v.findViewById(R.id.top_navigation_bar_title);
        txtName = v.findViewById(R.id.txtName);
        txtType = v.findViewById(R.id.txtType);
        txtAddress = v.findViewById(R.id.txtAddress);
        txtCity = v.findViewById(R.id.txtCity);
        txtPhone = v.findViewById(R.id.txtPhone);
        txtWhatsapp = v.findViewById(R.id.txtWhatsApp);
        whatsappLogo = v.findViewById(R.id.imageView11);
        phoneLogo = v.findViewById(R.id.imageView10);
        scheduleLogo = v.findViewById(R.id.imageView9);
        txtSchelur = v.findViewById(R.id.txtSchelur);
        topNavBarTitle.setText(R.string.Detalle_tienda);
        if (store.getName() != null)
            txtName.setText(WordUtils.capitalizeFully(store.getName().toLowerCase()).replace("Guess","GUESS"));
        if (store.getTypeStore() != null)
            txtType.setText(WordUtils.capitalizeFully(store.getTypeStore().toLowerCase()).replace("Guess","GUESS"));
        if (store.getAddress() != null)
            txtAddress.setText(store.getAddress());
        if (store.getCity() != null)
            txtCity.setText(store.getCity());
        if (store.getPhone() != null)
            txtPhone.setText(store.getPhone());
        else {
            // With no phone, the number and its icon are both hidden.
            txtPhone.setVisibility(View.GONE);
            phoneLogo.setVisibility(View.GONE);
        }
        if (store.getHorario() != null)
            txtSchelur.setText(store.getHorario());
        else {
            txtSchelur.setVisibility(View.GONE);
            scheduleLogo.setVisibility(View.GONE);
        }

        if (store.getWhatsapp() != null) {
            txtWhatsapp.setVisibility(View.VISIBLE);
            whatsappLogo.setVisibility(View.VISIBLE);
            // The stored WhatsApp value is used as-is as the URI for ACTION_VIEW. Any failure,
            // such as no app to handle it, is silently swallowed.
            v.findViewById(R.id.txtWhatsApp).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent openURL = new Intent(android.content.Intent.ACTION_VIEW);
                        openURL.setData(Uri.parse(store.getWhatsapp()));
                        startActivity(openURL);
                    } catch (Exception e) {

                    }
                }
            });
        }
        else {
            txtWhatsapp.setVisibility(View.GONE);
            whatsappLogo.setVisibility(View.GONE);
        }
        // The underline and click handler are applied even when the phone row was hidden above.
        txtPhone.setPaintFlags(txtPhone.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txtPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.fromParts("tel", txtPhone.getText().toString(), null));
                    startActivity(intent);

                } catch (Exception e) {

                    Log.d("Exception",e.toString());
                }

            }

        });
        topNavBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegates to the activity's back handling. This assumes the fragment is still
                // attached when tapped.
                getActivity().onBackPressed();
            }
        });


        // The map lives in a child fragment inside this layout, so it is looked up through the
        // child fragment manager. If it is not found, the map callback never runs.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(callback);
        }

        return v;
    }
}
