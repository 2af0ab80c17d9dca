/*
 * Shows the orders in a list split across three tabs by status, fetching them from the main API
 * each time the screen resumes. getOrders posts a first-page request; success copies the returned
 * orders into completeList and calls updateList, which refills the adapter's backing list mList
 * with only the orders matching the tab index in selectedList. The three segmented buttons change
 * selectedList and refilter completeList locally without another request. Tapping a row navigates
 * to the order detail destination with the OrderDetail in a bundle, and API errors and failures
 * hide the spinner and show a toast.
 */
package com.cyvabex.th.Main.ui.perfil.orders;

import android.content.Context;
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
import com.github.ybq.android.spinkit.style.DoubleBounce;
import com.google.gson.JsonObject;
import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.Main.ui.perfil.orders.adapter.OrdersAdapter;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.Orders.OrderDetail;
import com.cyvabex.th.Services.API.Models.Orders.ResponseGetOrders;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.Tools.AnalyticsManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class OrdersFragment extends Fragment implements APIListener {

    /**
     * Bundle keys used by newInstance to store its two arguments and by onCreate to read them
     * back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Backing list passed to OrdersAdapter; updateList clears and refills this same instance in
     * place and then notifies the adapter.
     */
    List<OrderDetail> mList = new ArrayList<>();
    OrdersAdapter mAdapter;
    /**
     * Every order from the last successful getOrders response, kept unfiltered so tab switches can
     * refilter without a new request.
     */
    List<OrderDetail> completeList = new ArrayList<>();
    NavigationActivity navigationActivity;

    // Views
    ImageView topBack;
    ConstraintLayout topNavBar;
    TextView topNavBarTitle;

    RecyclerView rvOrders;
    ProgressBar progressBar;
    /**
     * Tab index used by updateList: 0 is orders with any other status, 1 is "Faturado" or
     * "Completado", 2 is "Cancelado"; starts at 0.
     */
    Integer selectedList = 0;

    SegmentedButton button_segmented_left, button_segmented_center, button_segmented_right;

    //Tools
    AnalyticsManager analyticsManager;
    String screen_name = "orders";

    public OrdersFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment OrdersFragment.
     */
    public  static OrdersFragment newInstance(String param1, String param2) {
        // Arguments go into the fragment's Bundle so they survive recreation; onCreate copies them
        // into mParam1 and mParam2.
        OrdersFragment fragment = new OrdersFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was built with the empty constructor instead of
        // newInstance, leaving both params null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_orders, container, false);


        // Casts the host activity to NavigationActivity; the row tap uses its navController and
        // the error callbacks use its toast helper, so this fragment needs that activity as host.
        navigationActivity = (NavigationActivity)getActivity();
        topBack = view.findViewById(R.id.top_navigation_bar_back_icon);
        topNavBarTitle = view.findViewById(R.id.top_navigation_bar_title);
        topNavBarTitle.setText(getResources().getText(R.string.Pedidos));
        rvOrders = view.findViewById(R.id.rvOrders);

        button_segmented_left = view.findViewById(R.id.button_segmented_left);
        button_segmented_center = view.findViewById(R.id.button_segmented_center);
        button_segmented_right = view.findViewById(R.id.button_segmented_right);

        rvOrders.setLayoutManager(new LinearLayoutManager(getContext()));


        progressBar = view.findViewById(R.id.progress);

        // Swaps the default indeterminate spinner for the SpinKit double-bounce animation.
        DoubleBounce doubleBounce = new DoubleBounce();
        progressBar.setIndeterminateDrawable(doubleBounce);

        analyticsManager = new AnalyticsManager(requireContext());
        // Logs the screen view tagged "logged" when GeneralManager has a user and "not logged"
        // otherwise.
        if (GeneralManager.getInstance(getContext()).getUser() != null) {
            analyticsManager.screen_view(screen_name, "logged");
        } else {
            analyticsManager.screen_view(screen_name, "not logged");
        }

        topBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                getActivity().onBackPressed();
            }
        });


        // Row taps pass the chosen OrderDetail as a Serializable under the "data" key to the order
        // detail destination, which must read the same key.
        mAdapter = new OrdersAdapter(getContext(), mList, new OrdersAdapter.ItemSelected() {
            @Override
            public void itemSelec(int position, OrderDetail orderDetail) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("data",orderDetail);
                navigationActivity.navController.navigate(R.id.action_ordersFragment_to_orderDetailFragment,bundle);
            }
        });
        rvOrders.setAdapter(mAdapter);

        // Each segment sets the tab index and refilters the cached completeList, so switching tabs
        // shows no spinner and makes no API call.
        button_segmented_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedList = 0;
                updateList(completeList);
            }
        });

        button_segmented_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedList = 1;
                updateList(completeList);

            }
        });

        button_segmented_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedList = 2;
                updateList(completeList);

            }
        });


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, including when coming back from the order detail screen, so
        // the list reflects the latest statuses.
        getOrders();
    }

    /**
     * Refilters data into mList for the current tab. Items that are null or have a null or empty
     * status description are skipped on every tab. The switch compares exact, case-sensitive
     * strings, so for statuses "Cancelado", "Completado" and "Pendiente" with selectedList 1 only
     * the "Completado" order is kept; with 0 only "Pendiente" is kept, since any unlisted status
     * falls to default.
     */
    public void updateList(List<OrderDetail> data) {

        mList.clear();
        for (OrderDetail item: data) {
            if (item != null && item.getStatusDescription() != null && !item.getStatusDescription().isEmpty()) {
                        switch (item.getStatusDescription()) {
                case "Cancelado":
                    if (selectedList == 2)
                        mList.add(item);
                    break;
                case "Faturado" :
                case "Completado" :
                    if (selectedList == 1)
                        mList.add(item);
                    break;
                default:
                    if (selectedList == 0)
                        mList.add(item);
                    break;
            }
            }
        }

        // notifyDataSetChanged redraws the whole list, as its contents may have changed in any
        // way.
        mAdapter.notifyDataSetChanged();

    }

    // Servicios

    public void getOrders() {
        // Requests only page 1 with a page size of 30; no later pages are fetched from here.
        JsonObject body = new JsonObject();
        body.addProperty("page",1);
        body.addProperty("per_page",30);

        // The spinner shown here is hidden again by whichever of success, error or failure is
        // called back.
        NavigationActivity.myTools.showProgress(getActivity(),progressBar);
        // The "mainAPI" and "getOrders" strings come back as service and method in the callbacks,
        // which is how success picks its branch.
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getOrders(
                GeneralManager.getInstance().getVersion(),
                GeneralManager.getInstance().getStoreKey(),
                "vtex",
                body),"mainAPI", "getOrders", getContext(), this);
    }

    // Implementacion de API
    @Override
    public void success(String service, String method, Object data) {
        NavigationActivity.myTools.hideProgress(getActivity(),progressBar);
        // Casts the payload to the Retrofit Response before checking the method, since getOrders
        // is the only call this fragment makes.
        Response<ResponseGetOrders> responseGetOrdersResponse = (Response<ResponseGetOrders>) data;
        switch (method) {
            case "getOrders" :
                ResponseGetOrders response = responseGetOrdersResponse.body();
                // completeList is replaced rather than appended, so a refetch on resume never
                // duplicates orders; the same list is then filtered for the currently selected
                // tab.
                completeList.clear();
                completeList.addAll(response.getList());
                updateList(response.getList());
                break;
        }
    }

    @Override
    public void error(String service, String method, Object data, String msg) {
        NavigationActivity.myTools.hideProgress(getActivity(),progressBar);
        // Logs the server message under "Pedidos" through BaseActivity's shared analytics manager,
        // but shows the user only a generic "Error" toast.
        BaseActivity.analyticsManager.logErrorMesage(msg, "Pedidos");
        navigationActivity.showToastError("Error");
    }

    @Override
    public void failure(String service, String method, String msg) {
        NavigationActivity.myTools.hideProgress(getActivity(),progressBar);
        // Unlike error, failure shows the received message itself in the toast.
        navigationActivity.showToastError(msg);
    }

    public boolean verifyAuthToken(Context context){
        return true;
    }
}
