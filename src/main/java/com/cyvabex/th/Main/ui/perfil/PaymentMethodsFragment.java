/*
 * Lists the saved payment cards of the signed-in user. onCreateView binds the views, gives the
 * adapter the fragment's own mList and starts makeCallBuyerProfile, which shows a progress
 * indicator and requests the buyer profile by the user's email. success hides the indicator and
 * refills mList from the profile's available accounts. error and failure hide it and show the
 * message as a toast through the host NavigationActivity.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.style.DoubleBounce;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.Orders.BuyerProfile;
import com.cyvabex.th.Services.API.Models.Orders.CardInfo;
import com.cyvabex.th.Services.Controller;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link PaymentMethodsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PaymentMethodsFragment extends Fragment implements APIListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * This same list object is handed to the adapter, so it must be changed in place rather than
     * replaced.
     */
    List<CardInfo> mList = new ArrayList<>();

    ProgressBar progress;

    RecyclerView recyclerView;

    PaymentMethodsRecyclerViewAdapter mAdapter;

    NavigationActivity navigationActivity;

    ConstraintLayout topNavBar;

    TextView topNavBarTitle;

    public PaymentMethodsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment PaymentMethodsFragment.
     */
    public static PaymentMethodsFragment newInstance(String param1, String param2) {
        PaymentMethodsFragment fragment = new PaymentMethodsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_methods, container, false);

        // The host must be a NavigationActivity, or the cast throws ClassCastException; error and
        // failure use it to show toasts.
        navigationActivity =  (NavigationActivity) getActivity();

        topNavBar = view.findViewById(R.id.top_navigation_bar);
        topNavBarTitle =  view.findViewById(R.id.top_navigation_bar_title);
        topNavBarTitle.setText("Métodos de Pago");

        progress = view.findViewById(R.id.progress);
        DoubleBounce doubleBounce = new DoubleBounce();
        progress.setIndeterminateDrawable(doubleBounce);

        // Tapping the top bar acts as back.
        topNavBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        Context context = view.getContext();
        recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new PaymentMethodsRecyclerViewAdapter(mList, getActivity());
        recyclerView.setAdapter(mAdapter);

        // The request runs each time the view is created, so coming back to this fragment fetches
        // the list again.
        makeCallBuyerProfile();

        return view;
    }

    /**
     * Requires a signed-in user in NavigationActivity.generalManager, because that user's email is
     * read directly to build the request.
     */
    public void makeCallBuyerProfile(){
        NavigationActivity.myTools.showProgress(getActivity(), progress);
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getBuyerProfile(GeneralManager.getInstance().getVersion(), GeneralManager.getInstance().getStoreKey(), "vtex", NavigationActivity.generalManager.getUser().getEmail()), "mainAPI", "getBuyerProfile", getContext(),this);
    }

    /**
     * Clears and refills the shared list, then redraws every row; for example, two cards replacing
     * three leave getItemCount at two.
     */
    public void updateList(List<CardInfo> list){
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void success(String service, String method, Object response) {

        // The indicator is hidden before the body is read, so it also disappears when the body is
        // empty.
        NavigationActivity.myTools.hideProgress(getActivity(), progress);

        Response responseRetrofit = (Response) response;
        switch (method) {
            case "getBuyerProfile":
                BuyerProfile buyer = (BuyerProfile) responseRetrofit.body();
                // A null body or missing accounts leave the current list as it is; methods other
                // than getBuyerProfile are ignored.
                if(buyer != null && buyer.getAvailableAccounts() != null){
                    updateList(buyer.getAvailableAccounts());
                }
                break;
        }
    }

    @Override
    public void error(String service, String method, Object error, String errorMessage) {
        // Error and failure both end the loading state and show the message, and the list keeps
        // its previous contents.
        NavigationActivity.myTools.hideProgress(getActivity(), progress);
        navigationActivity.showToastError(errorMessage);
    }

    @Override
    public void failure(String service, String method, String errorMessage) {
        NavigationActivity.myTools.hideProgress(getActivity(), progress);
        navigationActivity.showToastError(errorMessage);
    }
}
