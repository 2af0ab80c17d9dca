/*
 * This is the first checkout step. It shows the order's items and totals, prefills and validates
 * the buyer's email, name and phone, and lets the buyer apply or clear a coupon. It observes the
 * host ResumeActivity's view model order; each posted order sets orderId and redraws prices,
 * coupon controls and the product list. The profile update and coupon changes are API calls that
 * report to this fragment's success, error and failure callbacks. On success the returned order is
 * posted back to the view model, which runs the observer again, and a profile update then moves on
 * to DeliveryFragment. The progress view freezes the screen during each call, and the callbacks
 * and onResume unfreeze it.
 */
package com.cyvabex.th.Bag;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.github.ybq.android.spinkit.style.DoubleBounce;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.cyvabex.th.Bag.Adapter.ProductShippingAdapter;
import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.Orders.ClientProfileData;
import com.cyvabex.th.Services.API.Models.Orders.Message;
import com.cyvabex.th.Services.API.Models.Orders.Order;
import com.cyvabex.th.Services.API.Models.Products.Item;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.Tools.AnalyticsManager;
import com.cyvabex.th.databinding.FragmentShippingDetailBinding;

import io.github.muddz.styleabletoast.StyleableToast;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;

public class ShippingDetailFragment extends Fragment implements  APIListener {


    FragmentShippingDetailBinding binding;
    List<TextInputLayout> textInputLayoutList = new ArrayList<>();
    GeneralManager generalManager;
    /**
     * Only the order observer sets this. It stays null until the first order with an orderFormId
     * arrives, and both API calls send it as the order id.
     */
    String orderId;
    AnalyticsManager analyticsManager;
    /**
     * Read from the host activity's intent, not from this fragment's arguments. It is forwarded to
     * DeliveryFragment only when non-empty.
     */
    String bodyStock = "";

    /**
     * Sent as the screen name with the screen_view event logged in onViewCreated.
     */
    String screen_name = "checkout_personal_info";

    public ShippingDetailFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentShippingDetailBinding.inflate(inflater);

        if(getActivity().getIntent().getStringExtra("stock") != null){
            bodyStock = getActivity().getIntent().getStringExtra("stock");
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        generalManager = GeneralManager.getInstance();
        // The observer uses the view lifecycle as its owner, so it is removed when the view is
        // destroyed.
        initObservers();

        // Every cast to ResumeActivity in this class assumes that host; any other host throws
        // ClassCastException.
        if(getActivity() != null){
            ((ResumeActivity)getActivity()).binding.toolbar.headerTitle.setText("Detalles");
            ((ResumeActivity)getActivity()).binding.toolbar.headerLastBack.setText("Bolsa");
            ((ResumeActivity)getActivity()).binding.toolbar.buttonBack.setOnClickListener(v->{
                getActivity().onBackPressed();
            });
        }


        analyticsManager = new AnalyticsManager(requireContext());

        // The DoubleBounce spinner is what the progress view shows while freezeScreen holds the
        // screen.
        DoubleBounce doubleBounce = new DoubleBounce();
        binding.progress.setIndeterminateDrawable(doubleBounce);

        // Tapping the card animates the personal detail section open or closed. validateText
        // clicks this card to reopen a collapsed section before showing a field error.
        binding.cvPersonalDetail.setOnClickListener(v->{
            if(binding.llPersonalDetails.getVisibility() == View.VISIBLE){
                TransitionManager.beginDelayedTransition(binding.llPersonalDetails,
                        new AutoTransition());
                binding.llPersonalDetails.setVisibility(View.GONE);
            }
            else {
                TransitionManager.beginDelayedTransition(binding.llPersonalDetails,
                        new AutoTransition());
                binding.llPersonalDetails.setVisibility(View.VISIBLE);
            }
        });

        // The screen view is tagged "logged" or "not logged" according to whether a stored user
        // exists.
        if(GeneralManager.getInstance(getContext()).getUser()!=null){
            analyticsManager.screen_view(screen_name, "logged");
        }else{
            analyticsManager.screen_view(screen_name, "not logged");
        }


        // Gift selection replaces this step in the same container and goes on the back stack, so
        // popping it brings this fragment back.
        binding.selectGiftContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.resumeContainer, new GiftSelectFragment());
                fragmentTransaction.addToBackStack("GIFTSELECTFRAGMENT");
                fragmentTransaction.commit();

            }
        });

        // The checkout-progress event is logged on every tap, even when validation stops
        // makeShipping from sending anything.
        binding.btnContinueSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                makeShipping();

                if(analyticsManager != null){
                    analyticsManager.logCheckOutProgress(
                            String.valueOf(1),
                            "Detalles de Bolsa"
                    );
                }
            }
        });


        // The form is prefilled from the stored user. When the last name is missing, focus moves
        // to that field so it is typed first.
        if( generalManager!=null
                && generalManager.getUser()!=null){

            if(generalManager.getUser().getEmail()!=null){
                binding.tietEmail.setText(generalManager.getUser().getEmail());
            }

            if(generalManager.getUser().getFirstName()!=null){
                binding.tietName.setText(generalManager.getUser().getFirstName());
            }

            if(generalManager.getUser().getLastName()!=null){
                binding.tietLastName.setText(generalManager.getUser().getLastName());
            }else{
                binding.tietLastName.requestFocus();
            }

            // The home phone takes priority over the other phone. "+52" is stripped because
            // makeShipping adds it again; for example, "+525512345678" shows as "5512345678" and
            // is sent back as "+525512345678".
            if (generalManager.getUser().getHomePhone()!=null && !generalManager.getUser().getHomePhone().isEmpty())
            {
                String phone = generalManager.getUser().getHomePhone().replace("+52","");
                binding.tietPhone.setText(phone);
            }
            else if(generalManager.getUser().getPhone()!=null && !generalManager.getUser().getPhone().isEmpty())
            {
                String phone = generalManager.getUser().getPhone().replace("+52","");
                binding.tietPhone.setText(phone);
            }


        }

        // Goes back through the activity, which pops this step off the back stack.
        binding.btnEditBag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getActivity() != null) getActivity().onBackPressed();
            }
        });

        binding.buttonAddCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty promo field shows an error toast and makes no API call.
                if(binding.editTextPromoCode.getText().toString().equals("")){
                    StyleableToast.makeText(requireContext(), "Es necesario ingresar un cupón.",
                            R.style.mytoast_error).show();
                }else{
                    BaseActivity.myTools.hideKeyboard(getActivity());
                    addCallMarketingData(true);
                }
            }
        });

        binding.buttonClearCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the promo entry and the applied-code field are emptied, then "erase" is
                // sent to remove the coupon from the order.
                binding.editTextCode.getText().clear();
                binding.editTextPromoCode.getText().clear();
                addCallMarketingData(false);
            }
        });



    }

    /**
     * Sends the typed profile to the order's client profile data, using the email for both email
     * setters. Nothing is sent when the fragment is detached or validateText fails. The reply
     * arrives in success under the "clientprofiledata" key, which posts the order and opens
     * DeliveryFragment.
     */
    public void makeShipping(){
        if(getActivity() != null && validateText()){

            ClientProfileData clientProfileData = new ClientProfileData();
            clientProfileData.setFirsEmail(binding.tietEmail.getText().toString());
            clientProfileData.setEmail(binding.tietEmail.getText().toString());
            clientProfileData.setFirstName(binding.tietName.getText().toString());
            clientProfileData.setLastName(binding.tietLastName.getText().toString());
            // The phone field holds only the local digits, so the country prefix is added here,
            // e.g. "5512345678" becomes "+525512345678".
            clientProfileData.setPhone("+52"+binding.tietPhone.getText().toString());

            ((ResumeActivity)getActivity()).myTools.freezeScreen(getActivity(), binding.progress);

            APIResponse.callRetrofit(Controller.getInstance().mainAPI.updateClientProfileData(generalManager.getVersion(),
                    generalManager.getStoreKey(),
                    "cyvabex",
                    orderId,
                    clientProfileData),
                    "mainAPI",
                    "clientprofiledata",
                    getContext(),
                    this);
        }

    }


    /**
     * Checks name, then last name, then phone, and stops at the first failure. Before marking the
     * field with an error icon and focusing it, it opens the details section if that is collapsed.
     * Email is not checked here.
     */
    public boolean validateText() {

        Drawable errorDrawable = getResources().getDrawable(R.drawable.icon_error_white, null);
        // TextView.setError with a Drawable needs the bounds set beforehand, or the icon is not
        // drawn.
        errorDrawable.setBounds(0, 0, errorDrawable.getIntrinsicWidth(), errorDrawable.getIntrinsicHeight());

        if (binding.tietName.getText().toString().isEmpty()) {
            if (binding.llPersonalDetails.getVisibility() == View.GONE) {
                binding.cvPersonalDetail.performClick();
            }
            binding.tietName.setError(getResources().getText(R.string.Nombre_incorrecto),errorDrawable);
            binding.tietName.requestFocus();
            return false;
        }

        if (binding.tietLastName.getText().toString().isEmpty()) {
            if (binding.llPersonalDetails.getVisibility() == View.GONE) {
                binding.cvPersonalDetail.performClick();
            }

            binding.tietLastName.setError(getResources().getText(R.string.Apellido_incorrecto),errorDrawable);
            binding.tietLastName.requestFocus();
            return false;
        }


        // The phone is checked as typed, without the "+52" that makeShipping adds.
        if (!BaseActivity.myTools.validateMexPhone(binding.tietPhone.getText().toString())) {
            if (binding.llPersonalDetails.getVisibility() == View.GONE) {
                binding.cvPersonalDetail.performClick();
            }

            binding.tietPhone.setError(getResources().getText(R.string.Telefono_incorrecto) ,errorDrawable);
            binding.tietPhone.requestFocus();
            return false;
        }

        if (binding.tietPhone.getText().toString().isEmpty()) {
            binding.tietPhone.setError(getResources().getText(R.string.Telefono_incorrecto) ,errorDrawable);
            binding.tietPhone.requestFocus();
            return false;
        }

        return true;
    }


    /**
     * Sends the marketing-data attachment for the current orderId. With true the coupon is the
     * promo field's text, and with false it is "erase". For example, true with "ABC" sends
     * {"attachmentId":"marketingData","utmSource":"app_android","marketingTags":[],"coupon":"ABC"}.
     * The screen stays frozen until a callback unfreezes it; success posts the returned order, and
     * the observer redraws the coupon controls from it.
     */
    private void addCallMarketingData(Boolean addCoupon) {
        BaseActivity.myTools.freezeScreen(getActivity(), binding.progress);

        JsonObject mp = new JsonObject();
        mp.addProperty("attachmentId", "marketingData");
        mp.addProperty("utmSource", "app_android");
        mp.add("marketingTags", new JsonArray());

        if(addCoupon){
            mp.addProperty("coupon", binding.editTextPromoCode.getText().toString());
        }else{
            mp.addProperty("coupon", "erase");
        }

        APIResponse.callRetrofit(Controller.getInstance().mainAPI.updateClientMarketingData(
                generalManager.getVersion(),
                generalManager.getStoreKey(),
                "cyvabex",
                orderId,
                mp),
                "mainAPI",
                "updateClientMarketingData",
                getContext(),
                this);
    }



    /**
     * Registers the observer that redraws this step from each posted order. If registration
     * throws, for example when the host's viewModel is not yet set, the host activity is finished.
     */
    private void initObservers() {

        if(getActivity() != null){
            try {
                ((ResumeActivity)getActivity()).viewModel.mOrder.observe(getViewLifecycleOwner(), order -> {

                    Log.i("","");

                    // Orders without an orderFormId are ignored, so the fields keep whatever the
                    // previous order showed.
                    if (order != null && order.getOrderFormId()!=null && !order.getOrderFormId().isEmpty()) {

                        orderId = order.getOrderFormId();

                        // Amounts arrive in cents and are divided by 100 before US currency
                        // formatting; for example, 12345 shows as "$123.45".
                        NumberFormat currencyFormatter = NumberFormat.getCurrencyInstance(Locale.US);

                        if(order.getTotalizers().size() > 0){

                            // The first totalizer's value is shown as the price, and
                            // tvPriceWithoutIVA shows the order's own value.
                            binding.tvPrice.setText(
                                    currencyFormatter.format(order.getTotalizers().get(0).getValue()/ 100.0));

                            binding.tvPriceWithoutIVA.setText(
                                    currencyFormatter.format(order.getValue().floatValue()/ 100.0F));

                            // These defaults stay when no "Discounts" or "Shipping" totalizer is
                            // present. A shipping value of exactly 0 also shows "Gratis".
                            binding.txtDiscountShipping.setText("$0.00");
                            binding.txtPriceSend.setText("Gratis");

                            try{
                                for (Order.TotalizerItem totalizerItem : order.getTotalizers()) {
                                    if (totalizerItem.getId().equals("Discounts")) {
                                        binding.txtDiscountShipping.setText(
                                                currencyFormatter.format(totalizerItem.getValue()/ 100.0));
                                    }


                                    if (totalizerItem.getId().equals("Shipping")) {
                                        binding.txtPriceSend.setVisibility(View.VISIBLE);
                                        binding.textView46.setVisibility(View.VISIBLE);
                                        if(totalizerItem.getValue() == 0.0) {
                                            binding.txtPriceSend.setText("Gratis");
                                        }else {
                                            binding.txtPriceSend.setText(currencyFormatter.format(totalizerItem.getValue()/ 100.0));
                                        }
                                    }

                                }

                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }


                        // A coupon in the order's marketing data switches the view to the applied
                        // code with a clear button; otherwise the entry field and add button show.
                        Boolean withoutCoupon = true;


                        if(order.getMarketingData()!=null
                                && order.getMarketingData().getCoupon()!=null){
                            withoutCoupon = false;
                        }

                        // The gift selector is only made visible here, when the order offers
                        // selectable gifts.
                        if(order.getSelectableGifts()!=null
                                && !order.getSelectableGifts().isEmpty()){
                            binding.giftLayoutContainer.setVisibility(View.VISIBLE);
                        }

                        try{

                            Boolean withGift = false;

                            // If any item is a gift, all coupon entry controls are hidden,
                            // whatever the coupon state.
                            for(Item item : order.getItems()){
                                if(item.isGift()){
                                    withGift = true;
                                }
                            }


                            if(withGift){
                                binding.editTextPromoCode.setVisibility(View.GONE);
                                binding.buttonAddCoupon.setVisibility(View.GONE);
                                binding.textPromoCode.setVisibility(View.GONE);
                                binding.txtDiscountPromoCode.setVisibility(View.GONE);
                            }
                            else{
                                if (withoutCoupon) {

                                    binding.editTextPromoCode.setVisibility(View.VISIBLE);
                                    binding.buttonAddCoupon.setVisibility(View.VISIBLE);
                                    binding.editTextCode.setVisibility(View.GONE);
                                    binding.buttonClearCoupon.setVisibility(View.GONE);
                                    binding.textPromoCode.setText(getResources().getString(R.string.tienes_un_c_digo_de_promoci_n));
                                    binding.txtDiscountPromoCode.setVisibility(View.GONE);
                                } else {

                                    binding.editTextPromoCode.setVisibility(View.GONE);
                                    binding.buttonAddCoupon.setVisibility(View.GONE);
                                    binding.editTextCode.setVisibility(View.VISIBLE);
                                    binding.buttonClearCoupon.setVisibility(View.VISIBLE);
                                    binding.editTextCode.setText(order.getMarketingData().getCoupon());

                                    binding.txtDiscountPromoCode.setVisibility(View.GONE);
                                }
                            }


                            // A "couponNotFound" message that contains the typed code is shown as
                            // a toast, and the field is cleared. Once the field is empty, later
                            // posts of the same order skip this block, so the toast is not
                            // repeated.
                            if(order.getMessages()!=null && !order.getMessages().isEmpty()
                                    && !binding.editTextPromoCode.getText().toString().isEmpty()) {
                                for (Message message : order.getMessages()) {

                                    if(message != null){
                                        try {
                                            if(message.getCode().equals("couponNotFound") && message.getText().contains(binding.editTextPromoCode.getText().toString())){

                                                StyleableToast.makeText(requireContext(), message.getText(), R.style.mytoast_success).show();

                                                binding.editTextPromoCode.getText().clear();
                                            }
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }

                                    }
                                }
                            }
                        }catch (Exception exception){
                            Log.d("Exception", exception.toString());
                        }


                        // Each posted order gets a new layout manager and adapter built from its
                        // item list.
                        LinearLayoutManager llm = new LinearLayoutManager(getContext());
                        binding.rvProducts.setLayoutManager(llm);
                        ProductShippingAdapter productShippingAdapter = new ProductShippingAdapter(order.getItems(), getContext());
                        binding.rvProducts.setAdapter(productShippingAdapter);

                        // begin_checkout is logged twice per posted order, once with true and once
                        // with false, and both carry the first totalizer divided by 100.
                        if(order.getTotalizers() != null && !order.getTotalizers().isEmpty())
                        {
                            if(order.getTotalizers().get(0) != null)
                            {
                                AnalyticsManager analyticsManager = new AnalyticsManager(getContext());
                                analyticsManager.logBeginCheckout(true,order.getItems(),
                                        (order.getTotalizers().get(0).getValue() / 100.0),"");
                                analyticsManager.logBeginCheckout(false,order.getItems(),
                                        (order.getTotalizers().get(0).getValue() / 100.0),"");
                            }
                        }


                    }

                });
            }catch (Exception exception){
                getActivity().finish();
            }


         }



    }



    /**
     * Both url keys expect a Response<Order> body. The screen is unfrozen first, and the switch
     * then uses the key passed to callRetrofit to tell the two calls apart.
     */
    @Override
    public void success(String flag, String url, Object res) {
        Response<Order> response = (Response<Order>)res;

        if(getActivity() != null){

            if(BaseActivity.myTools != null){
                ((ResumeActivity)getActivity()).myTools.unFreezeScreen(getActivity(), binding.progress);
            }else{
                getActivity().onBackPressed();
            }

        }

        switch (url){

            case "clientprofiledata":

                if(getActivity() == null) break;

                Order clientResponse = response.body();

                ((ResumeActivity)getActivity()).viewModel.mOrder.postValue(clientResponse);

                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();

                Fragment fragment = new DeliveryFragment();

                if(!bodyStock.isEmpty()){
                    Bundle bundle = new Bundle();
                    bundle.putString("stock", bodyStock);
                    fragment.setArguments(bundle);
                }

                // Uses the container ResumeActivity filled, with the step on the back stack so
                // back returns here.
                fragmentTransaction.replace(R.id.resumeContainer,
                        fragment);
                fragmentTransaction.addToBackStack("DELIVERYFRAGMENT");
                fragmentTransaction.commit();
                break;

            case "updateClientMarketingData":
                if(getActivity() == null) break;

                // The screen was already unfrozen above; this unfreezes it a second time.
                BaseActivity.myTools.unFreezeScreen(getActivity(), binding.progress);
                Order marketingResponse = response.body();

                ((ResumeActivity)getActivity()).viewModel.mOrder.postValue(marketingResponse);
                break;

        }


    }

    /**
     * An error response is unfrozen, its HTTP message is shown as a toast, and it is logged with
     * the error title. The promo field is then cleared, so a rejected coupon is not left for
     * another attempt; this also runs when the profile update fails.
     */
    @Override
    public void error(String flag, String url, Object res, String errorTitle) {
        if(getActivity() != null){

            if(BaseActivity.myTools != null){
                ((ResumeActivity)getActivity()).myTools.unFreezeScreen(getActivity(), binding.progress);
                BaseActivity.myTools.unFreezeScreen(getActivity(), binding.progress);

            }else{
                getActivity().onBackPressed();
            }


            Response response = (Response) res;
            Toast.makeText(getActivity(),response.message(),Toast.LENGTH_SHORT).show();
            analyticsManager.logErrorMesage(errorTitle, "Detalles de Envío");
            binding.editTextPromoCode.getText().clear();
        }
    }

    /**
     * A failure only unfreezes the screen; no message is shown and no analytics event is logged.
     */
    @Override
    public void failure(String flag, String url, String errorTitle) {
        if(getActivity() != null){
            if(BaseActivity.myTools != null){
                ((ResumeActivity)getActivity()).myTools.unFreezeScreen(getActivity(), binding.progress);
                BaseActivity.myTools.unFreezeScreen(getActivity(), binding.progress);

            } else{
                getActivity().onBackPressed();
            }

        }
    }

    /**
     * Destroying this step finishes the host activity, except during a configuration change. A replace with addToBackStack destroys only
     * the view, so moving to DeliveryFragment keeps checkout open. Popping this step closes it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if(getActivity() != null && !getActivity().isChangingConfigurations()){
            getActivity().finish();
        }

    }

    @Override
    public void onResume() {
        // Unfreezes on every resume, so a screen still frozen when this step was left is released
        // when it comes back.
        super.onResume();
        if(getActivity() != null){
            ((ResumeActivity)getActivity()).myTools.unFreezeScreen(getActivity(), binding.progress);
        }
    }

}
