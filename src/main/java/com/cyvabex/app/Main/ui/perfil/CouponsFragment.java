/*
 * Lists every coupon from every available promotion. onCreateView resolves the activity-scoped
 * CouponViewModel, sets up the list and a spinner, then asks for all promotions at once. On
 * success each promotion's coupons are merged into one list. Every coupon carries its promotion's
 * name and end date, and the adapter is refreshed. An empty promotion list shows a message
 * instead. Failure and error hide the spinner, and error is also tracked.
 */
package com.cyvabex.app.Main.ui.perfil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.gs.R;

import java.util.ArrayList;

import com.cyvabex.th.MyTools;
import unnamed.ApiCaller;
import unnamed.ApiCall;
import unnamed.ApiClient;
import unnamed.ApiCallback;
import unnamed.ApiResponse;
import unnamed.Checks2;
import unnamed.ClassReferences;
import unnamed.Coupon;
import unnamed.CouponClickListener;
import unnamed.CouponViewModel;
import unnamed.CreationExtras;
import unnamed.ErrorFactory;
import unnamed.KClassRef;
import unnamed.MultiTypeAdapter;
import unnamed.ProgressIndicatorDrawable;
import unnamed.Promotion;
import unnamed.PromotionResponse;
import unnamed.SessionManager2;
import com.cyvabex.th.Services.API.API;
import unnamed.ViewModelFactory;
import unnamed.ViewModelLookup;
import unnamed.ViewModelStore;

public class CouponsFragment extends Fragment implements ApiCallback, CouponClickListener {

    public MultiTypeAdapter adapter;
    public final ArrayList<Coupon> coupons = new ArrayList<>();
    public RecyclerView recyclerView;

    public NavigationActivity activity;
    public ConstraintLayout topNavigationBar;
    public CouponViewModel viewModel;
    public ProgressBar progressBar;

    public CouponsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupons, container, false);
        // The view model is scoped to the hosting activity
        FragmentActivity fragmentActivity = getActivity();
        ViewModelStore viewModelStore = fragmentActivity.getViewModelStore();
        ViewModelFactory defaultFactory = fragmentActivity.getDefaultViewModelProviderFactory();
        CreationExtras creationExtras = Checks2.defaultCreationExtras(fragmentActivity, viewModelStore, defaultFactory);
        ViewModelLookup provider = new ViewModelLookup(viewModelStore, defaultFactory, creationExtras);
        KClassRef modelClass = ClassReferences.factory.kotlinClass(CouponViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // Local and anonymous classes have no qualified name. The failure is raised and no view is
        // returned.
        if (qualifiedName == null) {
            ErrorFactory.fail("Local and anonymous classes can not be ViewModels");
            return null;
        }
        // The key matches ViewModelProvider's default key for this class. Any other lookup of this
        // class on the same activity with that default key gets this same instance.
        viewModel = (CouponViewModel) provider.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        requireContext();

        this.activity = (NavigationActivity) getActivity();
        topNavigationBar = view.findViewById(R.id.top_navigation_bar);
        TextView textViewTitle = view.findViewById(R.id.top_navigation_bar_title);
        textViewTitle.setText("Cupones");

        SegmentedButton buttonLeft = view.findViewById(R.id.button_segmented_left);
        SegmentedButton buttonRight = view.findViewById(R.id.button_segmented_right);
        SegmentedButtonGroup buttonGroup = view.findViewById(R.id.button_group);

        // Tapping the top bar hands control to the activity's profile navigation listener.
        topNavigationBar.setOnClickListener(v -> {
            activity.onPerfilNavigationListener(0);
        });

        recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));

        progressBar = view.findViewById(R.id.progress);
        ProgressIndicatorDrawable indeterminateDrawable = new ProgressIndicatorDrawable(2);
        progressBar.setIndeterminateDrawable(indeterminateDrawable);


        // This fragment is passed as the coupon click listener. The adapter shares the coupons
        // list, which success refills in place.
        adapter = new MultiTypeAdapter(coupons, this);
        recyclerView.setAdapter(adapter);


        // The spinner is hidden again on a "getPromotions" success and on any failure or error.
        MyTools.showProgress(progressBar);

        // The request is sent each time the view is created, so coming back to this screen fetches
        // the promotions again.
        ApiCall<PromotionResponse> apiCall = ((API) ApiClient.getInstance().service).getAllPromotions(
                SessionManager2.getInstance2().apiVersion,
                SessionManager2.getInstance2().loginType,
                "vtex");
        ApiCaller.execute(apiCall, "mainAPI", "getPromotions", this);

        return view;
    }

    @Override
    public void success(String api, String method, Object response) {
        // The cast happens before the method check. Only the "getPromotions" case reads the body.
        ApiResponse<PromotionResponse> apiResponse = (ApiResponse<PromotionResponse>) response;
        switch (method) {
            case "getPromotions":
                MyTools.hideProgress(progressBar);
                PromotionResponse promotionResponse = apiResponse.body;
                // When there are no promotions, a message is shown and the current rows stay. When
                // there are promotions but none has a coupon, the list is cleared and shows no
                // rows, with no message.
                if (promotionResponse.getPromotions().isEmpty()) {
                    activity.showMessage("No hay cupones disponibles en este momento.");
                } else {
                    // Example: promotion A with two coupons and B with one gives three rows. The
                    // first two carry A's name and end date, the third carries B's.
                    ArrayList<Coupon> couponsAux = new ArrayList<>();
                    for (Promotion promotion : promotionResponse.getPromotions()) {
                        for (Coupon coupon : promotion.getCoupons()) {
                            // The name and end date are written into the coupon objects from the
                            // response, so each row can show its promotion.
                            coupon.setName(promotion.getName());
                            coupon.setEndDate(promotion.getEndDate());
                            couponsAux.add(coupon);
                        }
                    }

                    // The contents are replaced in place so the adapter's list reference stays
                    // valid.
                    coupons.clear();
                    coupons.addAll(couponsAux);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void failure(String api, String method, String error) {
        MyTools.hideProgress(progressBar);
    }

    @Override
    public void error(String api, String method, Object response, String error) {
        // Unlike failure, an error is also tracked under "Cupones".
        MyTools.hideProgress(progressBar);
        BaseActivity.analytics.trackError(error, "Cupones");
    }
}
