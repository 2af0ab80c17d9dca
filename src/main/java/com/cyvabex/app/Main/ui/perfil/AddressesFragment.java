/*
 * Shows the signed-in user's saved addresses as a list that can be swiped. Each onResume calls
 * loadAddresses, which requests the addresses with the "getAddressByUserId" tag. A successful
 * reply replaces the contents of the list the adapter was built on and attaches the swipe helper.
 * A "deleteAddress" success loads the list again. On failure or error the rows are redrawn and the
 * message is shown. A change of selection in the activity-scoped view model also redraws the list.
 */
package com.cyvabex.app.Main.ui.perfil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.gs.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.Address;
import unnamed.AddressesViewModel;
import unnamed.AnalyticsEvents;
import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiCaller;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.Checks2;
import unnamed.ClassReferences;
import unnamed.CreationExtras;
import unnamed.EncodedPayload;
import unnamed.ErrorFactory;
import unnamed.ItemSwipeCallback;
import unnamed.KClassRef;
import unnamed.LiveValue;
import unnamed.MultiTypeAdapter;
import unnamed.SessionManager2;
import com.cyvabex.th.Services.API.API;
import unnamed.ViewModelFactory;
import unnamed.ViewModelLookup;
import unnamed.ViewModelStore;

public class AddressesFragment extends Fragment implements ApiCallback {


    public RecyclerView recyclerView;
    public MultiTypeAdapter adapter;
    /**
     * Final because it is changed in place with clear and addAll. The adapter built on it in
     * onCreateView then sees each new load without being rebuilt.
     */
    public final ArrayList<Address> addresses = new ArrayList<>();

    public NavigationActivity activity;
    public ConstraintLayout topNavigationBar;

    public final String screenName = "shipping_info";
    public AnalyticsEvents analytics;
    /**
     * Created on the first successful load and reused on every later load.
     */
    private ItemTouchHelper itemTouchHelper;

    public AddressesFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the shared session state that loadAddresses reads. onCreate runs before onResume,
        // so the state is ready by the first load.
        BaseActivity.appState = SessionManager2.getInstance2();
        analytics = new AnalyticsEvents(requireContext());

        LiveValue userObject = SessionManager2.getInstance(getContext()).userObject;
        // The screen view is labelled "logged" or "not logged" by whether the session's user
        // holder exists, not by its current value.
        if (userObject != null) {
            analytics.trackScreenView(screenName, "logged");
        } else {
            analytics.trackScreenView(screenName, "not logged");
        }

        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_addresses, container, false);
        // The view model is scoped to the hosting activity
        FragmentActivity fragmentActivity = getActivity();
        ViewModelStore viewModelStore = fragmentActivity.getViewModelStore();
        ViewModelFactory defaultFactory = fragmentActivity.getDefaultViewModelProviderFactory();
        // These steps resolve the view model the way ViewModelProvider does by default: the
        // activity's store, its default factory and the default key prefix joined to the class's
        // qualified name.
        CreationExtras creationExtras = Checks2.defaultCreationExtras(fragmentActivity, viewModelStore, defaultFactory);
        ViewModelLookup provider = new ViewModelLookup(viewModelStore, defaultFactory, creationExtras);
        KClassRef modelClass = ClassReferences.factory.kotlinClass(AddressesViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // Local and anonymous classes have no qualified name. In that case the failure is raised
        // and no view is returned.
        if (qualifiedName == null) {
            ErrorFactory.fail("Local and anonymous classes can not be ViewModels");
            return null;
        }
        AddressesViewModel viewModel = (AddressesViewModel) provider.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        // Any change of selection redraws every row. The null check covers a delivery before the
        // adapter is assigned further down.
        viewModel.selectedItem.observe(getViewLifecycleOwner(), item -> {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        });

        this.activity = (NavigationActivity) getActivity();
        topNavigationBar = view.findViewById(R.id.top_navigation_bar);
        TextView title = view.findViewById(R.id.top_navigation_bar_title);
        title.setText(R.string.address_fragment_title);

        // The button and the top bar do the same thing. They clear the activity's button state and
        // report a null address selection to it.
        Button btnEditBag = view.findViewById(R.id.btnEditBag);
        btnEditBag.setOnClickListener(v1 -> {
            activity.clearButtonState(true);
            activity.onAddressesItemSelectionListener(null);
        });

        topNavigationBar.setOnClickListener(v -> {
            activity.clearButtonState(true);
            activity.onAddressesItemSelectionListener(null);
        });

        view.getContext();
        recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));

        adapter = new MultiTypeAdapter(addresses, viewModel, 0);
        recyclerView.setAdapter(adapter);
        return view;
    }


    @Override
    public void success(String api, String method, Object response) {
        switch (method) {
            case "getAddressByUserId":
                ApiResponse<List<Address>> apiResponse = (ApiResponse<List<Address>>) response;

                List<Address> addresses1 = apiResponse.body;

                // The contents are replaced in place. Setting the same adapter again forces every
                // row to rebind.
                addresses.clear();
                addresses.addAll(addresses1);
                adapter.notifyDataSetChanged();
                recyclerView.setAdapter(adapter);
                if (itemTouchHelper == null) {
                    itemTouchHelper = new ItemTouchHelper(new ItemSwipeCallback(this, 0));
                }
                itemTouchHelper.attachToRecyclerView(recyclerView);
                break;
            // After a delete, the list is fetched again from the server rather than edited
            // locally.
            case "deleteAddress":
                loadAddresses();
                break;
        }
    }

    @Override
    public void failure(String api, String method, String error) {
        restoreRowsAfterError(error);
    }

    @Override
    public void error(String api, String method, Object response, String error) {
        // An error is tracked under "Direcciones" before the rows are restored. A failure only
        // restores them.
        analytics.trackError(error, "Direcciones");
        restoreRowsAfterError(error);
    }

    // A swiped row is drawn again from the last contents, and the message is shown.
    private void restoreRowsAfterError(String error) {
        // A reply can arrive after the view is gone. The null check then skips all list and toast
        // work.
        if (getView() != null) {
            adapter.notifyDataSetChanged();
            recyclerView.setAdapter(adapter);
            Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded on every return to this screen, so changes made elsewhere appear.
        loadAddresses();
    }

    public void loadAddresses() {
        // A request is made only when the user value is non-null and non-empty. Otherwise nothing
        // is sent and the list keeps what it showed before.
        if (BaseActivity.appState.userObject.getValue() != null) {
            if (!BaseActivity.appState.userObject.getValue().isEmpty()) {
                ApiCall<List<Address>> apiCall = ((API) ApiClient.getInstance().service).getAddresses(
                        BaseActivity.appState.apiVersion,
                        BaseActivity.appState.loginType,
                        "vtex",
                        new EncodedPayload(BaseActivity.appState.userObject.getValue()));
                // The "getAddressByUserId" tag is what success switches on to replace the list.
                ApiCaller.execute(apiCall, "mainAPI", "getAddressByUserId", this);
            }
        }
    }
}
