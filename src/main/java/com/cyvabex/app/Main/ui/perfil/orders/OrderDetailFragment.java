/*
 * Shows one order's detail screen. onViewCreated fills the header from the OrderForm passed in the
 * fragment arguments, colors the progress steps from that order's status, and requests the full
 * order by its id. When the getOrdersDetail response arrives, success builds an OrderPickupAdapter
 * over the fetched items, flags them invoiced when the fetched status is "invoiced", and can show
 * a payment barcode. The argument order and the fetched order are separate objects, so the step
 * colors follow the status known when the screen opened, while the item list follows the server's
 * copy. Failures and errors only show a message through the hosting NavigationActivity.
 */
package com.cyvabex.app.Main.ui.perfil.orders;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.gs.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiCaller;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.AnalyticsEvents;
import unnamed.CappedSet;
import unnamed.ClickListenerFactory;
import unnamed.OrderDetailClickListener;
import unnamed.OrderForm;
import unnamed.OrderPickupAdapter;
import unnamed.SessionManager2;
import com.cyvabex.th.Services.API.API;
import unnamed.TaggedHolder2;

public class OrderDetailFragment extends Fragment implements ApiCallback {

    public RecyclerView orderDetailList;

    /**
     * Order summary read from the "data" argument in onCreate. It must be set before
     * onViewCreated, which reads it without a null check and uses its id for the detail request.
     */
    public OrderForm order;

    public ImageView backIcon;

    public TextView titleText;

    public Button primaryButton, secondaryButton;

    /**
     * A step is marked by giving its icon the green_circle background and its label the
     * colorPrimaryDarkInverse text color. Steps 1 to 5 are marked for in-progress statuses, and
     * steps 6 and 7 only for "canceled".
     */
    public View step1Icon;

    public View step2Icon;

    public View step3Icon;

    public View step4Icon;

    public View step5Icon;

    public View step6Icon;

    public View step7Icon;

    public TextView step1Text;

    public TextView step2Text;

    public TextView step3Text;

    public TextView step4Text;

    public TextView step5Text;

    public TextView step6Text;

    public TextView step7Text;

    /**
     * Only the "canceled" status changes these two: pendingLayout is hidden and canceledLayout
     * shown. Every other status keeps the visibility the layout declares.
     */
    public ConstraintLayout pendingLayout;

    public ConstraintLayout canceledLayout;

    /**
     * Barcode title and image are made visible only by success when the payment connector matches.
     * Otherwise they stay as the layout declares them.
     */
    public TextView barcodeTextView;
    public ImageView barcodeImageView;

    public NavigationActivity nav;

    /**
     * Created in onViewCreated and used only to record errors under the "Detalle de Pedido" label.
     */
    public AnalyticsEvents tracker;

    public OrderDetailFragment() {
        new ArrayList<>();
    }

    @Override
    public final void success(String cls, String mtd, Object obj) {
        // Every callback result arrives wrapped in ApiResponse. Only the getOrdersDetail method
        // name is handled; any other name is ignored.
        ApiResponse res = (ApiResponse) obj;

            if(mtd.equals("getOrdersDetail")) {
                OrderForm orders = (OrderForm) res.data;
                orderDetailList.setLayoutManager(new LinearLayoutManager(getContext()));

                // The payment data is reached through several nested getters. A null anywhere on
                // that path throws, and the catch below skips the barcode instead of aborting the
                // adapter setup that follows.
                try{
                    if(orders.getPaymentData().getTransactions() != null && !orders.getPaymentData().getTransactions().isEmpty()){
                        // Only the first transaction's first payment response is inspected; later
                        // transactions and responses are never checked.
                        if(!orders.getPaymentData().getTransactions().get(0).getPaymentResponses().isEmpty()
                                && orders.getPaymentData().getTransactions().get(0).getPaymentResponses().get(0).getConnectorResponses() != null){
                            if(orders.getPaymentData().getTransactions().get(0).getPaymentResponses().get(0).getConnectorResponses().getName().equals("Conekta")){
                                // The text shown is the connector name itself, and the image
                                // loaded is that connector's imageUrl, with R.drawable.noimage
                                // also passed in the Glide chain.
                                barcodeTextView.setText(orders.getPaymentData().getTransactions().get(0).getPaymentResponses().get(0).getConnectorResponses().getName());

                                Glide.with(getContext())
                                        .load(orders.getPaymentData().getTransactions().get(0).getPaymentResponses().get(0).getConnectorResponses().getImageUrl())
                                        .c()
                                        .O(CappedSet.create())
                                        .o(R.drawable.noimage)
                                        .into(barcodeImageView);

                                barcodeTextView.setVisibility(View.VISIBLE);
                                barcodeImageView.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                }catch (Exception e){
                    // Sin datos de pago completos no se muestra el código de barras
                }

                // Taken from the fetched order, not the argument order, and handed to the adapter
                // as its isInvoiced flag. Only the exact status "invoiced" sets it to true.
                Boolean isInvoiced = Boolean.FALSE;


                if (orders.getStatus().equals("invoiced")) {
                    isInvoiced = Boolean.TRUE;
                }
                else{
                    isInvoiced = Boolean.FALSE;
                }

                OrderPickupAdapter adapter = new OrderPickupAdapter();
                // Item prices use the same US currency format as the header total.
                adapter.currencyFormat = NumberFormat.getCurrencyInstance(Locale.US);
                adapter.context = getContext();
                // Only the list takes its data from the fetched order. The header texts set in
                // onViewCreated are not refreshed from this response.
                adapter.items = orders.getItems();
                adapter.listener = new TaggedHolder2(24, this, orders);
                adapter.isInvoiced = isInvoiced;
                orderDetailList.setAdapter(adapter);
            }
    }

    @Override
    public final void failure(String cls, String mtd, String failure) {
        // Shows the fixed text "Failure"; the failure argument itself is not displayed.
        nav.showMessage("Failure");
    }

    @Override
    public final void error(String cls, String mtd, Object err, String msg) {
        nav.showMessage("Error");
        // Only errors are sent to analytics; failures just show a message.
        tracker.trackError(msg, "Detalle de Pedido");

    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Reads the OrderForm stored as Serializable under "data". Without arguments, order
            // stays null.
            order = (OrderForm) getArguments().getSerializable("data");
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_order_detail, container, false);
        return v;
    }

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState){

        super.onViewCreated(v, savedInstanceState);

        // The cast assumes the host is a NavigationActivity; any other host throws
        // ClassCastException here.
        nav = (NavigationActivity) getActivity();

        nav = (NavigationActivity) getActivity();
        Context context = requireContext();
        tracker = new AnalyticsEvents(context);

        backIcon = v.findViewById(R.id.top_navigation_bar_back_icon);
        titleText = v.findViewById(R.id.top_navigation_bar_title);

        orderDetailList = v.findViewById(R.id.rvOrderDetail);

        primaryButton = v.findViewById(R.id.button9);
        secondaryButton = v.findViewById(R.id.button8);


        step1Icon = v.findViewById(R.id.view9);
        step2Icon = v.findViewById(R.id.view10);
        step3Icon = v.findViewById(R.id.view11);
        step4Icon = v.findViewById(R.id.view12);
        step5Icon = v.findViewById(R.id.view13);

        // These elements are to show the bad of Cancelled order
        step6Icon = v.findViewById(R.id.view91);
        step7Icon = v.findViewById(R.id.view92);

        step1Text = v.findViewById(R.id.textView63);
        step2Text = v.findViewById(R.id.textView64);
        step3Text = v.findViewById(R.id.textView65);
        step4Text = v.findViewById(R.id.textView66);
        step5Text = v.findViewById(R.id.textView67);

        // These elements are to show the bad of Cancelled order
        step6Text = v.findViewById(R.id.textView101);
        step7Text = v.findViewById(R.id.textView102);

        pendingLayout = v.findViewById(R.id.constraintLayout21);
        canceledLayout = v.findViewById(R.id.constraintLayout22);

        TextView statusText = v.findViewById(R.id.txtStatus);
        TextView totalText = v.findViewById(R.id.txtTotal);
        TextView orderDateText = v.findViewById(R.id.txtFecha);
        TextView numItemsText = v.findViewById(R.id.textNumArticulos);
        TextView noPedidoText = v.findViewById(R.id.txtNoPedido);

        barcodeTextView = v.findViewById(R.id.txtTitleBarcode);
        barcodeImageView = v.findViewById(R.id.imageBarCode);

        backIcon.setOnClickListener(new ClickListenerFactory(1, this));

        orderDetailList.setLayoutManager(new LinearLayoutManager(getContext()));

        NumberFormat priceFormat = NumberFormat.getCurrencyInstance(Locale.US);

        statusText.setText(order.getStatusDescription());
        // Totals are held in cents: a getTotalValue of 12345 becomes 123.45 and formats as $123.45
        // under Locale.US.
        totalText.setText(priceFormat.format(order.getTotalValue() / 100.0));
        titleText.setText(R.string.Detalle_pedido);

        String TEXT_ORDERS = getResources().getString(R.string.txt_orders);

        // The creation date is converted from the yyyy-MM-dd input pattern to a full weekday, day,
        // month and year pattern, with R.string.txt_orders passed as the helper's last argument.
        orderDateText.setText(BaseActivity.activityHelper.formatDate(order.getCreationDate(), "yyyy-MM-dd", "EEEE, d MMMM yyyy", TEXT_ORDERS));

        // Appending an empty string turns the count into text. An int passed alone would be taken
        // as a string resource id.
        numItemsText.setText(order.getTotalItems() + "");
        noPedidoText.setText(order.getOrderId());

        // Both buttons use one listener class, told apart by the indexes 0 and 1.
        primaryButton.setOnClickListener(new OrderDetailClickListener( this, 0 ) );
        secondaryButton.setOnClickListener(new OrderDetailClickListener( this , 1));

        // The request uses the session's apiVersion and loginType, the fixed "vtex" argument and
        // the argument order's id. Its result comes back through success under the method name
        // getOrdersDetail.
        ApiCall<OrderForm> call = ((API) ApiClient.getInstance().service).getOrder(SessionManager2.getInstance().apiVersion, SessionManager2.getInstance().loginType, "vtex", order.getOrderId());
        ApiCaller.call(call, "mainAPI", "getOrdersDetail", this, getContext());

        // Create as many cases as necessary

        switch (order.getStatus())
        {
            // Step marking is cumulative: each status marks every step up to its own. For example,
            // "handling" marks steps 1 to 3, "pedido-enviado" marks 1 to 4 and "invoiced" marks 1
            // to 5.
            case "ready-for-handling" :
            case "start-handling" :
            case "handling" :
                step1Icon.setBackground(getResources().getDrawable(R.drawable.green_circle,null));
                step2Icon.setBackground(getResources().getDrawable(R.drawable.green_circle,null));
                step3Icon.setBackground(getResources().getDrawable(R.drawable.green_circle,null));
                step1Text.setTextColor(getResources().getColor(R.color.colorPrimaryDarkInverse,null));
                step2Text.setTextColor(getResources().getColor(R.color.colorPrimaryDarkInverse,null));
                step3Text.setTextColor(getResources().getColor(R.color.colorPrimaryDarkInverse,null));
                break;

            case "invoiced" :
                step1Icon.setBackground(getResources().getDrawable(R.drawable.green_circle,null));
                step2Icon.setBackground(getResources().getDrawable(R.drawable.green_circle,null));
                step3Icon.setBackground(getResources().getDrawable(R.drawable.green_circle,null));
                step4Icon.setBackground(getResources().getDrawable(R.drawable.green_circle,null));
                step5Icon.setBackground(getResources().getDrawable(R.drawable.green_circle,null));
                step1Text.setTextColor(getResources().getColor(R.color.colorPrimaryDarkInverse,null));
                step2Text.setTextColor(getResources().getColor(R.color.colorPrimaryDarkInverse,null));
                step3Text.setTextColor(getResources().getColor(R.color.colorPrimaryDarkInverse,null));
                step4Text.setTextColor(getResources().getColor(R.color.colorPrimaryDarkInverse,null));
                step5Text.setTextColor(getResources().getColor(R.color.colorPrimaryDarkInverse,null));
                break;

            case "pedido-enviado" :
                step1Icon.setBackground(getResources().getDrawable(R.drawable.green_circle,null));
                step2Icon.setBackground(getResources().getDrawable(R.drawable.green_circle,null));
                step3Icon.setBackground(getResources().getDrawable(R.drawable.green_circle,null));
                step4Icon.setBackground(getResources().getDrawable(R.drawable.green_circle,null));
                step1Text.setTextColor(getResources().getColor(R.color.colorPrimaryDarkInverse,null));
                step2Text.setTextColor(getResources().getColor(R.color.colorPrimaryDarkInverse,null));
                step3Text.setTextColor(getResources().getColor(R.color.colorPrimaryDarkInverse,null));
                step4Text.setTextColor(getResources().getColor(R.color.colorPrimaryDarkInverse,null));
                break;

            // A pending payment marks only the first step.
            case "payment-pending" :
                step1Icon.setBackground(getResources().getDrawable(R.drawable.green_circle,null));
                step1Text.setTextColor(getResources().getColor(R.color.colorPrimaryDarkInverse,null));
                break;

            case "canceled" :

                // Cancellation swaps the whole step track: the pending steps are hidden and both
                // cancellation steps are marked.
                pendingLayout.setVisibility(View.GONE);
                canceledLayout.setVisibility(View.VISIBLE);

                step6Icon.setBackground(getResources().getDrawable(R.drawable.green_circle,null));
                step6Text.setTextColor(getResources().getColor(R.color.colorPrimaryDarkInverse,null));
                step7Icon.setBackground(getResources().getDrawable(R.drawable.green_circle,null));
                step7Text.setTextColor(getResources().getColor(R.color.colorPrimaryDarkInverse,null));
                break;

            // An approved payment marks steps 1 and 2.
            case "payment-approved" :
                step1Icon.setBackground(getResources().getDrawable(R.drawable.green_circle,null));
                step2Icon.setBackground(getResources().getDrawable(R.drawable.green_circle,null));
                step1Text.setTextColor(getResources().getColor(R.color.colorPrimaryDarkInverse,null));
                step2Text.setTextColor(getResources().getColor(R.color.colorPrimaryDarkInverse,null));
                break;

            // "window-to-cancel" and any unlisted status leave every step as the layout draws it.
            case "window-to-cancel" :
                break;

            default :
                break;


        }


    }

}
