/*
 * Lists the signed-in user's saved addresses, reloads them from the API on every resume, deletes
 * an address when its row is swiped toward the start, and opens the edit screen. Results come back
 * through the APIListener callbacks. A loaded list replaces the rows and rebuilds the swipe
 * helper, while a completed delete triggers a new load. Errors and failures redraw the current
 * rows and show a toast. Row taps arrive through the activity-scoped AddressesFragmentViewModel
 * and navigate with an "update" value of 1. The action button navigates with no arguments.
 */
package com.cyvabex.th.Main.ui.perfil;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.Tommy.RequestBase64;
import com.cyvabex.th.Services.API.Models.User.Address;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.Tools.AnalyticsManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class AddressesFragment extends Fragment implements APIListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    NavigationActivity navigationActivity;
    ConstraintLayout topNavBar;
    TextView topNavBarTitle;
    Button buttonAction;
    AddressesRecyclerViewAdapter mAdapter;
    RecyclerView recyclerView;
    /**
     * The same list object is handed to the adapter, so updateList mutates it in place rather than
     * replacing it.
     */
    List<Address> mList = new ArrayList<>();
    ItemTouchHelper itemTouchHelper;
    AnalyticsManager analyticsManager;

    String screen_name = "shipping_info";

    public AddressesFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment AddressesFragment.
     */
    public static AddressesFragment newInstance(String param1, String param2) {
        AddressesFragment fragment = new AddressesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets the static manager that makeCallAddresses and makeCallDeleteAddress read; this must
        // happen before onResume triggers the first call.
        BaseActivity.generalManager = GeneralManager.getInstance();
        analyticsManager = new AnalyticsManager(requireContext());

        // The analytics screen view is tagged "logged" or "not logged" depending on whether the
        // manager holds a user.
        if (GeneralManager.getInstance(this.getContext()).getUser() != null) {
            analyticsManager.screen_view(screen_name, "logged");
        } else {
            analyticsManager.screen_view(screen_name, "not logged");
        }

        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_addresses, container, false);

        AddressesFragmentViewModel viewModel = new ViewModelProvider(getActivity()).get(AddressesFragmentViewModel.class);
        // The view model is activity-scoped, so it still holds the last tapped address when this
        // view is recreated. LiveData hands that stored value to a new observer when the view
        // reaches STARTED, which comes before RESUMED. The state check makes that replay do
        // nothing, so returning from the edit screen does not immediately navigate back to it.
        viewModel.getSelectedAddress().observe(getViewLifecycleOwner(), new Observer<Address>() {
            @Override
            public void onChanged(@Nullable Address address) {
                if (getViewLifecycleOwner().getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                    Bundle bundle = new Bundle();
                    // The "update" value of 1 tells the edit screen it was opened from an existing
                    // row; the action button sends no bundle.
                    bundle.putInt("update", 1);
                    navigationActivity.navController.navigate(R.id.action_addressesFragment_to_editAddressFragment, bundle);
                }
            }
        });

        // Assigned after the observer is registered, but the observer first runs no earlier than
        // STARTED, by which point this field is set.
        navigationActivity = (NavigationActivity) getActivity();
        topNavBar = view.findViewById(R.id.top_navigation_bar);
        topNavBarTitle = view.findViewById(R.id.top_navigation_bar_title);

        topNavBarTitle.setText(R.string.address_fragment_title);
        buttonAction = view.findViewById(R.id.btnEditBag);
        buttonAction.setOnClickListener(this::onClick);

        // The top bar acts as a back button.
        topNavBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });


        // Set the adapter
        Context context = view.getContext();
        recyclerView = (RecyclerView) view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter receives the view model so that row taps reach the observer above.
        mAdapter = new AddressesRecyclerViewAdapter(mList, viewModel, getActivity());
        recyclerView.setAdapter(mAdapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume also refreshes the list after returning from the edit screen.
        makeCallAddresses();
    }

    /**
     * Called after every load and after errors, with the new contents; mList is cleared before the
     * copy, so the argument must not be mList itself.
     */
    public void updateList(List<Address> newList) {
        mList.clear();
        mList.addAll(newList);
        mAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(mAdapter);


        // The previous helper is detached first so that only one helper handles gestures after
        // repeated loads.
        if (itemTouchHelper != null) {
            itemTouchHelper.attachToRecyclerView(null);
        }
        // Up/down drag flags are declared, but onMove returns false, so rows are never reordered;
        // only a swipe toward the start side is acted on.
        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START) {

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                Log.d("MOVE", "MOVE");
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                Log.d("SWIPE", "SWIPE");
                if (viewHolder instanceof AddressesRecyclerViewAdapter.ViewHolder) {
                    AddressesRecyclerViewAdapter.ViewHolder viewHolderShop =
                            (AddressesRecyclerViewAdapter.ViewHolder) viewHolder;

                    // The swiped row is not removed locally. The list changes when the delete
                    // succeeds and the reload arrives, and the rows are redrawn if the call errors
                    // or fails.
                    makeCallDeleteAddress(viewHolderShop.mItem.getId());


                }

            }

            // Does not call the superclass, so only the row's inner swipeable layout moves by dX
            // while the row itself stays in place.
            @Override
            public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                if (viewHolder instanceof AddressesRecyclerViewAdapter.ViewHolder) {
                    AddressesRecyclerViewAdapter.ViewHolder viewHolderShop =
                            (AddressesRecyclerViewAdapter.ViewHolder) viewHolder;
                    viewHolderShop.swipeableContent.setTranslationX(dX);

                }
            }
        });
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    public void makeCallAddresses() {
        // With a null or empty user id no request is made and the current rows stay as they are.
        if (BaseActivity.generalManager.getUser().getId() != null && !BaseActivity.generalManager.getUser().getId().isEmpty()) {
            // The "function" string passed with the call is the key that success uses to route the
            // response.
            APIResponse.callRetrofit(
                    Controller.getInstance().mainAPI.getAddressByUserId(
                            BaseActivity.generalManager.getVersion(),
                            BaseActivity.generalManager.getStoreKey(),
                            "vtex",
                            new RequestBase64(BaseActivity.generalManager.getUser().getId())
                    ),
                    "mainAPI",
                    "getAddressByUserId",
                    getContext(),
                    this
            );
        }

    }

    public void makeCallDeleteAddress(String addressId) {
        // The id of the swiped address is sent wrapped in a RequestBase64; a success only triggers
        // a reload of the list.
        APIResponse.callRetrofit(
                Controller.getInstance().mainAPI.deleteAddress(
                        BaseActivity.generalManager.getVersion(),
                        BaseActivity.generalManager.getStoreKey(),
                        "vtex",
                        new RequestBase64(addressId)
                ),
                "mainAPI",
                "deleteAddress",
                getContext(),
                this
        );
    }

    /**
     * Only the action button is handled; it navigates without a bundle, so the edit screen gets no
     * "update" value.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnEditBag:
                navigationActivity.navController.navigate(R.id.action_addressesFragment_to_editAddressFragment);

                break;
        }
    }

    @Override
    public void success(String service, String function, Object response) {
        // The cases must match the function names passed to callRetrofit.
        switch (function) {
            case "getAddressByUserId":
                // Unchecked cast: it holds only because the getAddressByUserId call yields a
                // Response whose body is a list of addresses.
                List<Address> list = ((Response<List<Address>>) response).body();

                updateList(list);
                break;

            case "deleteAddress":
                makeCallAddresses();
                break;

        }

    }

    @Override
    public void error(String service, String function, Object response, @NonNull String errorMessage) {
        // Errors are logged, the rows are redrawn from the last contents and a message is shown.
        analyticsManager.logErrorMesage(errorMessage, "Direcciones");
        restoreRowsAfterError(errorMessage);
    }

    @Override
    public void failure(String service, String function, String errorMessage) {
        // Unlike error, a failure is not sent to analytics.
        restoreRowsAfterError(errorMessage);
    }

    private void restoreRowsAfterError(String errorMessage) {
        // A response that arrives after the view is destroyed changes nothing.
        if (getView() != null) {
            // A copy is passed because updateList clears mList before adding the new contents.
            updateList(new ArrayList<>(mList));
            Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

}
