/*
 * Shows the coupons returned by a promotions API call as a list and opens a detail screen when one
 * is tapped. onCreateView inflates the layout, takes the activity-scoped CouponViewModel, attaches
 * an adapter that reads mList directly, and then calls makeCall, which shows the progress bar and
 * sends the request with this fragment as the APIListener. On success, each promotion item is
 * flattened into its coupons, which are tagged with the item's name and end date, and updateList
 * refills mList in place. Tapping a row stores the coupon in the view model and navigates to the
 * detail action.
 */
package com.cyvabex.th.Main.ui.perfil;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.github.ybq.android.spinkit.style.DoubleBounce;
import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.Promotions.Coupon;
import com.cyvabex.th.Services.API.Models.Promotions.Item;
import com.cyvabex.th.Services.API.Models.Promotions.ResponsePromotions;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.Tools.AnalyticsManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Acts as the listener for both the API callbacks and the adapter's row selections, so it is
 * passed as the listener in makeCall and in the adapter constructor.
 */
public class CouponsFragment extends Fragment implements APIListener, CouponsRecyclerViewAdapter.AdapterInterface {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    SegmentedButtonGroup segmentedButtonGroup;
    SegmentedButton right;
    SegmentedButton left;

    ConstraintLayout topNavBar;
    TextView topNavBarTitle;
    NavigationActivity navigationActivity;
    RecyclerView recyclerView;
    CouponViewModel viewModel;
    AnalyticsManager analyticsManager;
    CouponsRecyclerViewAdapter mAdapter;
    /**
     * The adapter holds this same list instance, so its contents must be changed in place rather
     * than the field being reassigned.
     */
    List<Coupon> mList = new ArrayList<>();
    /**
     * Records which segment was last chosen: true after the left button and false after the right.
     * Each listener acts only when the state actually changes.
     */
    Boolean click = false;
    ProgressBar progress;



    public CouponsFragment() {
    }

    /**
     * Puts both strings into the arguments bundle, and onCreate reads them back.
     */
    @SuppressWarnings("unused")
    public static CouponsFragment newInstance(String param1, String param2) {
        CouponsFragment fragment = new CouponsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are null when the fragment is built with the bare constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.fragment_coupons, container, false);
        // Scoping the view model to the activity gives any fragment of the same activity that asks
        // for CouponViewModel the same instance, so the coupon chosen in onSelection is shared.
        viewModel = new ViewModelProvider(getActivity()).get(CouponViewModel.class);
        analyticsManager = new AnalyticsManager(requireContext());
        // This cast assumes the host activity is a NavigationActivity. Any other host throws a
        // ClassCastException here.
        navigationActivity = (NavigationActivity) getActivity();
        topNavBar = (ConstraintLayout) view.findViewById(R.id.top_navigation_bar);
        topNavBarTitle = (TextView) view.findViewById(R.id.top_navigation_bar_title);
        topNavBarTitle.setText("Cupones");
        left = (SegmentedButton) view.findViewById(R.id.button_segmented_left);
        right = (SegmentedButton) view.findViewById(R.id.button_segmented_right);
        segmentedButtonGroup = (SegmentedButtonGroup) view.findViewById(R.id.button_group);

        // The whole top bar works as a back button.
        topNavBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });


        Context context = view.getContext();
        recyclerView = (RecyclerView) view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        progress = (ProgressBar) view.findViewById(R.id.progress);
        DoubleBounce doubleBounce = new DoubleBounce();
        progress.setIndeterminateDrawable(doubleBounce);

        // The adapter must be in place before makeCall, because the response fills mList and
        // notifies this adapter.
        mAdapter = new CouponsRecyclerViewAdapter(mList, getActivity(), this);
        recyclerView.setAdapter(mAdapter);

        // Runs each time the view is created, so the list is fetched again whenever the view is
        // rebuilt.
        makeCall();

        return view;
    }

    /**
     * Sets up the two segment listeners that toggle click and re-run checkVisbility.
     */
    public void clickSegmented() {
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!click) {
                    click = true;
                    checkVisbility();
                }
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (click) {
                    click = false;
                    checkVisbility();
                }
            }
        });
    }

    public void checkVisbility() {
    }

    /**
     * The progress bar stays visible until success, error or failure hides it.
     */
    public void makeCall() {
        NavigationActivity.myTools.showProgress(getActivity(), progress);
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getPromotions(GeneralManager.getInstance().getVersion(), GeneralManager.getInstance().getStoreKey(), "vtex"), "mainAPI", "getPromotions", getContext(), this);
    }

    /**
     * Clearing and then adding keeps the adapter's list reference valid. For example, 3 old rows
     * and 2 new coupons leave 2 rows after the notify.
     */
    public void updateList(List<Coupon> list) {
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Dispatches on the method name. Only "getPromotions" is handled, and the progress bar is
     * hidden inside that case.
     */
    @Override
    public void success(String nombreServicio, String nombreMetodo, Object objectResponse) {
        Response response = (Response) objectResponse;
        switch (nombreMetodo) {
            case "getPromotions":
                NavigationActivity.myTools.hideProgress(getActivity(), progress);
                ResponsePromotions data = (ResponsePromotions) response.body();

                // When there are no items, a toast is shown and the previously shown list is left
                // unchanged.
                if (data.getItems().isEmpty()) {
                    navigationActivity.showToast("No hay cupones disponibles en este momento.");
                } else {
                    // Flattens items into a single list. For example, item A with 2 coupons and
                    // item B with 1 gives 3 rows, and the first two carry A's name and end date.
                    List<Coupon> allCoupons = new ArrayList<>();
                    for (Item item : data.getItems()) {
                        for (Coupon coupon : item.getCoupons()) {
                            coupon.setPromotionName(item.getName());
                            coupon.setPromotionExpirationDate(item.getEndDate());
                            allCoupons.add(coupon);
                        }
                    }
                    updateList(allCoupons);
                }
                break;
        }
    }

    /**
     * Hides the progress bar and logs the error text to analytics under the screen label. Nothing
     * is shown to the user.
     */
    @Override
    public void error(String nombreServicio, String nombreMetodo, Object responseError, String textError) {
        NavigationActivity.myTools.hideProgress(getActivity(), progress);
        BaseActivity.analyticsManager.logErrorMesage(textError, "Cupones");

    }

    /**
     * A failed call only hides the progress bar and leaves the list as it was.
     */
    @Override
    public void failure(String nombreServicio, String nombreMetodo, String methodFailure) {
        NavigationActivity.myTools.hideProgress(getActivity(), progress);
    }

    /**
     * The coupon is stored in the shared view model before navigating, so it is set by the time
     * the detail destination opens.
     */
    @Override
    public void onSelection(Coupon item) {
        viewModel.selectCoupon(item);
        navigationActivity.navController.navigate(R.id.action_couponsFragment_to_detailCouponFragment);
    }
}
