/*
 * Shows one order's detail screen from a serialized OrderDetail passed as the "data" argument.
 * onViewCreated fills the header (status, total, date, item count, order id) and a status progress
 * row straight from that argument. It then requests the full order detail through Retrofit, naming
 * this fragment as the APIListener. success() fills the item list from the fetched detail and, for
 * a Conekta payment, shows a barcode label and image. Item taps open the product detail screen,
 * review taps open the review screen, and two buttons lead to billing and to the contact flow.
 */
package com.cyvabex.th.Main.ui.perfil.orders;

import android.content.Intent;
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
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.Main.ui.perfil.orders.adapter.OrderDetailAdapter;
import com.cyvabex.th.Products.ProductDetailActivity;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.Orders.OrderDetail;
import com.cyvabex.th.Services.API.Models.Products.Item;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.Tools.AnalyticsManager;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;

public class OrderDetailFragment extends Fragment implements APIListener {


    /**
     * Argument key for the serialized OrderDetail; onCreate reads the same literal "data".
     */
    private static final String ARG_PARAM1 = "data";


    /**
     * The first five indicators belong to the regular progress row and the last two to the
     * canceled row, matching how ledDashboard lights them.
     */
    View led1, led2, led3, led4, led5, led6, led7;
    TextView textLed1, textLed2, textLed3, textLed4, textLed5, textLed6, textLed7;
    ConstraintLayout regularLedDashboard, canceledLedDashboard;

    ConstraintLayout topNavBar;
    ImageView topBack;
    TextView topNavBarTitle, txtBarcode;
    View view;
    RecyclerView rvOrderDetail;
    ImageView imageBarcode;
    Button buttonFactura, buttonDevolucion;

    AnalyticsManager analyticsManager;
    NavigationActivity navigationActivity;

    /**
     * Set only from the arguments in onCreate. onViewCreated dereferences it without a check, so
     * the fragment must be created with the "data" argument.
     */
    private OrderDetail orderDetail;

    List<OrderDetail> mList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The stored object must be an OrderDetail, or the cast throws ClassCastException.
            orderDetail = (OrderDetail) getArguments().getSerializable("data");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_order_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navigationActivity = (NavigationActivity) getActivity();
        navigationActivity = (NavigationActivity) getActivity();
        // Kept so error() can log failures under this screen's label.
        analyticsManager = new AnalyticsManager(requireContext());

        topBack = view.findViewById(R.id.top_navigation_bar_back_icon);
        topNavBarTitle = view.findViewById(R.id.top_navigation_bar_title);
        rvOrderDetail = view.findViewById(R.id.rvOrderDetail);
        buttonFactura = view.findViewById(R.id.button9);
        buttonDevolucion = view.findViewById(R.id.button8);

        led1 = view.findViewById(R.id.view9);
        led2 = view.findViewById(R.id.view10);
        led3 = view.findViewById(R.id.view11);
        led4 = view.findViewById(R.id.view12);
        led5 = view.findViewById(R.id.view13);
        led6 = view.findViewById(R.id.view91);
        led7 = view.findViewById(R.id.view92);

        textLed1 = view.findViewById(R.id.textView63);
        textLed2 = view.findViewById(R.id.textView64);
        textLed3 = view.findViewById(R.id.textView65);
        textLed4 = view.findViewById(R.id.textView66);
        textLed5 = view.findViewById(R.id.textView67);
        textLed6 = view.findViewById(R.id.textView101);
        textLed7 = view.findViewById(R.id.textView102);

        regularLedDashboard = view.findViewById(R.id.constraintLayout21);
        canceledLedDashboard = view.findViewById(R.id.constraintLayout22);

        TextView txtStatus = view.findViewById(R.id.txtStatus);
        TextView txtTotal = view.findViewById(R.id.txtTotal);
        TextView txtFecha = view.findViewById(R.id.txtFecha);
        TextView textNumArticulos = view.findViewById(R.id.textNumArticulos);
        TextView txtNoPedido = view.findViewById(R.id.txtNoPedido);
        txtBarcode = view.findViewById(R.id.txtTitleBarcode);
        imageBarcode = view.findViewById(R.id.imageBarCode);


        topBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        rvOrderDetail.setLayoutManager(new LinearLayoutManager(getContext()));

        // The total is divided by 100 before formatting with the US currency format; for example
        // 150000 is shown as $1,500.00.
        NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.US);
        txtStatus.setText(orderDetail.getStatusDescription());
        txtTotal.setText(formatter.format(orderDetail.getTotalValue() / 100L));
        topNavBarTitle.setText(R.string.Detalle_pedido);
        String colSareText = getResources().getString(R.string.txt_orders);
        // Reformats the creation date from the yyyy-MM-dd input pattern to a weekday-and-long-date
        // pattern through the shared tools helper, also passing the orders string resource.
        txtFecha.setText(BaseActivity.myTools.getFormattedHour(orderDetail.getCreationDate(), "yyyy-MM-dd", "EEEE, d MMMM yyyy", colSareText));
        textNumArticulos.setText(String.valueOf(orderDetail.getTotalItems()));
        txtNoPedido.setText(orderDetail.getOrderId());

        buttonFactura.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the billing screen as a separate activity, with no extras.
                startActivity(new Intent(getActivity(), BillingActivity.class));
            }
        });

        buttonDevolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leads into the contact flow through the host's navController, using the action
                // id that OrderDetailFragmentDirections also exposes.
                navigationActivity.navController.navigate(R.id.action_orderDetailFragment_to_contactFragment);
            }
        });

        // Sends the app version, store key, the literal "vtex" and the order id. The reply arrives
        // asynchronously in success, error or failure, tagged "getOrdersDetail", and success
        // matches on that tag.
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getOrderDetail(GeneralManager.getInstance().getVersion(), GeneralManager.getInstance().getStoreKey(), "vtex", orderDetail.getOrderId()), "mainAPI", "getOrdersDetail", getContext(), this);

        // Runs right away with the status from the argument, not the fetched one, so the progress
        // row reflects the order as it was passed in.
        ledDashboard();
    }

    /**
     * Lights indicators cumulatively: each later status turns green every earlier step too. For
     * example, "pedido-enviado" lights led1 to led4 and darkens their labels. "canceled" hides the
     * regular row, shows the canceled row and lights both of its indicators. "window-to-cancel"
     * and any unlisted status leave the layout's default look. A null status throws
     * NullPointerException, as switch on a String does in Java.
     */
    public void ledDashboard() {
        switch (orderDetail.getStatus()) {
            case "payment-pending":
                led1.setBackground(getResources().getDrawable(R.drawable.green_circle, null));
                textLed1.setTextColor(getResources().getColor(R.color.colorPrimaryDarkInverse, null));
                break;
            case "payment-approved":
                led1.setBackground(getResources().getDrawable(R.drawable.green_circle, null));
                led2.setBackground(getResources().getDrawable(R.drawable.green_circle, null));
                textLed1.setTextColor(getResources().getColor(R.color.colorPrimaryDarkInverse, null));
                textLed2.setTextColor(getResources().getColor(R.color.colorPrimaryDarkInverse, null));
                break;
            case "start-handling":
            case "handling":
            case "ready-for-handling":
                led1.setBackground(getResources().getDrawable(R.drawable.green_circle, null));
                led2.setBackground(getResources().getDrawable(R.drawable.green_circle, null));
                led3.setBackground(getResources().getDrawable(R.drawable.green_circle, null));
                textLed1.setTextColor(getResources().getColor(R.color.colorPrimaryDarkInverse, null));
                textLed2.setTextColor(getResources().getColor(R.color.colorPrimaryDarkInverse, null));
                textLed3.setTextColor(getResources().getColor(R.color.colorPrimaryDarkInverse, null));
                break;
            case "pedido-enviado":
                led1.setBackground(getResources().getDrawable(R.drawable.green_circle, null));
                led2.setBackground(getResources().getDrawable(R.drawable.green_circle, null));
                led3.setBackground(getResources().getDrawable(R.drawable.green_circle, null));
                led4.setBackground(getResources().getDrawable(R.drawable.green_circle, null));
                textLed1.setTextColor(getResources().getColor(R.color.colorPrimaryDarkInverse, null));
                textLed2.setTextColor(getResources().getColor(R.color.colorPrimaryDarkInverse, null));
                textLed3.setTextColor(getResources().getColor(R.color.colorPrimaryDarkInverse, null));
                textLed4.setTextColor(getResources().getColor(R.color.colorPrimaryDarkInverse, null));
                break;
            case "invoiced":
                led1.setBackground(getResources().getDrawable(R.drawable.green_circle, null));
                led2.setBackground(getResources().getDrawable(R.drawable.green_circle, null));
                led3.setBackground(getResources().getDrawable(R.drawable.green_circle, null));
                led4.setBackground(getResources().getDrawable(R.drawable.green_circle, null));
                led5.setBackground(getResources().getDrawable(R.drawable.green_circle, null));
                textLed1.setTextColor(getResources().getColor(R.color.colorPrimaryDarkInverse, null));
                textLed2.setTextColor(getResources().getColor(R.color.colorPrimaryDarkInverse, null));
                textLed3.setTextColor(getResources().getColor(R.color.colorPrimaryDarkInverse, null));
                textLed4.setTextColor(getResources().getColor(R.color.colorPrimaryDarkInverse, null));
                textLed5.setTextColor(getResources().getColor(R.color.colorPrimaryDarkInverse, null));
                break;
            case "canceled":
                regularLedDashboard.setVisibility(View.GONE);
                canceledLedDashboard.setVisibility(View.VISIBLE);
                led6.setBackground(getResources().getDrawable(R.drawable.green_circle, null));
                textLed6.setTextColor(getResources().getColor(R.color.colorPrimaryDarkInverse, null));
                led7.setBackground(getResources().getDrawable(R.drawable.green_circle, null));
                textLed7.setTextColor(getResources().getColor(R.color.colorPrimaryDarkInverse, null));
                break;
            case "window-to-cancel":
                break;
        }
    }

    @Override
    public void success(String apiName, String method, Object result) {
        // The APIResponse wrapper passes the raw Retrofit Response as an Object, so it is cast
        // back here.
        Response response = (Response) result;
        switch (method) {
            case "getOrdersDetail":
                // The body is used without a null check by the status comparison and adapter
                // below.
                OrderDetail detail = (OrderDetail) response.body();
                rvOrderDetail.setLayoutManager(new LinearLayoutManager(getContext()));
                // Any exception on the payment path, such as missing payment data, is swallowed so
                // that the item list is still filled below.
                try{
                    // Only the first payment of the first transaction is considered. The guards
                    // make sure both exist before indexing.
                    if (detail.getPaymentData().getTransactions()!=null && !detail.getPaymentData().getTransactions().isEmpty() && !detail.getPaymentData().getTransactions().get(0).getPayments().isEmpty()) {

                        if (detail.getPaymentData().getTransactions().get(0).getPayments().get(0).getConnectorResponses() != null &&
                                detail.getPaymentData().getTransactions().get(0).getPayments().get(0).getConnectorResponses().getAcquirer().equals("Conekta")) {
                            txtBarcode.setText(detail.getPaymentData().getTransactions().get(0).getPayments().get(0).getConnectorResponses().getAcquirer());
                            // The nsu value is handed to Glide as the image source. The
                            // placeholder shows while it loads, and the cross-fade covers the
                            // swap.
                            Glide.with(getContext())
                                    .load(detail.getPaymentData().getTransactions().get(0).getPayments().get(0).getConnectorResponses().getNsu())
                                    .centerCrop()
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .placeholder(R.drawable.icon_barcode_placeholder)
                                    .into(imageBarcode);
                            txtBarcode.setVisibility(View.VISIBLE);
                            imageBarcode.setVisibility(View.VISIBLE);
                        }

                    }
                }catch (Exception e){

                }
                // Passed to the adapter as its last argument; true only when the fetched detail's
                // status is "invoiced".
                Boolean isInvoiced = false;
                if (detail.getStatus().equals("invoiced")) {
                    isInvoiced = true;
                }
                rvOrderDetail.setAdapter(new OrderDetailAdapter(getContext(), detail.getItems(), new OrderDetailAdapter.ItemSelected() {
                    @Override
                    public void itemSelec(Item item) {
                        // The product detail screen receives only the product id, under the key
                        // "productId".
                        Bundle bundle = new Bundle();
                        bundle.putString("productId", item.getProductId());
                        BaseActivity.myTools.activity_to_activity_notFinished_bundle(getActivity(), ProductDetailActivity.class, bundle);
                    }

                    @Override
                    public void reviewSelec(int position) {
                        // The chosen item goes to the shared generalManager instead of intent
                        // extras before ReviewProductActivity starts. The position indexes the
                        // same items list the adapter was built with.
                        NavigationActivity.generalManager.setOrderItem(detail.getItems().get(position));
                        startActivity(new Intent(getActivity(), ReviewProductActivity.class));
                    }
                }, isInvoiced));
                break;
        }
    }

    @Override
    public void error(String apiName, String method, Object result, String error) {
        // Shows a generic toast and logs the error text under this screen's label.
        navigationActivity.showToastError("Error");
        analyticsManager.logErrorMesage(error, "Detalle de Pedido");
    }

    @Override
    public void failure(String apiName, String method, String error) {
        // Only a toast here; unlike error(), nothing goes to analytics.
        navigationActivity.showToastError("Failure");
    }
}
