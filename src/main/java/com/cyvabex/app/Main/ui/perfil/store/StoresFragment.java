/*
 * Lists stores in three recyclers: search results, nearby stores and favorites. Location
 * permission drives the flow. onCreateView either requests permissions with code 101, or starts
 * network location updates, resolves the StoreSearch view model and runs an empty search.
 * onRequestPermissionsResult and onResume repeat these steps as permissions change.
 * sortStoresByDistance copies storeList and orders it with DistanceComparator, and showStores puts
 * a new StoreAdapter into the search or nearby recycler depending on isSearching.
 * activeLocationListener tracks the single registered location listener; it is removed before a
 * new one is added and again in onDestroyView.
 */
package com.cyvabex.app.Main.ui.perfil.store;

import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.gs.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Executor;

import com.cyvabex.th.MyTools;
import unnamed.AdapterItemHandler;
import unnamed.AnalyticsEvents;
import unnamed.AppContextProvider;
import unnamed.ButtonClickListener2;
import unnamed.Checks2;
import unnamed.ClassReferences;
import unnamed.ClickListenerFactory;
import unnamed.CreationExtras;
import unnamed.DispatchingClickListener;
import unnamed.DistanceComparator;
import unnamed.KClassRef;
import unnamed.LocationClient;
import unnamed.LocationClientFactory;
import unnamed.MainThreadExecutors;
import unnamed.MultiItemAdapter;
import unnamed.ObservableData;
import unnamed.PermissionUtils;
import unnamed.ProgressIndicatorDrawable;
import unnamed.ResultAdapter;
import unnamed.ResultDispatcher2;
import unnamed.SessionManager2;
import unnamed.StoreAdapter;
import unnamed.StoreCallback;
import unnamed.StoreLocationListener;
import unnamed.StoreSearch;
import unnamed.StoreSearchEditorListener;
import unnamed.StoreViewModelFactory;
import unnamed.SuccessListener;
import unnamed.SuccessListenerRegistration;
import unnamed.Task2;
import unnamed.TaskOnStopCallback;
import unnamed.TextWatcherDispatcher;
import unnamed.ViewModelResolver;
import unnamed.ViewModelStore;

public class StoresFragment extends Fragment {
    public BottomNavigationView bottomNav;
    public NavigationActivity navActivity;
    public StoreSearch storeViewModel;
    public MyTools utils;
    public LocationClient locationClient;
    public RecyclerView searchRecycler;
    public RecyclerView nearRecycler;
    public ProgressBar progressBar;
    public AnalyticsEvents logger;
    public final String screenName = "store_search";
    public RecyclerView favoritesRecycler;
    public TextView txtFav;
    public TextView txtCancelText;
    public TextView txtNear;
    public TextView txtSearch;
    public ImageView iconSearch;
    public ImageView backButton;
    public double userLatitude;
    public double userLongitude;
    public Location userLocation;
    /**
     * Chooses the target of showStores: true fills searchRecycler, false fills nearRecycler.
     */
    public Boolean isSearching = false;
    /**
     * Source list for sortStoresByDistance, which sorts a copy and leaves this list's order
     * unchanged.
     */
    public ArrayList storeList = new ArrayList();
    /**
     * Keeps at most two decimals, e.g. 3.14159 formats as "3.14" and 2.0 as "2".
     */
    public final DecimalFormat decimalFormat = new DecimalFormat("#.##");
    public boolean hasLocationPermission = false;
    /**
     * Set whenever onCreateView or onResume issues a request, so onResume asks at most once per
     * fragment instance.
     */
    private boolean permissionRequested = false;
    /**
     * The listener currently registered with LocationManager, or null. It is kept so it can be
     * removed before re-registering and when the view is destroyed.
     */
    private StoreLocationListener activeLocationListener;

    public StoresFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getArguments();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_stores, container, false);
        this.progressBar = rootView.findViewById(R.id.progress);
        this.progressBar.setIndeterminateDrawable(new ProgressIndicatorDrawable(2));
        this.utils = new MyTools();
        this.navActivity = (NavigationActivity)this.getActivity();
        this.logger = new AnalyticsEvents(this.requireContext());
        if (this.navActivity != null) {
            this.bottomNav = this.navActivity.findViewById(R.id.nav_view);
        }

        this.txtFav = rootView.findViewById(R.id.txtTagFav);
        this.txtCancelText = rootView.findViewById(R.id.txtCancelSearch);
        this.txtNear = rootView.findViewById(R.id.txtTagNear);
        this.txtSearch = rootView.findViewById(R.id.txtTagSearch);
        this.searchRecycler = rootView.findViewById(R.id.rvSearch);
        this.iconSearch = rootView.findViewById(R.id.icon_search);
        this.backButton = rootView.findViewById(R.id.top_navigation_bar_back_icon);
        TextView navigationBarTitle = rootView.findViewById(R.id.top_navigation_bar_title);
        navigationBarTitle.setText(R.string.Tiendas);
        this.backButton.setOnClickListener(new ClickListenerFactory(22, this));
        AutoCompleteTextView searchInput = rootView.findViewById(R.id.tilSearchStore);
        // Text changes go to a dispatcher built with index 7 and this fragment.
        searchInput.addTextChangedListener(new TextWatcherDispatcher(7, this));
        searchInput.setOnEditorActionListener(new StoreSearchEditorListener(this, searchInput));
        if (SessionManager2.getOrCreate(this.getContext()).userObject != null) {
            this.logger.trackScreenView(this.screenName, "logged");
        } else {
            this.logger.trackScreenView(this.screenName, "not logged");
        }

        // The search icon listener receives only the input field, while the cancel listener below
        // receives both the fragment and the field.
        this.iconSearch.setOnClickListener(new ButtonClickListener2(2, searchInput));
        this.txtCancelText.setOnClickListener(new DispatchingClickListener(14, this, searchInput));
        this.favoritesRecycler = rootView.findViewById(R.id.rvFavorites);
        this.favoritesRecycler.setLayoutManager(new LinearLayoutManager(this.getContext()));
        MultiItemAdapter favoritesAdapter = new MultiItemAdapter();
        // The favorites adapter gets an item handler with index 19; no items are given to it in
        // this class.
        favoritesAdapter.itemHandler = new AdapterItemHandler(19);
        this.favoritesRecycler.setAdapter(favoritesAdapter);
        this.nearRecycler = rootView.findViewById(R.id.rvStoreNear);

        try {
            // checkPermission returns 0 (PERMISSION_GRANTED) when held. Only fine location is
            // tested here, yet the request asks for both coarse and fine.
            if (PermissionUtils.checkPermission(AppContextProvider.get(), "android.permission.ACCESS_FINE_LOCATION") != 0) {
                this.permissionRequested = true;
                this.requestPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}, 101);
            } else {
                this.hasLocationPermission = true;
                // observeStores must run before search because it assigns storeViewModel.
                // observeStores itself already calls search(""), so the empty search runs twice.
                this.startLocationUpdates();
                this.observeStores();
                this.storeViewModel.search("");
            }
        } catch (Exception e) {
            // Any failure during the check or setup is only printed, and the view is still
            // returned.
            e.printStackTrace();
        }

        return rootView;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // observeStores runs for every result with code 101, granted or not, so the store list is
        // observed even without location.
        if (requestCode == 101) {
            this.observeStores();
            // Only the first result is checked. That is coarse location for the onCreateView
            // request and fine location for the onResume and retry requests.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                this.hasLocationPermission = true;
                this.startLocationUpdates();
                // Passes when there is no context or either permission is held. Otherwise the code
                // falls through to a fresh request for both permissions.
                if (this.getContext() == null || PermissionUtils.checkPermission(this.getContext(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || PermissionUtils.checkPermission(this.getContext(), "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                    if (this.getActivity() != null) {
                        // A new LocationClient is created for each granted result, and its last
                        // known location is requested as a Task2.
                        this.locationClient = LocationClientFactory.create(this.getActivity());
                        Task2 lastLocationTask = this.locationClient.getLastLocation();
                        FragmentActivity activity = this.getActivity();
                        StoreCallback callback = new StoreCallback(this, 1);
                        // Register the success listener and tie it to the activity's lifecycle
                        SuccessListenerRegistration registration = new SuccessListenerRegistration((Executor) MainThreadExecutors.main, (SuccessListener) callback);
                        // The registration is queued and tied to the activity's stop callback
                        // before flushIfComplete, so that flush already sees it.
                        lastLocationTask.listenerQueue.add(registration);
                        TaskOnStopCallback.forActivity(activity).register(registration);
                        lastLocationTask.flushIfComplete();
                    }
                    // Returns so the re-request below runs only when neither permission is held.
                    return;
                }

                this.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 101);
            } else if (grantResults.length > 0 && grantResults[0] == -1) {
                this.hasLocationPermission = false;
                this.sortStoresByDistance();
            }
        }

    }

    /**
     * Shows the bottom navigation that StoresDetailFragment hides. It requests permission only
     * when both fine and coarse are missing and no request has been made yet.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (this.bottomNav != null) {
            this.bottomNav.setVisibility(View.VISIBLE);
        }

        if (PermissionUtils.checkPermission(this.requireContext(), "android.permission.ACCESS_FINE_LOCATION") != 0 && PermissionUtils.checkPermission(this.requireContext(), "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            if (!this.permissionRequested) {
                this.permissionRequested = true;
                this.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 101);
            }
        } else {
            // Runs on every resume while either permission is held, so observeStores and its empty
            // search repeat each time.
            this.hasLocationPermission = true;
            this.observeStores();
        }

    }

    @Override
    public void onDestroyView() {
        // Unregisters before super.onDestroyView. This needs the activity, so the listener stays
        // registered when getActivity() is null.
        if (this.activeLocationListener != null && this.getActivity() != null) {
            LocationManager locationManager = (LocationManager)this.getActivity().getSystemService("location");
            locationManager.removeUpdates(this.activeLocationListener);
            this.activeLocationListener = null;
        }
        super.onDestroyView();
    }

    /**
     * distanceTo gives meters and dividing by 1000 gives kilometers, e.g. 1500 m returns 1.5. A
     * null argument throws when it is unboxed into the Location setters.
     */
    public final Float distanceKm(Double lat1, Double lon1, Double lat2, Double lon2) {
        Location startPoint = new Location("A");
        startPoint.setLatitude(lat1);
        startPoint.setLongitude(lon1);
        Location endPoint = new Location("B");
        endPoint.setLatitude(lat2);
        endPoint.setLongitude(lon2);
        float meterToKilo = 1000.0F;
        return startPoint.distanceTo(endPoint) / meterToKilo;
    }

    public final void startLocationUpdates() {
        if (this.getActivity() != null) {
            LocationManager locationManager = (LocationManager)this.getActivity().getSystemService("location");
            // Removes the previous listener first, so at most one listener from this fragment is
            // registered.
            if (this.activeLocationListener != null) {
                locationManager.removeUpdates(this.activeLocationListener);
                this.activeLocationListener = null;
            }
            StoreLocationListener locationListener = new StoreLocationListener(this);

            try {
                // Returns without registering when neither permission is held, leaving
                // activeLocationListener null.
                if (PermissionUtils.checkPermission(this.requireContext(), "android.permission.ACCESS_FINE_LOCATION") != 0 && PermissionUtils.checkPermission(this.getContext(), "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                    return;
                }

                // A minimum time of 0 ms and distance of 0 m ask the "network" provider for
                // updates as often as it produces them.
                long minTimeMs = 0L;
                float minDistanceM = 0.0F;
                locationManager.requestLocationUpdates("network", minTimeMs, minDistanceM, locationListener);
                this.activeLocationListener = locationListener;
            } catch (Exception e) {
                // A registration failure is shown to the user as a short toast with the exception
                // message.
                Toast.makeText(this.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

    }

    public final void observeStores() {
        // The factory wraps a ResultAdapter for this context and is created with index 2.
        StoreViewModelFactory factory = new StoreViewModelFactory(new ResultAdapter(this.requireContext()), 2);
        FragmentActivity owner = this.requireActivity();
        ViewModelStore viewModelStore = owner.getViewModelStore();
        CreationExtras creationExtras = owner.getDefaultViewModelCreationExtras();
        ViewModelResolver resolver = new ViewModelResolver(viewModelStore, factory, creationExtras);
        KClassRef storeSearchClass = ClassReferences.instance.classReference(StoreSearch.class);
        String qualifiedName = storeSearchClass.getQualifiedName();
        if (qualifiedName != null) {
            // The key uses the same "DefaultKey:" prefix as ViewModelProvider's default, and the
            // store belongs to the activity. The instance is therefore shared with other
            // activity-scoped lookups of StoreSearch and outlives this fragment's view.
            this.storeViewModel = (StoreSearch) resolver.getViewModel(storeSearchClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
            this.requireActivity();
            this.utils.showProgress(this.progressBar);
            ((ObservableData) this.storeViewModel.repository.stores).observe(this.getViewLifecycleOwner(), new ResultDispatcher2(11, this));
            // The search starts after the observer is attached, so its result reaches the
            // observer. That observer is bound to the view lifecycle.
            this.storeViewModel.search("");
            return;
        }
        // Reached only when the class reference has no qualified name; storeViewModel then stays
        // unassigned.
        Checks2.fail("Local and anonymous classes can not be ViewModels");
    }

    public final void sortStoresByDistance() {
        // A null storeList shows an empty list. Otherwise a copy is sorted, so storeList keeps its
        // order.
        ArrayList sortStoreList = new ArrayList();
        if (this.storeList != null) {
            sortStoreList = new ArrayList(this.storeList);
            Collections.sort(sortStoreList, new DistanceComparator(22));
        }

        this.showStores(sortStoreList);
    }

    public final void showStores(ArrayList sortStoreList) {
        // Each call builds a new adapter with a StoreCallback of index 0 and also replaces the
        // recycler's layout manager.
        StoreAdapter adapter = new StoreAdapter(this.getContext(), sortStoreList, new StoreCallback(this,0), 3);
        RecyclerView recyclerView = this.isSearching ? this.searchRecycler : this.nearRecycler;
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        recyclerView.setAdapter(adapter);
    }
}
