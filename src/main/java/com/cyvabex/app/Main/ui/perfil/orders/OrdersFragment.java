/*
 * Lists the user's orders in three tabs chosen by segmented buttons. Each onResume shows the
 * progress bar and calls getOrders with page 1 and per_page 30. On success the orders are copied
 * into data and filteredData is rebuilt, and filteredData is the list the ShopItemsAdapter
 * displays. filterOrders sorts orders by status description: "Cancelado" goes to tab 2,
 * "Completado" and "Faturado" to tab 1, and everything else to tab 0. Each success or failure
 * callback hides the progress bar again.
 */
package com.cyvabex.app.Main.ui.perfil.orders;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.gs.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiCaller;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.AnalyticsEvents;
import unnamed.ClickListenerFactory;
import unnamed.FilterClickListener;
import unnamed.fg4;
import unnamed.MultiCallbackAdapter;
import unnamed.OrderForm;
import unnamed.OrderListResponse;
import unnamed.ProgressIndicatorDrawable;
import unnamed.SessionManager2;
import unnamed.ShopItemsAdapter;
import com.cyvabex.th.Services.API.API;

public class OrdersFragment extends Fragment implements ApiCallback{

    public ImageView backIcon;

    public NavigationActivity nav;

    public RecyclerView ordersList;

    public ShopItemsAdapter listAdapter;

    /**
     * The adapter holds this same list instance, so it must be cleared and refilled in place,
     * never reassigned, and each rebuild is followed by notifyDataSetChanged.
     */
    public final ArrayList<OrderForm> filteredData = new ArrayList<>();
    /**
     * Unfiltered copy of the last successful response, kept apart from filteredData.
     */
    public final ArrayList<OrderForm> data = new ArrayList<>();

    // 0: en curso, 1: completados, 2: cancelados
    public Integer filterType = 0;
    /**
     * The three buttons pass 0, 1 and 2 to FilterClickListener, the same values filterOrders tests
     * against filterType.
     */
    public SegmentedButton leftFilterBtn, centerFilterBtn, rightFilterBtn;

    public AnalyticsEvents tracker;
    public final String screenName = "orders";

    public ProgressBar progress;

    public OrdersFragment() {
        // Required empty public constructor
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_orders, container, false);

        // Set nav:
        nav = (NavigationActivity) getActivity();
        backIcon = v.findViewById(R.id.top_navigation_bar_back_icon);
        TextView tit = v.findViewById(R.id.top_navigation_bar_title);
        tit.setText(getResources().getText(R.string.Pedidos));

        ordersList = v.findViewById(R.id.rvOrders);

        leftFilterBtn = v.findViewById(R.id.button_segmented_left);
        centerFilterBtn = v.findViewById(R.id.button_segmented_center);
        rightFilterBtn = v.findViewById(R.id.button_segmented_right);

        ordersList.setLayoutManager(new LinearLayoutManager(getContext()));

        progress = v.findViewById(R.id.progress);
        ProgressIndicatorDrawable pd = new ProgressIndicatorDrawable(2);
        progress.setIndeterminateDrawable(pd);

        Context context = requireContext();
        tracker = new AnalyticsEvents(context);

        // Screen views are tagged "logged" or "not logged" depending on whether the session has a
        // user object.
        if (SessionManager2.getOrCreate(getContext()).userObject != null){
            tracker.trackScreenView(screenName, "logged");

        }else {
            tracker.trackScreenView(screenName, "not logged");
        }

        backIcon.setOnClickListener(new ClickListenerFactory(2, this));
        //Create and set adapters.
        listAdapter = new ShopItemsAdapter();
        listAdapter.context = getContext();
        listAdapter.items = filteredData;
        listAdapter.listener = new MultiCallbackAdapter(5, this);
        listAdapter.currencyFormat = NumberFormat.getCurrencyInstance(Locale.US);
        ordersList.setAdapter(listAdapter);

        // Filter clicks:

        leftFilterBtn.setOnClickListener(new FilterClickListener(this, 0));
        centerFilterBtn.setOnClickListener(new FilterClickListener(this,  1));
        rightFilterBtn.setOnClickListener(new FilterClickListener(this,  2));

        return v;
    }

    @Override
    public final void onResume() {
        super.onResume();
           //Make api call.
        fg4 obj = new fg4();
        // The page and per_page keys, with values 1 and 30, are put on the object sent as the last
        // argument of getOrders.
        obj.i("page", 1);
        obj.i("per_page", 30);

        // Progress is shown first, so each early return below must hide it again.
        BaseActivity.activityHelper.showProgress(getActivity(), progress);

        // If there is no API service, or no call is built, nothing is requested and the list keeps
        // its previous contents.
        if(ApiClient.getInstance().service == null){
            BaseActivity.activityHelper.hideProgress(getActivity(), progress);
            return;
        }
        ApiCall<OrderListResponse> call = ((API) ApiClient.getInstance().service).getOrders(SessionManager2.getInstance().apiVersion, SessionManager2.getInstance().loginType, "vtex", obj);
        if(call == null){
            BaseActivity.activityHelper.hideProgress(getActivity(), progress);
            return;
        }
        // The result comes back through success, failure or error under the method name getOrders.
        ApiCaller.call(call, "mainAPI", "getOrders", this, getContext());
    }

    @Override
    public final void success(String cls, String mtd, Object obj) {
        // A response that arrives after the fragment has lost its activity is dropped entirely,
        // including hiding the progress bar.
        if(getActivity()!=null && nav != null) {
            BaseActivity.activityHelper.hideProgress(getActivity(), progress);
                ApiResponse res = (ApiResponse) obj;
                if (mtd.equals("getOrders")) {
                    OrderListResponse response = (OrderListResponse) res.data;
                    // A null response or a null order list leaves both lists and the screen
                    // unchanged.
                    if(response != null && response.getOrders() != null){
                        data.clear();
                        data.addAll(response.getOrders());
                        filterOrders( response.getOrders());
                    }
                }
        }
    }

    @Override
    public final void failure(String cls, String mtd, String failure) {
        BaseActivity.activityHelper.hideProgress(getActivity(), progress);
        nav.showMessage(failure);
    }

    @Override
    public final void error(String cls, String mtd, Object err, String msg) {
        BaseActivity.activityHelper.hideProgress(getActivity(), progress);
        // Errors are tracked through BaseActivity.appState under the "Pedidos" label; failures
        // only show their message.
        BaseActivity.appState.trackError(msg, "Pedidos");
        nav.showMessage("Error");
    }

    /**
     * Rebuilds filteredData for the current filterType. A null list empties it, so the screen then
     * shows no orders.
     */
    public final void filterOrders(List<OrderForm> orders){
        filteredData.clear();
        if(orders == null){
            listAdapter.notifyDataSetChanged();
            return;
        }
        for(OrderForm order: orders){
            // Orders with a null or empty status description appear in no tab.
            if(order==null || order.getStatusDescription()==null || order.getStatusDescription().isEmpty()){
                continue;
            }

            // Matching is exact and case-sensitive. With filterType 1, a "Faturado" order is kept
            // and a "Cancelado" one is dropped. Any other text counts as in progress and goes to
            // tab 0.
            switch (order.getStatusDescription()){
                case "Cancelado":
                    if(filterType == 2){filteredData.add(order);}
                    break;
                case "Completado":
                case "Faturado":
                    if(filterType == 1){filteredData.add(order);}
                    break;
                default:
                    if(filterType == 0){filteredData.add(order);}
                    break;
            }
        }

        listAdapter.notifyDataSetChanged();
    }
}
