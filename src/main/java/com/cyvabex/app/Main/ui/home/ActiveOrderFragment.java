/*
 * Shows a card about the customer's order in progress, driven by API callbacks. onCreateView binds
 * the text views, button and container and fetches the ItemListener view model from the activity's
 * store. success handles the "getOrders" result: it picks the last order in the list, and shows
 * the container with a greeting, a button label and that order's date only if some order has a
 * status other than Cancelado, Completado or Faturado. error, failure and any exception in success
 * set the container to GONE. If a callback arrives before the views are bound, the null reference
 * is caught and nothing is shown.
 */
package com.cyvabex.app.Main.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.gs.R;

import unnamed.ApiCallback;
import unnamed.ApiResponse;
import unnamed.ButtonClickListener3;
import unnamed.ItemListener;
import unnamed.OrderForm;
import unnamed.OrderListResponse;
import unnamed.ck0;
import unnamed.co7;
import unnamed.h59;
import unnamed.j59;
import unnamed.kk1;
import unnamed.l17;
import unnamed.tk4;
import unnamed.vd;

/**
 * A simple {@link Fragment} subclass.
 */
public class ActiveOrderFragment extends Fragment implements ApiCallback {

    public TextView userNameText;
    public TextView activityText;
    public Button actionButton;
    /**
     * The last element of the most recent non-empty order list. It supplies the date shown in the
     * card and is updated even when the card ends up hidden.
     */
    public OrderForm lastOrder;
    /**
     * The card root whose visibility the callbacks toggle. It has the same name as the
     * onCreateView parameter, so that method writes it as this.container.
     */
    public ConstraintLayout container;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Assigned in onCreateView. It stays null if no activity was attached at that point.
     */
    public ItemListener viewModel;

    public ActiveOrderFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString(ARG_PARAM1);
            getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_active_order, container, false);
        // Without an attached activity, no view model is fetched and no views are bound, but the
        // inflated view is still returned, so later callbacks find null fields.
        if (getActivity() != null){
            FragmentActivity activity = getActivity();
            j59 viewModelStore = activity.getViewModelStore();
            h59 factory = activity.getDefaultViewModelProviderFactory();
            kk1 extras = ck0.f(activity, viewModelStore, factory);
            co7 provider = new co7(viewModelStore, factory, extras);
            tk4 modelClass = l17.a.b(ItemListener.class);
            String qualifiedName = modelClass.a();
            // A null qualified name makes this method return null instead of the view, after
            // calling vd.f with the message.
            if (qualifiedName == null) {
                vd.f("Local and anonymous classes can not be ViewModels");
                return null;
            }
            // The key is the fixed default-key prefix followed by the class's qualified name. The
            // banner fragments in this package build the same key against the same activity store.
            viewModel = (ItemListener) provider.x(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));

            NavigationActivity act = (NavigationActivity)getActivity();
            userNameText = view.findViewById(R.id.user_name);
            actionButton = view.findViewById(R.id.button_action);

            this.container = view.findViewById(R.id.active_order_container);
            activityText = view.findViewById(R.id.text_activity);

            // Click handling goes to a ButtonClickListener3 that holds this fragment.
            actionButton.setOnClickListener(new ButtonClickListener3(1, this));
        }
        return view;
    }

    /**
     * Only the "getOrders" process is handled and other names are ignored. Any exception, such as
     * a failed cast of o or data, is handled as a failure and hides the card.
     */
    @Override
    public void success(String app, String process, Object o) {
        try {
            // The cast runs before the switch, so a payload that is not an ApiResponse hides the
            // card even for process names that would otherwise be ignored.
            ApiResponse response = (ApiResponse) o;
            switch (process) {
                case "getOrders":
                    OrderListResponse orders = (OrderListResponse)response.data;
                    // Null data leaves the card's visibility unchanged. An empty or null order
                    // list hides the card.
                    if (orders != null){
                        if (orders.getOrders() != null && !orders.getOrders().isEmpty()){
                            // With orders [A, B, C], the date shown is C's, whatever C's status
                            // is.
                            lastOrder = orders.getOrders().get(orders.getOrders().size() - 1);
                            boolean shouldShow = false;
                            // A single order without a closed status shows the card.
                            // For example, a list with one open order and one "Completado" order
                            // shows it.
                            for (OrderForm o1 : orders.getOrders()){
                                // A null status description throws here, and the outer catch
                                // hides the card.
                                if (!(o1.getStatusDescription().equals("Cancelado") || o1.getStatusDescription().equals("Completado") || o1.getStatusDescription().equals("Faturado"))){
                                    shouldShow = true;
                                }
                            }
                            if (shouldShow){
                                // The greeting takes the user name from the session held in
                                // BaseActivity.appState.
                                userNameText.setText("Hola " + BaseActivity.appState.session.getUserName());
                                // The count includes closed orders, so two orders where one is
                                // Completado still give "Ver pedidos".
                                if (orders.getOrders().size() > 1){
                                    actionButton.setText("Ver pedidos");
                                } else {
                                    actionButton.setText("Ver pedido");
                                }
                                try{
                                    // Any exception from formatting the creation date is caught
                                    // here. The card still appears with the dateless sentence
                                    // instead of being hidden by the outer catch.
                                    activityText.setText("Tienes un pedido en curso del " + BaseActivity.activityHelper.formatDate(lastOrder.getCreationDate(), "yyyy-MM-dd hh:mm:ss:SSS", "dd/MM/yyyy", ""));
                                } catch (Exception e){
                                    activityText.setText("Tienes un pedido en curso.");
                                }
                                this.container.setVisibility(View.VISIBLE);
                            } else {
                                this.container.setVisibility(View.GONE);
                            }
                        } else {
                            this.container.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
        } catch (Exception e){
            // Exceptions are routed to failure, so a malformed response hides the card rather than
            // escaping the callback.
            failure(app, process, e.getMessage());
        }
    }

    @Override
    public void error(String app, String process, Object o, String err) {
        try {
            // The catch absorbs the NullPointerException thrown when the views were never bound,
            // so this callback then does nothing.
            container.setVisibility(View.GONE);

        } catch (Exception ignored){

        }
    }

    @Override
    public void failure(String app, String process, String err) {
        try {
            // Same as error: if the views were never bound, the exception is swallowed.
            container.setVisibility(View.GONE);

        } catch (Exception ignored){

        }
    }
}
