/*
 * Lets the user pick a store for order pickup, either from a map with markers or from a list, and
 * saves the choice before leaving the screen. With no "pickupsO3" JSON argument, it gets the
 * device location, waits for the map, then observes the order LiveData on ResumeActivity's view
 * model. From that order it builds, sorts and shows the pickup SLAs as list rows and map markers.
 * With that argument, it shows only a list built from the parsed stock response. Either way, a
 * chosen store is saved to shared preferences and the fragment leaves through onBackPressed.
 */
package com.cyvabex.th.Bag;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.FacebookSdk;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.cyvabex.th.Bag.Adapter.PickupStoresAdapter;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.O3.response.LogisticsInfoStock;
import com.cyvabex.th.Services.API.Models.O3.response.ResponseStockO3;
import com.cyvabex.th.Services.API.Models.Orders.Order;
import com.cyvabex.th.Services.API.Models.Orders.PickupStoreInfo;
import com.cyvabex.th.Services.API.Models.Orders.Sla;
import com.cyvabex.th.Services.API.Models.User.Address;
import com.cyvabex.th.databinding.FragmentStorePickupBinding;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.text.WordUtils;

public class StorePickupFragment extends Fragment implements PickupStoresAdapter.ItemSelected {

    /**
     * View binding, assigned in onCreateView and used by every handler below, so no handler may
     * run before the view exists.
     */
    FragmentStorePickupBinding binding;
    /**
     * Child map fragment found in onViewCreated. storesO3 and the tab handlers read its view to
     * show or hide the map.
     */
    private SupportMapFragment mMapFragment;
    /**
     * Last order delivered by the LiveData observer. It is written there and not read anywhere in
     * this class.
     */
    Order orderGeneral;
    GoogleMap mMap;
    FusedLocationProviderClient mFusedLocationClient;
    /**
     * User position from the last known location. It stays null until getPermissions gets a
     * non-null location, and the observer draws nothing while it is null.
     */
    LatLng point;
    /**
     * Two fixed decimals with an optional integer part, so 12.34 prints "12.34" and 0.5 prints
     * ".50".
     */
    DecimalFormat df2 = new DecimalFormat("#.00");
    /**
     * Raw JSON from the arguments. An empty value picks the map and location mode, and a non-empty
     * value picks the list-only stock mode.
     */
    String stringPickupsO3 = "";
    /**
     * Parsed form of stringPickupsO3. It stays null when there are no arguments, and storesO3
     * reads it without a null check.
     */
    ResponseStockO3 pickupsO3 = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without a parent, so the root is attached only by the fragment system when it
        // is returned.
        binding = FragmentStorePickupBinding.inflate(inflater);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // A missing key gives "", which keeps the fragment in map mode. Gson returns null for
            // that empty input.
            stringPickupsO3 = bundle.getString("pickupsO3", "");
            Gson gson = new Gson();
            pickupsO3 = gson.fromJson(stringPickupsO3, ResponseStockO3.class);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The map lives in a child fragment of this layout, so it is looked up through the child
        // fragment manager.
        mMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);

        // Map mode: starting location lookup and map loading together means initObservers can be
        // reached from either callback, in either order.
        if (stringPickupsO3.isEmpty()) {
            getPermissions();
            // The map stays hidden until the map tab is tapped, so the list is the first view
            // shown.
            if (getView() != null && mMapFragment.getView() != null) {
                mMapFragment.getView().setVisibility(View.GONE);
            }
            mMapFragment.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    // The map may finish loading after the fragment is detached, so nothing runs
                    // without an activity.
                    if (getActivity() != null) {
                        mMap = googleMap;
                        if (mMap != null) {
                            initObservers();
                        } else {
                            if (getActivity() != null) {
                                // Without a map the observer cannot place markers, so the screen
                                // is left.
                                getActivity().onBackPressed();
                            }
                        }
                    }
                }
            });
        }


        // Stock mode: the map tab is disabled and hidden because this mode has only the list.
        if (!stringPickupsO3.isEmpty()) {
            binding.txtMap.setEnabled(false);
            binding.txtMap.setClickable(false);
            binding.txtMap.setVisibility(View.GONE);
            storesO3();
        }

        binding.rvPickup.setLayoutManager(new LinearLayoutManager(getContext()));

        // Map tab: restyles both tabs, hides the list and store card, shows the map and clears the
        // card text so stale store details are not shown.
        binding.txtMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null && getContext() != null) {
                    binding.txtMap.setTextColor(getContext().getColor(R.color.colorPrimaryDark));
                    binding.txtMap.setBackgroundColor(getContext().getResources().getColor(R.color.colorPrimaryDarkInverse, null));
                    binding.txtList.setTextColor(getContext().getColor(R.color.colorPrimaryDarkInverse));
                    binding.txtList.setBackgroundColor(getContext().getResources().getColor(R.color.colorPrimaryDark, null));
                    binding.rvPickup.setVisibility(View.GONE);
                    binding.clStoreMap.setVisibility(View.GONE);
                    if (getView() != null && mMapFragment.getView() != null) {
                        mMapFragment.getView().setVisibility(View.VISIBLE);
                    }

                    // Fixed fallback center for the map tab, the same point the observer uses.
                    LatLng defaultPoint = new LatLng(19.377564560653795, -99.13267909374107);

                    if (mMap != null) {
                        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultPoint, 10f));
                    } else {
                        // The map tab is useless before the map is ready, so the tap leaves the
                        // screen instead.
                        getActivity().onBackPressed();
                    }

                    binding.txtName.setText("");
                    binding.txtAddress.setText("");
                    binding.txtDistance.setText("");
                }
            }
        });

        // List tab: mirrors the map tab's styling and shows the list. The map is hidden only in
        // map mode, because storesO3 already hid it in stock mode.
        binding.txtList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() != null) {
                    binding.txtMap.setTextColor(getContext().getColor(R.color.colorPrimaryDarkInverse));
                    binding.txtMap.setBackgroundColor(getContext().getResources().getColor(R.color.colorPrimaryDark, null));
                    binding.txtList.setTextColor(getContext().getColor(R.color.colorPrimaryDark));
                    binding.txtList.setBackgroundColor(getContext().getResources().getColor(R.color.colorPrimaryDarkInverse, null));
                    binding.rvPickup.setVisibility(View.VISIBLE);
                    binding.clStoreMap.setVisibility(View.GONE);
                    binding.btnSelectStore.setVisibility(View.GONE);
                    if (stringPickupsO3.isEmpty() && getView() != null && mMapFragment.getView() != null) {
                        mMapFragment.getView().setVisibility(View.GONE);
                    }
                }
            }
        });

    }

    /**
     * Gets the user's location and then starts the observers. If neither fine nor coarse location
     * is granted, it requests both with code 101 and returns. onRequestPermissionsResult calls
     * this method again once the grant arrives.
     */
    public void getPermissions() {
        if (getContext() != null && getActivity() != null) {
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                try {
                    if (ContextCompat.checkSelfPermission(FacebookSdk.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 101);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            // Reached only when at least one location permission is held.
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());
            if (mFusedLocationClient != null) {
                mFusedLocationClient.getLastLocation()
                        .addOnSuccessListener(getActivity(), location -> {
                            // Got last known location. In some rare situations this can be null.
                            if (location != null) {
                                // Only a non-null location sets point and starts the observers. A
                                // null one leaves the list empty until some other call to
                                // initObservers.
                                point = new LatLng(location.getLatitude(), location.getLongitude());
                                initObservers();
                            }
                        });
            } else {
                // Fixed fallback position, used only if the location client is null.
                point = new LatLng(19.4848622, -99.1200503);
                initObservers();
            }
        }
    }

    /**
     * Binds the order LiveData to the view lifecycle. It runs only when the hosting activity is a
     * ResumeActivity with a view model, because of the cast. Earlier observers are removed first,
     * so calls from both onMapReady and the location callback leave exactly one observer.
     */
    public void initObservers() {
        if (getActivity() != null && getView() != null && ((ResumeActivity) getActivity()).viewModel != null) {
            if (((ResumeActivity) getActivity()).viewModel.mOrder != null) {
                ((ResumeActivity) getActivity()).viewModel.mOrder.removeObservers(getViewLifecycleOwner());
                ((ResumeActivity) getActivity()).viewModel.mOrder.observe(getViewLifecycleOwner(), new Observer<Order>() {
                    @Override
                    public void onChanged(Order order) {
                        // Every change rebuilds the store list, distances, adapter and markers
                        // from scratch.
                        orderGeneral = order;
                        List<Sla> stores = new ArrayList<>();
                        LatLng defaultPoint = new LatLng(19.377564560653795, -99.13267909374107);
                        if (order != null && order.getShippingData() != null) {
                            // Only the first logistics-info entry is read, and only its SLAs whose
                            // channel is exactly "pickup-in-point" are kept.
                            for (Sla sla : order.getShippingData().getLogisticsInfo().get(0).getSlas()) {
                                if (sla.getDeliveryChannel().equals("pickup-in-point")) {
                                    stores.add(sla);
                                }
                            }
                        }
                        // Snapshot of the user's position used for all distance calculations below
                        LatLng origin = point;
                        // Until the location arrives nothing is drawn. A later call from the
                        // location callback re-registers the observer and renders again.
                        if (origin != null) {
                            Location locationFrom = new Location("punto A");
                            locationFrom.setLatitude(origin.latitude);
                            locationFrom.setLongitude(origin.longitude);
                            Location locationTo = new Location("punto B");
                            locationTo.setLatitude(origin.latitude);
                            locationTo.setLongitude(origin.longitude);
                            for (Sla sla : stores) {
                                // Geo coordinates hold longitude at index 0 and latitude at index
                                // 1, and every placement below reads them in that order.
                                locationTo.setLatitude((double) sla.getPickupStoreInfo().getAddress().getGeoCoordinates().get(1));
                                locationTo.setLongitude((double) sla.getPickupStoreInfo().getAddress().getGeoCoordinates().get(0));
                                // Metres divided by 10000, so 25000 m stores 2.5. One constant
                                // scale keeps the same order for the sort below.
                                double distanciaDouble = locationFrom.distanceTo(locationTo) / 10000;
                                sla.setDistancia(distanciaDouble);
                            }
                            // The camera goes to the fixed default point at zoom 10, not to the
                            // user's position.
                            if (mMap != null) {
                                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultPoint, 10f));
                            } else {
                                if (getActivity() != null) {
                                    getActivity().onBackPressed();
                                }
                                return;
                            }

                            // Marker tap: the tag is the store's index in the sorted list, used to
                            // fill the store card and to wire the select button.
                            mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                                @Override
                                public boolean onMarkerClick(Marker marker) {
                                    if (marker.getTag() != null) {
                                        int position = (int) marker.getTag();
                                        if (marker.isVisible()) {
                                            binding.clStoreMap.setVisibility(View.VISIBLE);

                                            binding.btnSelectStore.setVisibility(View.GONE);

                                            // Each tap replaces this listener, so tapping the card
                                            // toggles the select button for the marker tapped
                                            // last.
                                            binding.clStoreMap.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (binding.btnSelectStore.getVisibility() == View.GONE) {
                                                        binding.btnSelectStore.setVisibility(View.VISIBLE);
                                                    } else {
                                                        binding.btnSelectStore.setVisibility(View.GONE);
                                                    }
                                                }
                                            });

                                            binding.btnSelectStore.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // The captured position indexes the sorted stores
                                                    // list, which matches the marker tags because
                                                    // markers are added after sorting.
                                                    selectStore(position, stores.get(position).getPickupStoreInfo());
                                                }
                                            });

                                        }
                                        // The title is lower-cased, then each word is capitalized,
                                        // and one fixed word is turned back to upper case, so
                                        // "SOME STORE" becomes "Some Store".
                                        String nombreTienda = marker.getTitle().toLowerCase();
                                        nombreTienda = StringUtils.capitalize(nombreTienda);
                                        binding.txtName.setText(WordUtils.capitalizeFully(nombreTienda).replace("Guess", "GUESS"));
                                        try {
                                            // Errors while filling the card are only logged, so
                                            // the name stays shown even if the address or distance
                                            // fails.
                                            binding.txtAddress.setText(stores.get(position).getPickupStoreInfo().getAddress().getStreet());

                                            Sla sla = stores.get(position);
                                            if (sla.getPickupStoreInfo().getAddress() != null) {
                                                Location locationFrom = new Location("punto A");
                                                locationFrom.setLatitude(origin.latitude);
                                                locationFrom.setLongitude(origin.longitude);
                                                Location locationTo = new Location("punto B");
                                                locationTo.setLatitude((double) sla.getPickupStoreInfo().getAddress().getGeoCoordinates().get(1));
                                                locationTo.setLongitude((double) sla.getPickupStoreInfo().getAddress().getGeoCoordinates().get(0));
                                                // Metres to kilometres: 12340 m gives 12.34, shown
                                                // as "12.34 km". This overwrites the earlier scaled
                                                // value, but the list is not sorted again.
                                                float locationDistance = locationFrom.distanceTo(locationTo) / 1000;
                                                sla.setDistancia(locationDistance);

                                                binding.txtDistance.setText(df2.format(sla.getDistancia()) + " km");
                                            } else {
                                                binding.txtDistance.setText("");
                                            }
                                        } catch (Exception e) {
                                            Log.e("Error", e.getMessage());
                                        }


                                    }
                                    // Returning false keeps the map's default marker behaviour of
                                    // centering the camera and opening the info window.
                                    return false;
                                }
                            });

                            // Ascending by the scaled distance, so the nearest store comes first
                            // in both the list and the tag numbering.
                            stores.sort((o1, o2) -> Double.compare(o1.getDistancia(), o2.getDistancia()));

                            // The adapter gets the sorted list and the current point. Its
                            // callbacks drive the map view and the selection.
                            binding.rvPickup.setAdapter(new PickupStoresAdapter(getContext(), stores, point, new PickupStoresAdapter.ItemSelected() {
                                @Override
                                public void showInMap(int p, Address address, String friendlyName) {
                                    if (getContext() != null) {
                                        binding.txtMap.setTextColor(getContext().getColor(R.color.colorPrimaryDark));
                                        binding.txtMap.setBackgroundColor(getContext().getResources().getColor(R.color.colorPrimaryDarkInverse, null));
                                        binding.txtList.setTextColor(getContext().getColor(R.color.colorPrimaryDarkInverse));
                                        binding.txtList.setBackgroundColor(getContext().getResources().getColor(R.color.colorPrimaryDark, null));
                                        binding.rvPickup.setVisibility(View.GONE);
                                        binding.clStoreMap.setVisibility(View.VISIBLE);
                                        binding.btnSelectStore.setVisibility(View.GONE);
                                        if (getView() != null && mMapFragment.getView() != null) {
                                            mMapFragment.getView().setVisibility(View.VISIBLE);
                                        }

                                        try {
                                            String nombreTienda = friendlyName.toLowerCase();
                                            binding.txtName.setText(WordUtils.capitalizeFully(nombreTienda).replace("Guess", "GUESS"));
                                            binding.txtAddress.setText(address.getStreet());

                                            Sla sla = stores.get(p);
                                            if (sla.getPickupStoreInfo().getAddress() != null) {
                                                Location locationFrom = new Location("punto A");
                                                locationFrom.setLatitude(origin.latitude);
                                                locationFrom.setLongitude(origin.longitude);
                                                Location locationTo = new Location("punto B");
                                                locationTo.setLatitude((double) sla.getPickupStoreInfo().getAddress().getGeoCoordinates().get(1));
                                                locationTo.setLongitude((double) sla.getPickupStoreInfo().getAddress().getGeoCoordinates().get(0));
                                                float locationDistance = locationFrom.distanceTo(locationTo) / 1000;
                                                sla.setDistancia(locationDistance);

                                                binding.txtDistance.setText(df2.format(sla.getDistancia()) + " km");
                                            } else {
                                                binding.txtDistance.setText("");
                                            }
                                        } catch (Exception e) {
                                            Log.e("Error", e.getMessage());
                                        }

                                        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng((double) address.getGeoCoordinates().get(1), (double) address.getGeoCoordinates().get(0)), 15f));

                                    }
                                }

                                @Override
                                public void selectStore(int p, PickupStoreInfo pickupStoreInfo) {
                                    if (getActivity() != null) {
                                        GeneralManager.saveObjectToSharedPreference(getContext(), "addressPickup", pickupStoreInfo);
                                        getActivity().onBackPressed();
                                    }
                                }

                                @Override
                                public void selectStoreO3(int p, LogisticsInfoStock logisticsInfoStock) {
                                    if (getActivity() != null) {
                                        GeneralManager.saveObjectToSharedPreference(getContext(), "pickupFlowO3", logisticsInfoStock);
                                        getActivity().onBackPressed();
                                    }
                                }

                                @Override
                                public void itemSelec(int i, Address address) {

                                }
                            }));

                            // Clearing first keeps repeated order changes from stacking duplicate
                            // markers.
                            mMap.clear();
                            int id = 0;
                            for (Sla sla : stores) {
                                // Always true here because stores were already filtered, so each
                                // SLA gets a tag equal to its list index.
                                if (sla.getDeliveryChannel().equals("pickup-in-point")) {
                                    Marker marker = mMap.addMarker(new MarkerOptions()
                                            .position(new LatLng((double) sla.getPickupStoreInfo().getAddress().getGeoCoordinates().get(1), (double) sla.getPickupStoreInfo().getAddress().getGeoCoordinates().get(0)))
                                            .title(sla.getPickupStoreInfo().getFriendlyName())
                                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.combined_shape)));
                                    marker.setTag(id);
                                    id++;
                                }
                            }
                        }

                    }
                });
            }
        }
    }

    /**
     * Stock mode: shows the list and hides the map. requireView needs the map child fragment to
     * already have its view. Each logistics-info entry of the parsed response is wrapped in an SLA
     * marked not normal flow, and the list goes to the adapter. Map-mode callbacks do nothing
     * here.
     */
    public void storesO3() {

        binding.rvPickup.setVisibility(View.VISIBLE);
        binding.clStoreMap.setVisibility(View.GONE);
        mMapFragment.requireView().setVisibility(View.GONE);

        List<Sla> pickupsO3Sla = new ArrayList<>();
        // Reads pickupsO3 without a null check, so this method needs a non-empty, parseable
        // argument.
        for (int p = 0; p < pickupsO3.getData().getLogisticsInfo().size(); p++) {
            Sla slaReal = new Sla();
            slaReal.setLogisticsInfoStock(pickupsO3.getData().getLogisticsInfo().get(p));
            slaReal.setNormalFlow(false);
            pickupsO3Sla.add(slaReal);
        }


        // point is passed as it is. getPermissions is not called in this mode, so it holds
        // whatever was set before, null on first creation.
        binding.rvPickup.setAdapter(new PickupStoresAdapter(getContext(), pickupsO3Sla, point, new PickupStoresAdapter.ItemSelected() {
            @Override
            public void showInMap(int p, Address address, String friendlyName) {
                if (getContext() != null) {

                }
            }

            @Override
            public void selectStore(int p, PickupStoreInfo pickupStoreInfo) {
                if (getActivity() != null) {
                    GeneralManager.saveObjectToSharedPreference(getContext(), "addressPickup", pickupStoreInfo);
                    getActivity().onBackPressed();
                }
            }

            @Override
            public void selectStoreO3(int p, LogisticsInfoStock logisticsInfoStock) {
                if (getActivity() != null) {
                    GeneralManager.saveObjectToSharedPreference(getContext(), "pickupFlowO3", logisticsInfoStock);
                    getActivity().onBackPressed();
                }
            }

            @Override
            public void itemSelec(int i, Address address) {

            }
        }));

    }

    /**
     * Handles only request code 101. Index 0 is the coarse-location result, because it is listed
     * first in the request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 101: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Calling getPermissions again goes on to the location lookup, since a
                    // permission is now held.
                    getPermissions();
                }
            }
        }
    }

    @Override
    public void selectStore(int p, PickupStoreInfo pickupStoreInfo) {
        if (getActivity() != null) {
            GeneralManager.saveObjectToSharedPreference(getContext(), "addressPickup", pickupStoreInfo);
            getActivity().onBackPressed();
        }
    }

    @Override
    public void selectStoreO3(int p, LogisticsInfoStock logisticsInfoStock) {
        if (getActivity() != null) {
            GeneralManager.saveObjectToSharedPreference(getContext(), "pickupFlowO3", logisticsInfoStock);
            getActivity().onBackPressed();
        }
    }

    @Override
    public void showInMap(int position, Address address, String benefit) {

    }



    @Override
    public void itemSelec(int i, Address address) {

    }
}
