/*
 * Shows the order confirmation screen after checkout. It builds a view model for the stored order
 * id and observes the order to fill the subtotal, shipping, discount, total and product list,
 * logging the purchase to analytics along the way. When the user has a first name, it also opens a
 * bottom rating dialog. That dialog either sends the user to the store listing or collects a
 * comment, which makeCallRateApp posts with the rating kept in myratingBar. Both exit buttons
 * clear the stored order id and return to NavigationActivity.
 */
package com.cyvabex.th.Bag;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.cyvabex.th.Bag.Adapter.ProductShippingAdapter;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.MyApplication;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.Orders.Order;
import com.cyvabex.th.Services.API.Models.User.RequestRateApp;
import com.cyvabex.th.Services.API.Models.User.ResponseRateApp;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.Tools.AnalyticsManager;
import com.cyvabex.th.databinding.ActivityCheckoutFinishBinding;
import com.cyvabex.th.databinding.DialogRateAppBinding;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class CheckoutFinishActivity extends AppCompatActivity {

    /**
     * Set only by dialogRate, so makeCallRateApp reads the comment field from the dialog built
     * there and needs dialogRate to have run first.
     */
    DialogRateAppBinding rateAppBinding;
    ActivityCheckoutFinishBinding binding;
    BagViewModel viewModel;
    GeneralManager generalManager;

    AnalyticsManager analyticsManager;

    /**
     * Built and shown by dialogRate, and dismissed by the dialog's own buttons.
     */
    Dialog rateDialog;
    /**
     * Last value reported by the rating bar. It stays 0 if the user never touches the stars and is
     * cast to int when sent, so 4.5 is sent as 4.
     */
    float myratingBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCheckoutFinishBinding.inflate(getLayoutInflater());
        generalManager = GeneralManager.getInstance();
        analyticsManager = new AnalyticsManager(this);
        setContentView(binding.getRoot());
        // Amounts arrive in cents and are divided by 100 before formatting as US currency, so
        // 12345 is shown as $123.45.
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);

        generalManager.setPosicion_address(-1);

        // All view-model, listener and text setup below runs only when an order id is stored.
        // Without one the layout is shown with no order data and no button handlers.
        if (generalManager.getOrderId() != null && !generalManager.getOrderId().isEmpty()) {
            BagViewModelFactory factory = new BagViewModelFactory(new BagRepository(this, generalManager.getOrderId()));
            // The provider uses the application as its store owner. A BagViewModel created earlier
            // is returned as is, and the factory with this order id is then not used.
            viewModel = new ViewModelProvider((MyApplication) getApplication(), factory).get(BagViewModel.class);

            final AnalyticsManager analyticsManager = new AnalyticsManager(this);

            if (viewModel != null && viewModel.mOrder != null) {

                viewModel.mOrder.observe(this, new Observer<Order>() {
                    @Override
                    public void onChanged(Order order) {

                        try {
                            // The subtotal is the first totalizer and the total is the order
                            // value. Any exception in this block, such as an empty totalizer list,
                            // is caught below, so the fields not yet set keep their layout text
                            // and the purchase may go unlogged.
                            binding.txtSubTotal.setText(format.format((order.getTotalizers().get(0).getValue().doubleValue() / 100)));
                            binding.txtTotal.setText(format.format((order.getValue().floatValue() / 100)));
                            for (Order.TotalizerItem item : order.getTotalizers()) {

                                // The purchase is logged only from inside this branch, so an order
                                // without a totalizer whose id is "Shipping" is never logged here.
                                // A zero shipping value shows "Gratis" instead of $0.00.
                                if (item.getId().equals("Shipping")) {
                                    if (item.getValue().doubleValue() == 0.0d) {
                                        binding.txtEnvio.setText("Gratis");
                                    } else {
                                        binding.txtEnvio.setText(format.format((item.getValue().doubleValue() / 100)));
                                    }

                                    // Both amounts are rounded to two decimals by formatting with
                                    // "#.##" and parsing back. For example, 1999 cents becomes
                                    // 19.99 as a float, the string "19.99" and the double 19.99.
                                    Double shipping = Double.parseDouble(new DecimalFormat("#.##").format((item.getValue().floatValue() / 100)));
                                    Double value = Double.parseDouble(new DecimalFormat("#.##").format((order.getValue().floatValue() / 100)));

                                    // The purchase is logged twice: once with the flag true and
                                    // the order form id, once with the flag false and an empty id.
                                    analyticsManager.logPurchase(true, order.getItems(), value, "", shipping, order.getOrderFormId());
                                    analyticsManager.logPurchase(false, order.getItems(), value, "", shipping, "");
                                }

                                if (item.getId().equals("Discounts")) {
                                    binding.txtDiscount.setText(format.format((item.getValue().doubleValue() / 100)));
                                }
                            }
                        } catch (Exception e) {

                        }
                        // The stored bag item count is reset to "0" on every order update, whether
                        // or not the amounts above were filled.
                        generalManager.setOrderNumItems("0");

                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getBaseContext());
                        if (order == null && order.getItems() == null) {
                            onBackPressed();

                            AnalyticsManager analyticsManager = new AnalyticsManager(getBaseContext());

                            Double shipping = 0d;

                            try {
                                if (order.getTotalizers().size() >= 3) {
                                    shipping = order.getTotalizers().get(3).getValue().doubleValue() / 100;
                                }
                            } catch (Exception e) {
                            }

                            Double value = Double.parseDouble(new DecimalFormat("#.##").format((order.getValue().floatValue() / 100)));

                            analyticsManager.logPurchase(true, order.getItems(), value, "", shipping, order.getOrderFormId());
                            analyticsManager.logPurchase(false, order.getItems(), value, "", shipping, "");

                        } else {
                            // The observed order's items fill the collapsible product list through
                            // ProductShippingAdapter. A new layout manager and adapter are
                            // attached on each update.
                            binding.rvOrder.setLayoutManager(mLayoutManager);
                            binding.rvOrder.setAdapter(new ProductShippingAdapter(order.getItems(),getBaseContext()));
                        }
                    }
                });
            }

            // Each tap reads the list's current visibility, so the layout's initial visibility
            // decides what the first tap does. The arrow icon is swapped to match: up when shown,
            // bottom when hidden.
            binding.imgArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (binding.rvOrder.getVisibility() == View.GONE) {
                        binding.imgArrow.setImageResource(R.drawable.icon_up);
                        binding.rvOrder.setVisibility(View.VISIBLE);
                    } else {
                        binding.imgArrow.setImageResource(R.drawable.icon_bottom);
                        binding.rvOrder.setVisibility(View.GONE);
                    }
                }
            });

            // Toggles the price summary block the same way the product list is toggled.
            binding.imgArrowResum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (binding.llDetailResum.getVisibility() == View.GONE) {
                        binding.imgArrowResum.setImageResource(R.drawable.icon_up);
                        binding.llDetailResum.setVisibility(View.VISIBLE);
                    } else {
                        binding.imgArrowResum.setImageResource(R.drawable.icon_bottom);
                        binding.llDetailResum.setVisibility(View.GONE);
                    }
                }
            });

            // The greeting and the rating dialog both depend on a non-empty first name. Without
            // one, no rating dialog is shown on this screen.
            if (generalManager.getUser() != null && generalManager.getUser().getFirstName() != null &&
                    !generalManager.getUser().getFirstName().isEmpty()) {
                dialogRate();
                binding.txtNameFinish.setText("Gracias " + generalManager.getUser().getFirstName());
            }

            binding.txtEmail.setText("Tu orden fue recibida, y pronto te la enviaremos. Te mandamos un correo de confirmación a: " + generalManager.getUser().getEmail());

            binding.imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The stored order id is deleted before leaving, so a later visit finds no id
                    // and skips all setup. FLAG_ACTIVITY_CLEAR_TOP removes the activities above an
                    // existing NavigationActivity.
                    generalManager.deleteOrderIdFromPhone();
                    Intent intent = new Intent(getApplicationContext(), NavigationActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });

            binding.button6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    generalManager.deleteOrderIdFromPhone();
                    Intent intent = new Intent(getApplicationContext(), NavigationActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // This is the only difference from the close button: the extra
                    // goTo=orderFragment is passed to NavigationActivity.
                    intent.putExtra("goTo","orderFragment");
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Builds and shows the rating dialog. "Yes" reveals the stars, "No" jumps straight to the
     * comment box, the rate button's action depends on the last rating, and sending a comment
     * calls makeCallRateApp. The dialog cannot be cancelled by back or outside taps, so only its
     * buttons close it.
     */
    public void dialogRate() {

        rateDialog = new Dialog(this);
        rateAppBinding = DialogRateAppBinding.inflate(getLayoutInflater());
        RelativeLayout root = rateAppBinding.getRoot();
        rateDialog.setContentView(root);

        rateAppBinding.btnNo.setOnClickListener(view -> {
            rateDialog.dismiss();
        });
        // Closing from the comment step also logs the rating form as submitted with the "Cancelar"
        // action.
        rateAppBinding.btnNoComment.setOnClickListener(view -> {
            rateDialog.dismiss();
            analyticsManager.logFormSubmit("8", "Comentario/Calificar App",
                    Controller.getInstance().ENDPOINT + "v1/tommy/" + "cyvabex" + "/appreview/new", "Cancelar");
        });
        rateAppBinding.btnCerrar.setOnClickListener(view -> {
            rateDialog.dismiss();
        });
        // Hides the yes/no buttons and shows the star rating row.
        rateAppBinding.buttonSi.setOnClickListener(view -> {
            rateAppBinding.lLStarRate.setVisibility(View.VISIBLE);
            rateAppBinding.clbuttonYesNot.setVisibility(View.GONE);
        });
        // Skips the stars and goes to the comment box. The rating stays as last set, 0 if never
        // touched.
        rateAppBinding.buttonNo.setOnClickListener(view -> {
            rateAppBinding.LlComments.setVisibility(View.VISIBLE);
            rateAppBinding.ratingBarStar.setVisibility(View.GONE);
            rateAppBinding.clButtons.setVisibility(View.GONE);
            rateAppBinding.txtNum.setVisibility(View.GONE);
            rateAppBinding.clbuttonYesNot.setVisibility(View.GONE);
        });

        // Ratings up to 3 ask for a comment; higher ratings open the store listing
        rateAppBinding.ratingBarStar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // btnRate's listener is replaced on every rating change, so only the last rating
            // before the tap counts. The cast truncates: 3.5 becomes 3 and takes the comment path,
            // while 4.0 opens the store.
            myratingBar = ratingBar.getRating();
            if ((int) rating <= 3) {
                rateAppBinding.btnRate.setOnClickListener(view -> {
                    rateAppBinding.LlComments.setVisibility(View.VISIBLE);
                    rateAppBinding.ratingBarStar.setVisibility(View.GONE);
                    rateAppBinding.clButtons.setVisibility(View.GONE);
                    rateAppBinding.txtNum.setVisibility(View.GONE);
                });

            } else {
                rateAppBinding.btnRate.setOnClickListener(view -> {

                    // The market: scheme is tried first. If no app handles it,
                    // ActivityNotFoundException falls back to the https listing opened in a
                    // browser.
                    Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    String appPackageName = "https://play.google.com/store/apps/details?id=" + getPackageName();
                    analyticsManager.logButtonClick("Enviar Calificación", appPackageName, true);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                    // Runs after either store intent is started, so the dialog closes once the
                    // user has been sent to rate.
                    rateDialog.dismiss();
                });
            }
        });
        // makeCallRateApp runs before the emptiness check, so the request is posted on every tap.
        // An empty comment then only adds the field error and logs a form start, while a non-empty
        // one switches the dialog to its thanks state.
        rateAppBinding.btnSendComment.setOnClickListener(view -> {
            makeCallRateApp();
            if (rateAppBinding.editComment.getText().toString().isEmpty()) {
                rateAppBinding.editComment.setError(getString(R.string.textinput_error_required_value));
                analyticsManager.logFormStart("8", "Comentario/Calificar App",
                        Controller.getInstance().ENDPOINT + "v1/tommy/" + "cyvabex" + "/appreview/new");

            } else {
                rateAppBinding.btnCerrar.setVisibility(View.VISIBLE);
                rateAppBinding.LlComments.setVisibility(View.GONE);
                rateAppBinding.ratingBarStar.setVisibility(View.GONE);
                rateAppBinding.clButtons.setVisibility(View.GONE);
                rateAppBinding.txtNum.setVisibility(View.GONE);
                rateAppBinding.txtMejorar.setVisibility(View.GONE);
                rateAppBinding.header.setText(R.string.txt_thanks_comment);
            }


        });

        // The window is sized after the content is set: full width, content height, transparent
        // background and pinned to the bottom of the screen.
        rateDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rateDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        rateDialog.getWindow().setGravity(Gravity.BOTTOM);
        rateDialog.setCancelable(false);
        rateDialog.show();
    }


    /**
     * Posts the rating with the user's email, the truncated rating, the comment text and fixed OS
     * and build fields, and logs the form as submitted with "Enviar". The screen shows no result,
     * and only a server response whose body reports failure is logged to analytics.
     */
    public void makeCallRateApp() {
        RequestRateApp requestRateApp = new RequestRateApp();
        requestRateApp.setEmail(generalManager.getUser().getEmail());
        requestRateApp.setScore((int) myratingBar);
        requestRateApp.setComment(rateAppBinding.editComment.getText().toString());
        requestRateApp.setOs("Android");
        requestRateApp.setOsVersion("1.1.26");
        requestRateApp.setBuild(String.valueOf(226));
        Gson gson = new Gson();
        String json = gson.toJson(requestRateApp);
        Call<ResponseRateApp> call = Controller.getInstance().mainAPI.getRateApp(generalManager.getStoreKey(), "cyvabex", requestRateApp);
        analyticsManager.logFormSubmit("8", "Comentario/Calificar App",
                Controller.getInstance().ENDPOINT + "v1/tommy/" + "cyvabex" + "/appreview/new", "Enviar");
        APIResponse.callRetrofit(call, "mainAPI", "getRateApp", this, new APIListener() {
            @Override
            public void success(String service, String method, Object data) {
                Response<ResponseRateApp> response = (Response<ResponseRateApp>) data;

                ResponseRateApp mResponse = response.body();
                if (mResponse != null) {
                    try {
                        // The success flag is read only inside a try, and any exception from
                        // reading it is written to the debug log.
                        boolean success = mResponse.getSuccess();
                    } catch (Exception e) {
                        Log.d("RateApp", e.getMessage());
                    }
                }
            }

            @Override
            public void error(String service, String method, Object data, String message) {
                Response<ResponseRateApp> response = (Response<ResponseRateApp>) data;
                ResponseRateApp mResponse = response.body();

                // Only a non-null body reporting failure is logged. An error response without a
                // body produces no log and no analytics event.
                if (mResponse != null && !mResponse.getSuccess()) {
                    Log.d("ERRORRATEAPP", response.message());
                    analyticsManager.logErrorMesage("Error al Calificar la App", "Finalizar Compra");
                }
            }

            @Override
            public void failure(String service, String method, String message) {
            }
        });
    }
}
