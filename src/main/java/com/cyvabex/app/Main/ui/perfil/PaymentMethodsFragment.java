/*
 * Shows the signed-in buyer's saved payment methods in a list. onCreateView builds the view, binds
 * a PaymentMethodAdapter to the paymentMethods field, shows the spinner and sends one
 * getBuyerProfile request. The answer comes back through the ApiCallback methods, which all hide
 * the spinner first. Then they either refill the list or show the error text through the host
 * NavigationActivity. The host activity must be a NavigationActivity, and the app state must hold
 * a user object when the view is built.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.gs.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiCaller;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.BuyerProfile;
import unnamed.ClickListenerFactory;
import unnamed.PaymentMethodAdapter;
import unnamed.ProgressIndicatorDrawable;
import unnamed.SessionManager2;
import com.cyvabex.th.Services.API.API;

public class PaymentMethodsFragment extends Fragment implements ApiCallback {
    /**
     * Filled only in success, and changed in place there, so the field keeps the same instance
     * that was handed to the adapter.
     */
    public final ArrayList paymentMethods = new ArrayList();
    public ProgressBar progressBar;
    public ConstraintLayout topNavigationBar;
    /**
     * Cast from getActivity in onCreateView; failure and error use it to show their message, so
     * they need the view to have been built.
     */
    public NavigationActivity navigationActivity;
    public RecyclerView recyclerView;
    public PaymentMethodAdapter adapter;

    public PaymentMethodsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_methods, container, false);
        navigationActivity = (NavigationActivity) getActivity();

        topNavigationBar = view.findViewById(R.id.top_navigation_bar);
        TextView topNavigationBarTitle = view.findViewById(R.id.top_navigation_bar_title);
        topNavigationBarTitle.setText("M\u00e9todos de Pago");

        progressBar = view.findViewById(R.id.progress);
        ProgressIndicatorDrawable progressDrawableStart = new ProgressIndicatorDrawable(2);
        progressBar.setIndeterminateDrawable(progressDrawableStart);

        topNavigationBar.setOnClickListener(new ClickListenerFactory(4, this));

        recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));

        adapter = new PaymentMethodAdapter(1, paymentMethods);
        recyclerView.setAdapter(adapter);

        // The spinner is shown before the request is sent, so whichever callback answers can hide
        // it.
        BaseActivity.activityHelper.showProgress(getActivity(), progressBar);
        // The request is keyed by the session's account name and environment, the fixed "vtex"
        // value and the current user's email. getEmail is called directly, so a user object must
        // exist here.
        ApiCall<BuyerProfile> call = ((API) ApiClient.getInstance().mainApi).getBuyerProfile(
                SessionManager2.getInstance().accountName,
                SessionManager2.getInstance().environment, "vtex",
                BaseActivity.appState.userObject.getEmail());
        // The tag and function strings given here come back in the callbacks; success checks the
        // function name to know which response type it is holding.
        ApiCaller.call(call, "mainAPI", "getBuyerProfile", this, getContext());

        return view;
    }

    @Override
    public void success(String tag, String function, Object object) {
        BaseActivity.activityHelper.hideProgress(getActivity(), progressBar);

        ApiResponse response = (ApiResponse) object;

        if (function.equals("getBuyerProfile")) {
            BuyerProfile buyerProfile = (BuyerProfile) response.data;
            // A null profile or a null payment list leaves the rows already shown untouched.
            if (buyerProfile != null && buyerProfile.getPaymentMethods() != null) {
                List list = buyerProfile.getPaymentMethods();
                // Clearing before addAll replaces the rows instead of appending to them, so a
                // second response with two methods still shows two rows, not four.
                paymentMethods.clear();
                paymentMethods.addAll(list);
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void failure(String tag, String function, String error) {
        BaseActivity.activityHelper.hideProgress(getActivity(), progressBar);
        navigationActivity.showMessage(error);
    }

    /**
     * Ends the same way as failure, but shows the message argument; the raw object passed in is
     * not read.
     */
    @Override
    public void error(String tag, String function, Object object, String message) {
        BaseActivity.activityHelper.hideProgress(getActivity(), progressBar);
        navigationActivity.showMessage(message);
    }
}
