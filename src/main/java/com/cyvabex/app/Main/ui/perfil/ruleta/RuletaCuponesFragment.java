/*
 * Lists the user's coupons and filters them by state. onCreateView clears the document fields of
 * the shared coupon session and logs a screen view tagged by login state. It then wires the
 * navigation bar and three filter buttons and binds an adapter to visibleCoupons. Finally it shows
 * the loading indicator and enqueues the get-all-coupon request with a MultiTypeCallback that
 * holds this fragment. filterCoupons rebuilds visibleCoupons from allCoupons, toggles the empty
 * message and refreshes the adapter.
 */
package com.cyvabex.app.Main.ui.perfil.ruleta;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.gs.R;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.AnalyticsEvents;
import unnamed.ApiCall;
import unnamed.ApiCaller;
import unnamed.ApiClient;
import unnamed.AppEventsHelper;
import unnamed.CheckoutAdapter;
import unnamed.CouponData;
import unnamed.CouponFilterClickListener;
import unnamed.CouponListResponse;
import unnamed.CouponsNavigationClickListener;
import unnamed.MultiTypeCallback;
import unnamed.ProgressIndicatorDrawable;
import unnamed.SessionManager2;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Services.API.API;

public class RuletaCuponesFragment extends Fragment {

    public AnalyticsEvents logger;
    public ProgressBar progressBar;
    public final String screenName = "ruleta";

    public ConstraintLayout topNavigationBar;
    public TextView titleText;
    public TextView emptyText;
    public RecyclerView couponsRecycler;
    /**
     * allCoupons is the full list. visibleCoupons is the list given to the adapter; both fields
     * are final, so filtering clears and refills the list in place instead of replacing it.
     */
    public final ArrayList allCoupons = new ArrayList();
    public final ArrayList visibleCoupons = new ArrayList();
    public SegmentedButton allButton;
    public SegmentedButton activeButton;
    public SegmentedButton expiredButton;
    public SessionManager2 couponSession;

    public RuletaCuponesFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getArguments() != null) {
            String param1 = this.getArguments().getString("param1");
            String param2 = this.getArguments().getString("param2");
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ruleta_cupones, container, false);
        this.couponSession = SessionManager2.getInstance2();
        // Clears the document type and document value on the shared session singleton each time
        // the view is created.
        this.couponSession.documentType = "";
        this.couponSession.document1 = "";
        this.logger = new AnalyticsEvents(this.requireContext());
        // The screen view is tagged "logged" or "not logged" depending on whether the session
        // holds a user object.
        if (SessionManager2.getOrCreate(this.getContext()).userObject != null) {
            this.logger.trackScreenView(this.screenName, "logged");
        } else {
            this.logger.trackScreenView(this.screenName, "not logged");
        }

        this.progressBar = rootView.findViewById(R.id.progress);
        this.progressBar.setIndeterminateDrawable(new ProgressIndicatorDrawable(2));
        NavigationActivity activity = (NavigationActivity)this.getActivity();
        this.topNavigationBar = rootView.findViewById(R.id.top_navigation_bar);
        this.titleText = rootView.findViewById(R.id.top_navigation_bar_title);
        this.emptyText = rootView.findViewById(R.id.textView59);
        // Only the top bar is null-checked here; the back icon, title and other views found below
        // are used directly.
        if (this.topNavigationBar != null) {
            this.topNavigationBar.setOnClickListener(new CouponsNavigationClickListener(this, 0));
        }

        ImageView backButton = rootView.findViewById(R.id.top_navigation_bar_back_icon);
        backButton.setOnClickListener(new CouponsNavigationClickListener(this, 1));
        this.titleText.setText(R.string.title_cupones);
        this.couponsRecycler = rootView.findViewById(R.id.rvCupones);
        this.couponsRecycler.setLayoutManager(new LinearLayoutManager(this.getContext()));
        this.allButton = rootView.findViewById(R.id.button_todos);
        this.activeButton = rootView.findViewById(R.id.button_vigentes);
        this.expiredButton = rootView.findViewById(R.id.button_vencidos);
        this.allButton.setOnClickListener(new CouponFilterClickListener(this, 0));
        this.activeButton.setOnClickListener(new CouponFilterClickListener(this, 1));
        this.expiredButton.setOnClickListener(new CouponFilterClickListener(this, 2));
        // The adapter is bound before any data arrives, so the list starts empty until
        // visibleCoupons is filled.
        this.couponsRecycler.setAdapter(new CheckoutAdapter(this.visibleCoupons, this.getActivity(), new AppEventsHelper(19)));
        NavigationActivity navigationActivity = (NavigationActivity)this.getActivity();
        BaseActivity.activityHelper.showLoading(this.getActivity(), this.progressBar);
        GeneralManager generalManager = GeneralManager.getInstance(this.getContext());
        // The request sends the app version, the store key and the session's loginType.
        ApiCall<CouponListResponse> call = ((API) ApiClient.getInstance().service).getAllCoupons(generalManager.getVersion(), generalManager.getStoreKey(), this.couponSession.loginType);
        ApiCaller.enqueue(call, "mainAPI", "get-all-coupon",new MultiTypeCallback(9,this));
        return rootView;
    }

    /**
     * Index 0 keeps coupons whose active flag is false, 1 keeps those where it is true, and any
     * other value keeps all of them. For [A active, B inactive]: 0 gives [B], 1 gives [A], 2 gives
     * [A, B]. A null argument throws NullPointerException when the switch unboxes it.
     */
    public final void filterCoupons(Integer betWhaen) {
        switch (betWhaen){
            case 0:
                this.visibleCoupons.clear();
                Iterator inactiveIterator = allCoupons.iterator();

                while(inactiveIterator.hasNext()) {
                    CouponData coupon = (CouponData)inactiveIterator.next();
                    if (!coupon.active) {
                        this.visibleCoupons.add(coupon);
                    }
                }
                break;
            case 1:
                this.visibleCoupons.clear();
                Iterator activeIterator = allCoupons.iterator();
                while(activeIterator.hasNext()) {
                    CouponData coupon = (CouponData)activeIterator.next();
                    if (coupon.active) {
                        this.visibleCoupons.add(coupon);
                    }
                }
                break;
            default:
                this.visibleCoupons.clear();
                this.visibleCoupons.addAll(allCoupons);
        }
        // The empty message is also shown when allCoupons itself is still empty, for instance
        // before the coupon response has filled it.
        if (this.visibleCoupons.isEmpty()) {
            this.emptyText.setVisibility(View.VISIBLE);
        } else {
            this.emptyText.setVisibility(View.GONE);
        }

        // Relies on the adapter set in onCreateView, so this method must only be called after the
        // view exists.
        this.couponsRecycler.getAdapter().notifyDataSetChanged();
    }
}
