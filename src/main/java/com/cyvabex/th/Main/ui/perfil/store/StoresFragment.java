/*
 * Shows the stores screen: a search bar, a list of nearby stores and a favorites list. Location
 * permission is checked or requested first, then initObser subscribes to
 * StoreViewModel.responseStore. Each emitted list is kept in storeModelsLocal and redrawn by
 * loadStores, or by loadStoresWithoutDistance when location is off. Both measure each store
 * against the device position, taken from the fused client's last location or from
 * locationResponse, which the network listener fills. isSearch, set by typing and cleared by
 * cancel, picks the target RecyclerView and whether the 25 km cutoff applies. Tapping a store
 * opens the detail destination with that store in the bundle.
 */
package com.cyvabex.th.Main.ui.perfil.store;

import android.Manifest;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.github.ybq.android.spinkit.style.DoubleBounce;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.Main.ui.perfil.store.adapters.StoresFavRecyclerViewAdapter;
import com.cyvabex.th.Main.ui.perfil.store.adapters.StoresNearRecyclerViewAdapter;
import com.cyvabex.th.Main.ui.perfil.store.repository.StoreRepository;
import com.cyvabex.th.Main.ui.perfil.store.viewModel.StoreViewModel;
import com.cyvabex.th.Main.ui.perfil.store.viewModel.StoreViewModelFactory;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.Store.StoreModel;
import com.cyvabex.th.Tools.AnalyticsManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class StoresFragment extends Fragment {

    ProgressBar progress;
    NavigationActivity navigationActivity;
    private StoreViewModel storeViewModel;

    /**
     * Latest list emitted by responseStore, null until the first emission; loadStores writes the
     * distance text into these same StoreModel objects.
     */
    ArrayList<StoreModel> storeModelsLocal;

    StoresNearRecyclerViewAdapter list;
    RecyclerView rvStoreFav, rvStoreNear, rvSearch;

    int REQUEST_LOCATION = 1000;
    /**
     * Formats with at most two decimals using the default locale's symbols, e.g. 3.456 becomes
     * "3.46", or "3,46" where the locale uses a decimal comma; CustomComparator later undoes the
     * comma.
     */
    DecimalFormat df2 = new DecimalFormat("#.##");
    BottomNavigationView nav_view;

    FusedLocationProviderClient mFusedLocationClient;
    TextView txtCancelSearch, txtTagSearch;
    TextView txtTagFav;
    TextView txtTagNear;

    TextView topNavBarTitle;

    ImageView topNavBar, icon_search;

    /**
     * Device coordinates last used for distance calculations; they are overwritten inside each
     * store loop iteration.
     */
    double latitude, longitude;
    String screen_name = "store_search";
    /**
     * True from the first typed character until the cancel text is tapped; it sends results to
     * rvSearch instead of rvStoreNear and lists every store regardless of distance.
     */
    Boolean isSearch = false;

    AnalyticsManager analyticsManager;



    /**
     * Returns a fragment whose argument Bundle is empty; param1 and param2 are not stored.
     */
    public static StoresFragment newInstance(String param1, String param2) {
        StoresFragment fragment = new StoresFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_stores, container, false);

        progress = (ProgressBar) view.findViewById(R.id.progress);
        // The DoubleBounce animation replaces the bar's default indeterminate drawable;
        // showProgress and hideProgress in initObser toggle it while stores load.
        DoubleBounce wave = new DoubleBounce();
        progress.setIndeterminateDrawable(wave);

        // The cast fails with ClassCastException if the host activity is not a NavigationActivity;
        // the reference is later used for navController navigation from the list adapters.
        navigationActivity = (NavigationActivity) getActivity();

        analyticsManager = new AnalyticsManager(requireContext());

        // The bottom navigation view belongs to the activity layout, and it is looked up here so
        // onResume can make it visible again.
        if (navigationActivity != null) {
            nav_view = navigationActivity.findViewById(R.id.nav_view);
        }
        txtTagFav = view.findViewById(R.id.txtTagFav);
        txtCancelSearch = view.findViewById(R.id.txtCancelSearch);
        txtTagNear = view.findViewById(R.id.txtTagNear);
        txtTagSearch = view.findViewById(R.id.txtTagSearch);
        rvSearch= view.findViewById(R.id.rvSearch);
        icon_search = view.findViewById(R.id.icon_search);

        topNavBar = view.findViewById(R.id.top_navigation_bar_back_icon);
        topNavBarTitle = view.findViewById(R.id.top_navigation_bar_title);
        topNavBarTitle.setText(R.string.Tiendas);

        topNavBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        AutoCompleteTextView searchBar = view.findViewById(R.id.tilSearchStore);
        searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text enters search mode: the icon becomes a close icon, the query
                // goes to the view model, and only the search views stay visible; results come
                // back through the responseStore observer into rvSearch.
                if(s.toString().length() > 0){
                    isSearch = true;
                    icon_search.setImageDrawable(getResources().getDrawable(R.drawable.ic_close_black_store, null));

                    // storeViewModel is still null while the permission request is unanswered,
                    // because initObser has not run yet; typing then only switches the views.
                    if(storeViewModel != null && !s.toString().isEmpty()){
                        storeViewModel.getStore(s.toString());
                    }

                    txtCancelSearch.setVisibility(View.VISIBLE);
                    txtTagSearch.setVisibility(View.VISIBLE);
                    rvSearch.setVisibility(View.VISIBLE);
                    txtTagFav.setVisibility(View.GONE);
                    txtTagNear.setVisibility(View.GONE);
                    rvStoreFav.setVisibility(View.GONE);
                    rvStoreNear.setVisibility(View.GONE);
                } else {
                    rvSearch.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchBar.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Returning false leaves the editor's default action handling in place after the
                // query is logged and the keyboard is hidden.
                analyticsManager.logSearchStore(searchBar.getText().toString());
                BaseActivity.myTools.hideKeyboard(getActivity());
                return false;
            }
        });

        // The screen view is tagged "logged" or "not logged" depending on whether GeneralManager
        // holds a user.
        if (GeneralManager.getInstance(getContext()).getUser() != null) {
            analyticsManager.screen_view(screen_name, "logged");
        } else {
            analyticsManager.screen_view(screen_name, "not logged");
        }

        icon_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text fires onTextChanged with an empty string, so this only hides
                // rvSearch and does not leave search mode.
                searchBar.setText("");
            }
        });

        txtCancelSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isSearch is cleared before setText(""), so the text-change callback that fires
                // sees normal mode; the nearby list is shown and the favorites list stays hidden.
                isSearch = false;
                txtCancelSearch.setVisibility(View.GONE);
                txtTagSearch.setVisibility(View.GONE);
                rvSearch.setVisibility(View.GONE);
                txtTagFav.setVisibility(View.GONE);
                txtTagNear.setVisibility(View.VISIBLE);
                rvStoreFav.setVisibility(View.GONE);
                rvStoreNear.setVisibility(View.VISIBLE);
                searchBar.setText("");
                icon_search.setImageDrawable(getResources().getDrawable(R.drawable.icon_search, null));
            }
        });

        //rvStoreFav
        rvStoreFav = view.findViewById(R.id.rvFavorites);
        // The favorites adapter is given only a context and a click callback that does nothing; no
        // store list is passed to it.
        StoresFavRecyclerViewAdapter listStoreFav = new StoresFavRecyclerViewAdapter(getContext(), new StoresFavRecyclerViewAdapter.ItemSelected() {
            @Override
            public void itemSelec(int idPos) {

            }
        });
        rvStoreFav.setLayoutManager(new LinearLayoutManager(getContext()));
        rvStoreFav.setAdapter(listStoreFav);

        //rvStoreNear
        rvStoreNear = view.findViewById(R.id.rvStoreNear);
        try {
            // If fine location is missing, both permissions are requested with code 101 and
            // loading waits for onRequestPermissionsResult. Otherwise network updates start, the
            // observer is attached and all stores are requested with an empty query.
            if (ContextCompat.checkSelfPermission(FacebookSdk.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 101);
            } else {
                isActiveGPS = true;
                getLocation();

                // initObser must come before getStore because it is the only place storeViewModel
                // is assigned.
                initObser();

                storeViewModel.getStore("");
            }
        } catch (Exception e) {
            // An exception here, for example from a null storeViewModel, is printed and the view
            // is still returned.
            e.printStackTrace();
        }

        return view;
    }

    /**
     * Location.distanceTo gives meters along the WGS84 ellipsoid, and dividing by 1000 gives
     * kilometers, e.g. 2500 m becomes 2.5f; the provider strings are only labels.
     */
    public Float distance(Double lat_a, Double lng_a, Double lat_b, Double lng_b) {
        Float d;

        Location locationA = new Location("punto A");

        locationA.setLatitude(lat_a);
        locationA.setLongitude(lng_a);

        Location locationB = new Location("punto B");

        locationB.setLatitude(lat_b);
        locationB.setLongitude(lng_b);

        d = locationA.distanceTo(locationB) / 1000; // en m a km

        return d;
    }

    /**
     * Needs at least one location permission and a fused client, which only startLocationUpdates
     * creates; otherwise nothing is redrawn. A non-null last location is used directly, a null one
     * falls back to locationResponse, and any exception thrown while scheduling is swallowed.
     */
    public void loadStores() {
        try {
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            if (mFusedLocationClient != null && getActivity() != null) {
                mFusedLocationClient.getLastLocation().addOnSuccessListener(getActivity(), location -> {
                    if (location != null) {
                        ArrayList<StoreModel> listTo = new ArrayList<>();

                        if (storeModelsLocal != null) {
                            for (StoreModel storeModel : storeModelsLocal) {

                                // Device coordinates are read from the fused last location each
                                // iteration before the store's distance is computed.
                                latitude = location.getLatitude();
                                longitude = location.getLongitude();

                                // In this branch, stores with a null latitude, or with coordinates
                                // that fail to parse, are left out of the list.
                                if (storeModel.getLatitude() != null) {
                                    try {

                                    // Coordinate strings may use a decimal comma, which is
                                    // replaced before parsing, e.g. "-12,05" parses as -12.05.
                                    Float distance = distance(latitude, longitude, Double.parseDouble(storeModel.getLatitude().replace(",", ".")), Double.parseDouble(storeModel.getLongitude().replace(",", ".")));
                                    String distanceKm = df2.format(distance);
                                    // The distance text is stored on the shared StoreModel, e.g.
                                    // 3.456 km becomes "3.46 km"; CustomComparator sorts by
                                    // parsing this text back.
                                    storeModel.setDistance(distanceKm + " km");
                                    // Search mode lists every store, while normal mode keeps only
                                    // stores within 25 km; in both cases the list is re-sorted
                                    // ascending by distance after each addition.
                                    if (isSearch) {
                                        listTo.add(storeModel);
                                        Collections.sort(listTo, new CustomComparator());
                                    } else {
                                        if (distance <= 25) {
                                            listTo.add(storeModel);
                                            Collections.sort(listTo, new CustomComparator());
                                        }
                                    }
                                    } catch (NumberFormatException | NullPointerException ignored) {
                                        // A store with unreadable coordinates is left out of this list.
                                    }
                                }
                            }
                        }

                        // A click puts the selected StoreModel into the bundle as a Serializable
                        // under "store", logs it to analytics and navigates to the detail
                        // destination.
                        StoresNearRecyclerViewAdapter list = new StoresNearRecyclerViewAdapter(getContext(), listTo, new StoresNearRecyclerViewAdapter.ItemSelected() {
                            @Override
                            public void itemSelec(int idPos, StoreModel storeModel) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("store", storeModel);

                                analyticsManager.logSearchStoreClick(storeModel);

                                navigationActivity.navController.navigate(R.id.action_storesFragment_to_storesDetailFragment, bundle);
                            }
                        });

                        // A new adapter replaces the previous one on each call, so the shown list
                        // always matches the latest emission and location.
                        if (isSearch) {
                            rvSearch.setLayoutManager(new LinearLayoutManager(getContext()));
                            rvSearch.setAdapter(list);
                        } else {
                            rvStoreNear.setLayoutManager(new LinearLayoutManager(getContext()));
                            rvStoreNear.setAdapter(list);
                        }
                    } else {
                        // With no fused last location, the network fix in locationResponse is
                        // used. If that is also null, getLatitude throws and the catch adds the
                        // store unfiltered, keeping whatever distance text it had before, so every
                        // store is listed.
                        ArrayList<StoreModel> listTo = new ArrayList<>();

                        if (storeModelsLocal != null && !storeModelsLocal.isEmpty()) {
                            for (StoreModel storeModel : storeModelsLocal) {
                                if (storeModelsLocal.size() > 0) {
                                    try {
                                        latitude = locationResponse.getLatitude();
                                        longitude = locationResponse.getLongitude();

                                        Float distance = distance(latitude, longitude, Double.parseDouble(storeModel.getLatitude().replace(",", ".")), Double.parseDouble(storeModel.getLongitude().replace(",", ".")));
                                        String distanceKm = df2.format(distance);
                                        storeModel.setDistance(distanceKm + " km");
                                        if (isSearch) {
                                            listTo.add(storeModel);

                                            Collections.sort(listTo, new CustomComparator());
                                        } else {
                                            if (distance <= 25) {
                                                listTo.add(storeModel);

                                                Collections.sort(listTo, new CustomComparator());
                                            }
                                        }
                                    } catch (Exception r) {
                                        // Unlike the branch above, a store whose coordinates fail
                                        // to parse is still listed here.
                                        listTo.add(storeModel);
                                    }
                                }
                            }
                        }

                        StoresNearRecyclerViewAdapter list = new StoresNearRecyclerViewAdapter(getContext(), listTo, new StoresNearRecyclerViewAdapter.ItemSelected() {
                            @Override
                            public void itemSelec(int idPos, StoreModel storeModel) {

                                Bundle bundle = new Bundle();
                                bundle.putSerializable("store", storeModel);
                                analyticsManager.logSearchStoreClick(storeModel);
                                navigationActivity.navController.navigate(R.id.action_storesFragment_to_storesDetailFragment, bundle);
                            }
                        });

                        (isSearch ? rvSearch : rvStoreNear).setLayoutManager(new LinearLayoutManager(getContext()));
                        (isSearch ? rvSearch : rvStoreNear).setAdapter(list);
                    }
                });
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Runs when location is off. It still tries locationResponse; while that is null, every store
     * falls into the catch and is listed in the received order without the 25 km cutoff.
     */
    public void loadStoresWithoutDistance() {
        if (storeModelsLocal != null) {
            ArrayList<StoreModel> listTo = new ArrayList<>();

            if (storeModelsLocal != null && !storeModelsLocal.isEmpty()) {
                for (StoreModel storeModel : storeModelsLocal) {
                    try {
                        latitude = locationResponse.getLatitude();
                        longitude = locationResponse.getLongitude();

                        Float distance = distance(latitude, longitude, Double.parseDouble(storeModel.getLatitude().replace(",", ".")), Double.parseDouble(storeModel.getLongitude().replace(",", ".")));
                        String distanceKm = df2.format(distance);
                        storeModel.setDistance(distanceKm + " km");
                        if (isSearch) {
                            listTo.add(storeModel);

                            Collections.sort(listTo, new CustomComparator());
                        } else {
                            if (distance <= 25) {
                                listTo.add(storeModel);

                                Collections.sort(listTo, new CustomComparator());
                            }
                        }
                    } catch (Exception r) {
                        listTo.add(storeModel);
                    }
                }
            }

            StoresNearRecyclerViewAdapter list = new StoresNearRecyclerViewAdapter(getContext(), listTo, new StoresNearRecyclerViewAdapter.ItemSelected() {
                @Override
                public void itemSelec(int idPos, StoreModel storeModel) {

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("store", storeModel);
                    analyticsManager.logSearchStoreClick(storeModel);
                    navigationActivity.navController.navigate(R.id.action_storesFragment_to_storesDetailFragment, bundle);
                }
            });

            (isSearch ? rvSearch : rvStoreNear).setLayoutManager(new LinearLayoutManager(getContext()));
            (isSearch ? rvSearch : rvStoreNear).setAdapter(list);
        }
    }

    /**
     * The view model is scoped to the activity, so it outlives this fragment's view. The observer
     * is tied to getViewLifecycleOwner and is dropped when the view is destroyed. Each emission
     * replaces storeModelsLocal, hides the progress bar and redraws the list according to
     * isActiveGPS.
     */
    public void  initObser(){
        StoreRepository repo = new StoreRepository(getContext());
        StoreViewModelFactory factory = new StoreViewModelFactory(repo);

        if (getActivity() != null) {
            storeViewModel = new ViewModelProvider(getActivity(), factory).get(StoreViewModel.class);
            NavigationActivity.myTools.showProgress(getActivity(), progress);
            storeViewModel.initData();
            storeViewModel.responseStore.observe(getViewLifecycleOwner(), new Observer<ArrayList<StoreModel>>() {
                @Override
                public void onChanged(ArrayList<StoreModel> storeModelsAux) {
                    storeModelsLocal = storeModelsAux;
                    NavigationActivity.myTools.hideProgress(getActivity(), progress);

                    if (isActiveGPS) {
                        // startLocationUpdates is only repeated here when a fused client already
                        // exists; the client is first created from onResume or from the permission
                        // result.
                        if (mFusedLocationClient != null) {
                            startLocationUpdates();
                        }
                        loadStores();
                    } else {
                        loadStoresWithoutDistance();
                    }
                }
            });
        }

        // The empty query asks for the unfiltered store list, which arrives through the observer
        // registered above.
        storeViewModel.getStore("");
    }

    /**
     * If neither permission is held, a request with code 101 is started and the method returns.
     * Otherwise it creates the fused client that loadStores reads. Only a last-location request is
     * made, and its success value is not used here. A ResolvableApiException failure opens the
     * system resolution dialog with request code 100, and other failures are ignored.
     */
    private void startLocationUpdates() {
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
        }

        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());
        mFusedLocationClient.getLastLocation().addOnFailureListener(getActivity(), new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                if (e instanceof ResolvableApiException) {
                    try {
                        // Show the dialog by calling startResolutionForResult().
                        ResolvableApiException resolvable = (ResolvableApiException) e;
                        resolvable.startResolutionForResult(getActivity(), 100);
                    } catch (IntentSender.SendIntentException sendEx) {
                        // Ignore the error.
                    }
                }
            }
        });
    }

    /**
     * Latest fix delivered by the network-provider listener, null until its first callback;
     * loadStores uses it as a fallback and loadStoresWithoutDistance reads it directly.
     */
    Location locationResponse;
    /**
     * Network-provider listener currently registered; null when none is.
     */
    LocationListener locationListener;
    /**
     * Set to true once fine location is held or the first requested permission is granted. It
     * chooses between loadStores and loadStoresWithoutDistance and decides whether onResume
     * restarts the fused client.
     */
    private boolean isActiveGPS = false;

    /**
     * The previous listener is removed before a new one is registered, so calls from onCreateView
     * and from the permission result do not stack listeners. Each network fix stores
     * locationResponse and reruns loadStores. Zero time and distance ask for every update. The
     * return value is the fix held at call time, which is null until a callback has run.
     */
    public Location getLocation() {
        // Get the location manager
        if (getActivity() != null) {
            LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

            if (locationListener != null) {
                locationManager.removeUpdates(locationListener);
            }
            locationListener = new LocationListener() {
                public void onLocationChanged(Location location) {
                    locationResponse = location;
                    loadStores();
                }
                public void onStatusChanged(String provider, int status, Bundle extras) {}
                public void onProviderEnabled(String provider) {}
                public void onProviderDisabled(String provider) {}
            };
            try {
                // Minimum time interval and distance for updates
                long minTime = 0; // Milliseconds
                float minDistance = 0; // Meters

                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    // The listener is already assigned when this returns, so onDestroyView still
                    // calls removeUpdates on it.
                    return null;
                }

                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, minTime, minDistance, locationListener);
            } catch (Exception e) {
                // A registration failure, such as an unavailable network provider, is shown to the
                // user as a short toast with the exception message.
                Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
        return locationResponse;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        //Response Permission
        if (requestCode == 101) {
            // initObser runs whatever the user chose, so the store list loads either way.
            initObser();
            // Only the first result is checked: on the onCreateView path it is coarse location,
            // and on the startLocationUpdates path it is fine location. An empty result array,
            // from a cancelled request, leaves isActiveGPS unchanged.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                isActiveGPS = true;
                getLocation();
                startLocationUpdates();
            } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                isActiveGPS = false;
                loadStoresWithoutDistance();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (nav_view != null) {
            // The bottom navigation bar is made visible every time this screen resumes.
            nav_view.setVisibility(View.VISIBLE);
        }

        // Recreates the fused client on each resume while location is in use, so loadStores always
        // has one available.
        if (isActiveGPS) {
            startLocationUpdates();
        }

    }

    @Override
    public void onDestroyView() {
        // Unregisters the network listener so its callbacks stop calling loadStores once the view
        // is gone; clearing the field keeps getLocation from removing it a second time.
        if (locationListener != null && getActivity() != null) {
            LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            locationManager.removeUpdates(locationListener);
            locationListener = null;
        }
        super.onDestroyView();
    }
    /**
     * Orders stores by the number in their distance text: "km" is removed and a comma is turned
     * into a dot, e.g. "3,46 km" becomes "3.46 ", which parseDouble reads as 3.46. A null or
     * unparsable distance prints the exception and compares as equal (0).
     */
    public static class CustomComparator implements Comparator<StoreModel> {
        @Override
        public int compare(StoreModel o1, StoreModel o2) {
            try {
                // The distance text may use a locale decimal comma
                return Double.valueOf(Double.parseDouble(o1.getDistance().replace("km", "").replace(",", "."))).compareTo(Double.parseDouble(o2.getDistance().replace("km", "").replace(",", ".")));
            } catch (NumberFormatException | NullPointerException ex) {
                ex.printStackTrace();
                return 0;
            }
        }
    }
}
