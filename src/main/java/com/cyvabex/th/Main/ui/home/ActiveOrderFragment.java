/*
 * Shows a card on the home screen when the user has an order still in progress. Each time the
 * fragment resumes, it requests the orders in progress for the current version and store key, with
 * itself as the listener. success takes the last order in the list as the one the button opens,
 * and shows the card only if some order has a status outside the three closed ones. It then fills
 * in the greeting, the button label and the creation date. Failures, errors and any exception
 * while handling the response hide the card, and the button hands the chosen order to the
 * activity-scoped HomeViewModel.
 */
package com.cyvabex.th.Main.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.HomePage.ResponseGetOrdersInProgress;
import com.cyvabex.th.Services.API.Models.Orders.OrderDetail;
import com.cyvabex.th.Services.Controller;

import retrofit2.Response;

public class ActiveOrderFragment extends Fragment implements APIListener {

    private HomeViewModel viewModel;

    TextView userGreet;
    Button buttonAction;
    /**
     * Last order from the latest response. It stays null until a response with at least one order
     * arrives.
     */
    OrderDetail orderDetail;
    ConstraintLayout layoutContainer;
    TextView textActivity;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    NavigationActivity navigationActivity;

    public ActiveOrderFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ActiveOrderFragment.
     */
    public static ActiveOrderFragment newInstance(String param1, String param2) {
        ActiveOrderFragment fragment = new ActiveOrderFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_active_order,container,false);

        // Views and the view model are set up only when the fragment is attached to an activity.
        // Otherwise the fields stay null and later callbacks end in their catch blocks.
        if(getActivity() != null) {
            // Scoped to the activity, so the selected order is shared with any other fragment of
            // the same activity that asks for HomeViewModel.
            viewModel = new ViewModelProvider(getActivity()).get(HomeViewModel.class);
            navigationActivity = (NavigationActivity) getActivity();
            userGreet = view.findViewById(R.id.user_name);
            buttonAction = view.findViewById(R.id.button_action);
            layoutContainer = view.findViewById(R.id.active_order_container);
            textActivity = view.findViewById(R.id.text_activity);

            buttonAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the last order of the latest response, or null if none has arrived
                    // yet.
                    viewModel.setSelectedOrder(orderDetail);

                }
            });


        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so the card follows orders that changed while the screen was
        // away.
        getOrders();
    }



    public void getOrders(){
        try{
            // The result comes back to this fragment's success, failure or error, tagged with the
            // method name "getOrders" that success switches on.
            APIResponse.callRetrofit(Controller.getInstance().mainAPI.getOrdersInProgress(GeneralManager.getInstance().getVersion(),
                    GeneralManager.getInstance().getStoreKey(),
                    "lightsoft"),"mainAPI","getOrders",this.getContext(),this);


        }catch (Exception e){
            // A failure while building the call is only printed, and the card keeps its current
            // visibility.
            e.printStackTrace();
        }
    }
    public  boolean verifyAuthToken(Context context) {
        return true;
    }

    @Override
    public void success(String tag, String method, Object object){
        try{
            Response response = (Response) object;
            boolean active = false;

            switch (method){
                case "getOrders":
                    ResponseGetOrdersInProgress ordersDetail = (ResponseGetOrdersInProgress) response.body();
                    // A null body leaves the card's visibility unchanged.
                    if (ordersDetail != null){

                        if (ordersDetail.getData() == null || ordersDetail.getData().isEmpty()){
                            layoutContainer.setVisibility(View.GONE);
                        }else {
                            // The last entry is the one shown and opened; for example, with three
                            // orders lastOrder is 2.
                            int lastOrder = ordersDetail.getData().size() - 1;
                            orderDetail = ordersDetail.getData().get(lastOrder);

                            // The card counts as active when any order has none of these three
                            // statuses, even if others are closed. A null status throws and hides
                            // the card.
                            for (OrderDetail orders : ordersDetail.getData()) {
                                if(!(orders.getStatusDescription().equals("Cancelado")
                                        || orders.getStatusDescription().equals("Completado")
                                        || orders.getStatusDescription().equals("Faturado"))){
                                    active = true;
                                }
                            }
                            if (active){

                                userGreet.setText("Hola " + NavigationActivity.generalManager.getUser().getFirstName());

                                // The label counts all returned orders, not only active ones, so
                                // two orders with one of them closed still reads "Ver pedidos".
                                if (ordersDetail.getData().size() > 1){
                                    buttonAction.setText("Ver pedidos");
                                }else {
                                    buttonAction.setText("Ver pedido");
                                }
                                try{
                                // Converts the creation date to day/month/year. Any error during
                                // conversion falls back to the text without a date.
                                textActivity.setText("Tienes un pedido en curso del " + NavigationActivity.myTools.getFormattedHour(orderDetail.getCreationDate(),
                                        "yyyy-MM-dd hh:mm:ss:SSS","dd/MM/yyyy",""));

                                }catch (Exception e){
                                    textActivity.setText("Tienes un pedido en curso.");
                                }

                                layoutContainer.setVisibility(View.VISIBLE);
                            }
                            else {
                                layoutContainer.setVisibility(View.GONE);
                            }


                        }


                    }


                    break;
            }
        }catch (Exception e){
            Log.d("ORDERSINPROGRESS", "JOJOJOSUCCESS", e);
            failure(tag, method, e.getMessage());
        }
    }

    @Override
    public void failure(String tag, String method, String error) {
        try{
            // Wrapped in a try because the container is null when the view was created without an
            // activity.
            layoutContainer.setVisibility(View.GONE);
        }catch (Exception e){
            Log.d("ORDERSINPROGRESS", "JOJOJOFAIL");
        }
    }
    @Override
    public void error(String tag, String method, Object object, String error) {
        try{
            layoutContainer.setVisibility(View.GONE);
        }
        catch (Exception e){
            Log.d("ORDERSINPROGRESS", "JOJOJOERROR");
        }
    }
}
