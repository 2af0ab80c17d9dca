/*
 * Collects the shopper's name, last name, phone and email for checkout, enables the continue
 * button only when those fields pass validation, sends or clears a promo coupon, and handles the
 * results of network calls made with this fragment as callback. onCreateView inflates the layout,
 * checks that every required view exists and builds the binding. onViewCreated then prefills the
 * form from the session user, attaches click and text listeners, and runs validateForm once.
 * Profile data is shared with the host activity through its appState.profileData, which this
 * fragment both observes and updates from successful responses. A successful response tagged
 * clientprofiledata replaces the container with a DeliveryFragment and passes on any stock value
 * read from the activity's intent.
 */
package com.cyvabex.app.Bag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.gs.R;

import java.util.ArrayList;

import unnamed.AccountResponse;
import unnamed.ApiCall;
import unnamed.ApiCaller;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.AnalyticsEvents;
import unnamed.Checks;
import unnamed.ProgressIndicatorDrawable;
import unnamed.ResultDispatcher2;
import unnamed.SessionManager2;
import unnamed.ShippingFormActionListener;
import unnamed.ShippingFormBinding;
import unnamed.ShippingFormClickListener;
import unnamed.ShippingFormHelper;
import com.cyvabex.th.Services.API.API;
import unnamed.TextWatcherDispatcher;
import unnamed.JsonObjectBuilder;
import unnamed.ValueConsumer;
import unnamed.ViewFinder;
import unnamed.ApiCallback;
import com.cyvabex.th.MyTools;

/**
 * Implements ApiCallback so it can be passed to ApiCaller.execute; each result of such a call
 * arrives in success, failure or error along with the tag string given to the call.
 */
public class ShippingDetailFragment extends Fragment implements ApiCallback {
    /**
     * Assigned only when every required view was found in onCreateView; the later methods use it
     * without null checks.
     */
    public ShippingFormBinding binding;
    public SessionManager2 session;
    public AnalyticsEvents analyticsTracker;

    private final ArrayList<Object> promoCodeItems = new ArrayList<>();
    public String accessToken;

    /**
     * An empty value means the intent had no stock extra. success forwards only a non-empty value
     * to DeliveryFragment, so this default must stay non-null for the isEmpty check.
     */
    public String stock = "";

    public ShippingFormHelper shippingFormHelper;
    /**
     * Screen name reported to analytics in onViewCreated, tagged as logged or not logged.
     */
    public final String screenName = "checkout_personal_info";
    public final ArrayList<String> pendingItems = new ArrayList<>();
    /**
     * While isZipRequired stays false, validateForm ignores isZipValid. Both start false, so by
     * default the zip code never blocks the continue button.
     */
    public boolean isZipRequired = false;
    public boolean isZipValid = false;

    /**
     * Returns the binding's root when all required views are present.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the root is later cast to NestedScrollView for the binding,
        // so the layout's root must be that type.
        View rootView = inflater.inflate(R.layout.fragment_shipping_detail, null, false);

        // Se buscan todas las vistas requeridas; si falta alguna se reporta su ID
        int id;
        // Each lookup stores its ID in id before the null check, so a break out of this labeled
        // block leaves id holding the first missing view, which the failure message then names by
        // resource name. Several views are only checked for presence and are not passed to the
        // binding.
        missingId: {
            id = R.id.Cl_Detail;
            if ((ConstraintLayout) ViewFinder.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.btnContinueSend;
            Button btnContinueSend = (Button) ViewFinder.findChildViewById(rootView, id);
            if (btnContinueSend == null) {
                break missingId;
            }
            id = R.id.btnEditBag;
            Button btnEditBag = (Button) ViewFinder.findChildViewById(rootView, id);
            if (btnEditBag == null) {
                break missingId;
            }
            id = R.id.btnGif;
            Button btnGif = (Button) ViewFinder.findChildViewById(rootView, id);
            if (btnGif == null) {
                break missingId;
            }
            id = R.id.buttonAddCoupon;
            Button buttonAddCoupon = (Button) ViewFinder.findChildViewById(rootView, id);
            if (buttonAddCoupon == null) {
                break missingId;
            }
            id = R.id.buttonClearCoupon;
            Button buttonClearCoupon = (Button) ViewFinder.findChildViewById(rootView, id);
            if (buttonClearCoupon == null) {
                break missingId;
            }
            id = R.id.cardView2;
            if ((CardView) ViewFinder.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.constraintLayout10;
            if ((ConstraintLayout) ViewFinder.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.constraintLayout6;
            if ((ConstraintLayout) ViewFinder.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.constraintLayout8;
            if ((ConstraintLayout) ViewFinder.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.cvPersonalDetail;
            CardView cvPersonalDetail = (CardView) ViewFinder.findChildViewById(rootView, id);
            if (cvPersonalDetail == null) {
                break missingId;
            }
            id = R.id.editTextCode;
            EditText editTextCode = (EditText) ViewFinder.findChildViewById(rootView, id);
            if (editTextCode == null) {
                break missingId;
            }
            id = R.id.editTextPromoCode;
            EditText editTextPromoCode = (EditText) ViewFinder.findChildViewById(rootView, id);
            if (editTextPromoCode == null) {
                break missingId;
            }
            id = R.id.gift_arrow;
            if ((ImageView) ViewFinder.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.gift_layout_container;
            LinearLayout giftLayoutContainer = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (giftLayoutContainer == null) {
                break missingId;
            }
            id = R.id.gift_subtitle;
            if ((TextView) ViewFinder.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.imageView15;
            if ((ImageView) ViewFinder.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.imageView16;
            if ((ImageView) ViewFinder.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.imageView17;
            if ((ImageView) ViewFinder.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.imageView18;
            if ((ImageView) ViewFinder.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.ivArrow;
            if ((ImageView) ViewFinder.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.ll_gift_container;
            LinearLayout llGiftContainer = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (llGiftContainer == null) {
                break missingId;
            }
            id = R.id.llPersonalDetails;
            LinearLayout llPersonalDetails = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (llPersonalDetails == null) {
                break missingId;
            }
            id = R.id.progress;
            SpinKitView progress = (SpinKitView) ViewFinder.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.rvAddres;
            if ((RecyclerView) ViewFinder.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.rvProducts;
            RecyclerView rvProducts = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (rvProducts == null) {
                break missingId;
            }
            id = R.id.rvProductsGif;
            RecyclerView rvProductsGif = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (rvProductsGif == null) {
                break missingId;
            }
            id = R.id.select_gift_container;
            ConstraintLayout selectGiftContainer = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
            if (selectGiftContainer == null) {
                break missingId;
            }
            id = R.id.textPromoCode;
            TextView textPromoCode = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (textPromoCode == null) {
                break missingId;
            }
            id = R.id.textView11;
            if ((TextView) ViewFinder.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.textView12;
            if ((TextView) ViewFinder.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.textView16;
            if ((TextView) ViewFinder.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.textView34;
            if ((TextView) ViewFinder.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.textView36;
            if ((TextView) ViewFinder.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.textView37;
            if ((TextView) ViewFinder.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.textView46;
            TextView textView46 = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (textView46 == null) {
                break missingId;
            }
            id = R.id.textView50;
            if ((TextView) ViewFinder.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.textView51;
            if ((TextView) ViewFinder.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.textView6;
            if ((TextView) ViewFinder.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.textView9;
            if ((TextView) ViewFinder.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tietCity;
            if ((TextInputEditText) ViewFinder.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tietEmail;
            TextInputEditText tietEmail = (TextInputEditText) ViewFinder.findChildViewById(rootView, id);
            if (tietEmail == null) {
                break missingId;
            }
            id = R.id.tietLastName;
            TextInputEditText tietLastName = (TextInputEditText) ViewFinder.findChildViewById(rootView, id);
            if (tietLastName == null) {
                break missingId;
            }
            id = R.id.tietMidleName;
            if ((TextInputEditText) ViewFinder.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tietName;
            TextInputEditText tietName = (TextInputEditText) ViewFinder.findChildViewById(rootView, id);
            if (tietName == null) {
                break missingId;
            }
            id = R.id.tietPhone;
            TextInputEditText tietPhone = (TextInputEditText) ViewFinder.findChildViewById(rootView, id);
            if (tietPhone == null) {
                break missingId;
            }
            id = R.id.tietState;
            if ((TextInputEditText) ViewFinder.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tietZipCode;
            if ((TextInputEditText) ViewFinder.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tilCity;
            if ((TextInputLayout) ViewFinder.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tilZipCode;
            if ((TextInputLayout) ViewFinder.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.title_gift;
            TextView titleGift = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (titleGift == null) {
                break missingId;
            }
            id = R.id.tv_gift_error;
            TextView tvGiftError = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvGiftError == null) {
                break missingId;
            }
            id = R.id.tvPrice;
            TextView tvPrice = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }
            id = R.id.tvPriceWithoutIVA;
            TextView tvPriceWithoutIVA = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvPriceWithoutIVA == null) {
                break missingId;
            }
            id = R.id.txtBagDetail;
            if ((TextView) ViewFinder.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.txtDiscountPromoCode;
            TextView txtDiscountPromoCode = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (txtDiscountPromoCode == null) {
                break missingId;
            }
            id = R.id.txtDiscountShipping;
            TextView txtDiscountShipping = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (txtDiscountShipping == null) {
                break missingId;
            }
            id = R.id.txtPriceSend;
            TextView txtPriceSend = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (txtPriceSend == null) {
                break missingId;
            }
            id = R.id.view3;
            View view3 = ViewFinder.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }
            id = R.id.view4;
            View view4 = ViewFinder.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }

            // Argument order must match the ShippingFormBinding constructor; only the views kept
            // in locals above are passed.
            binding = new ShippingFormBinding((NestedScrollView) rootView, btnContinueSend,
                    btnEditBag, btnGif, buttonAddCoupon, buttonClearCoupon,
                    cvPersonalDetail, editTextCode, editTextPromoCode, giftLayoutContainer, llGiftContainer,
                    llPersonalDetails, progress, rvProducts, rvProductsGif, selectGiftContainer,
                    textPromoCode, textView46, tietEmail, tietLastName, tietName,
                    tietPhone, titleGift, tvGiftError, tvPrice, tvPriceWithoutIVA,
                    txtDiscountPromoCode, txtDiscountShipping, txtPriceSend, view3, view4);
            // The stock extra is read from the host activity's intent, not from fragment
            // arguments; a missing extra keeps the empty default. getActivity() is dereferenced
            // here without a null check.
            if (getActivity().getIntent().getStringExtra("stock") != null){
                stock = getActivity().getIntent().getStringExtra("stock");
            }
            return binding.getRoot();
        }
        // Reached only through a break, when some required view is absent; id holds that view's
        // ID.
        Checks.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    /**
     * Needs the binding from onCreateView and a host that is a ResumeActivity, because the header
     * setup below casts the activity without a try.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        session = SessionManager2.getInstance2();
        // Registers an observer on the host's shared profile data, tied to the view lifecycle. If
        // the activity is not a ResumeActivity, or any step of the appState.profileData chain
        // throws, the host activity is finished.
        if (getActivity() != null) {
            try {
                ((ResumeActivity) getActivity())
                        .appState
                        .profileData
                        .observe(getViewLifecycleOwner(), new ResultDispatcher2(8, this));
            }
            catch(Exception e){
                getActivity().finish();
            }
        }

        // Sets the header title, subtitle and back action through the host's listener context,
        // which is cast to ApiClient; these casts throw if the host has another type.
        if (getActivity() != null) {
            ((TextView) ((ApiClient) ((ResumeActivity) getActivity()).listener.context).titleView).setText("Detalles");
            ((TextView) ((ApiClient) ((ResumeActivity) getActivity()).listener.context).subtitleView).setText("Bolsa");
            ((ImageView) ((ApiClient) ((ResumeActivity) getActivity()).listener.context).backView).setOnClickListener(new ShippingFormActionListener(this, 0));
        }

        analyticsTracker = new AnalyticsEvents(requireContext());

        // binding.progress is the single indicator that applyCoupon shows and that the callbacks
        // and onResume hide.
        ProgressIndicatorDrawable progressDrawable = new ProgressIndicatorDrawable(2);
        binding.progress.setIndeterminateDrawable(progressDrawable);

        binding.btnEditBag.setOnClickListener(new ShippingFormActionListener(this, 1));

        // Login state for the screen event comes from a new getOrCreate lookup with the context,
        // not from the session field set above.
        if (SessionManager2.getOrCreate(getContext()).userObject != null) {
            analyticsTracker.trackScreen(screenName, "logged");
        } else {
            analyticsTracker.trackScreen(screenName, "not logged");
        }

        // The click handlers use two listener classes, each built with this fragment and an
        // integer; instances of the same class differ only in that integer.
        binding.btnGif.setOnClickListener(new ShippingFormActionListener(this, 2));
        binding.buttonAddCoupon.setOnClickListener(new ShippingFormActionListener(this, 3) );
        binding.btnContinueSend.setOnClickListener(new ShippingFormClickListener(this, 0));
        // --- INICIO: LLENAR CAMPOS DE FORMULARIO ---
        if (session != null && session.userObject != null) {
            if (session.userObject.getEmail() != null) {
                binding.tietEmail.setText(session.userObject.getEmail());
            }
            if (session.userObject.getFirstName() != null) {
                binding.tietName.setText(session.userObject.getFirstName());
            }
            // A session user without a last name stays here with the last name field focused.
            if (session.userObject.getLastName() != null) {
                binding.tietLastName.setText(session.userObject.getLastName());
            }
            else{
                binding.tietLastName.requestFocus();
            }
            // The home phone is used before the general phone, and an empty string counts as
            // absent. replace removes every occurrence of the literal "+52", e.g. "+521234567890"
            // becomes "1234567890".
            if (session.userObject.getHomePhone() != null && !session.userObject.getHomePhone().isEmpty()) {
                String phoneToSet = session.userObject.getHomePhone().replace("+52", "");
                binding.tietPhone.setText(phoneToSet);
            } else if (session.userObject.getPhone() != null && !session.userObject.getPhone().isEmpty()) {
                String phoneToSet = session.userObject.getPhone().replace("+52", "");
                binding.tietPhone.setText(phoneToSet);
            }
        }
        binding.buttonClearCoupon.setOnClickListener(new ShippingFormActionListener(this, 4));

        binding.giftLayoutContainer.setOnClickListener(new ShippingFormClickListener(this, 1));
        binding.llGiftContainer.setOnClickListener(new ShippingFormClickListener(this, 2));

        // One watcher instance is shared by the three fields that validateForm reads; the email
        // field gets none.
        TextWatcherDispatcher watcher = new TextWatcherDispatcher(6, this);
        binding.tietName.addTextChangedListener(watcher);
        binding.tietLastName.addTextChangedListener(watcher);
        binding.tietPhone.addTextChangedListener(watcher);

        // Runs once after prefill so the continue button matches the prefilled text. With no
        // session user the name is empty, so the button starts disabled.
        validateForm();

    }

    /**
     * Destroying this fragment also finishes the hosting activity, except during a configuration
     * change.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(getActivity() != null && !getActivity().isChangingConfigurations()) {
            getActivity().finish();
        }
    }

    @Override
    public void onResume() {
        // Hides any loading indicator still showing on the shared progress view whenever this
        // screen resumes.
        super.onResume();
        if(getActivity() != null) {
            ((ResumeActivity) getActivity()).loadingBar.hideLoading(getActivity(), binding.progress);
        }
    }

    // Método para aplicar (o borrar) el cupón con auth
    public final void applyCoupon(Boolean Add){
        // Shows loading on binding.progress; the callback the call ends in hides it again.
        BaseActivity.listener.showLoading(getActivity(), binding.progress);
        JsonObjectBuilder marketingData = new JsonObjectBuilder();

        marketingData.putString("attachmentId", "marketingData");
        marketingData.putString("utmSource", "app_android");
        marketingData.put("marketingTags", new ValueConsumer());
        // Add is a boxed Boolean that is unboxed here, so callers must pass a non-null value. true
        // sends the promo code field's current text untrimmed; false sends the literal "erase" in
        // place of a code.
        if(Add){
            marketingData.putString("coupon", binding.editTextPromoCode.getText().toString());
        }
        else{
            marketingData.putString("coupon", "erase");
        }
        // The API service is taken from the ApiClient singleton's subtitleView field and cast to
        // API.
        API storeApi = (API) ApiClient.getInstance().subtitleView;
        // apiVersion and loginType come from the session captured in onViewCreated, so this method
        // must not run before that.
        ApiCall<AccountResponse> apiCall = storeApi.setMarketingData(session.apiVersion, session.loginType, "cyvabex", accessToken, marketingData);
        getContext();
        // success uses the tag "updateClientMarketingData" to route this call's response.
        ApiCaller.execute(apiCall, "mainAPI","updateClientMarketingData", this);
    }

    // MÉTODOS DEL CALLBACK

    @Override
    public void success(String response, String tag, Object data) {
        // data is cast to ApiResponse before anything else, so every successful call must deliver
        // one.
        Object result = ((ApiResponse) data).body;
        // When BaseActivity.listener exists, loading is hidden through the host's loadingBar;
        // otherwise the back dispatcher is triggered.
        if(getActivity() != null) {
            if (BaseActivity.listener != null) {
                ((ResumeActivity) getActivity()).loadingBar.hideLoading(getActivity(), binding.progress);
            } else {
                getActivity().getOnBackPressedDispatcher().onBackPressed();
            }
        }
        // Stops when the fragment has no activity, because every branch below casts the activity
        // and uses it.
        if (getActivity() == null) {
            return;
        }
        // Tags not listed here are ignored after loading is hidden.
        switch (tag) {
            case "clientprofiledata": {
                // Publishing the profile to appState.profileData notifies the observer registered
                // in onViewCreated before the screen navigates away.
                AccountResponse resulta = (AccountResponse) result;

                ((ResumeActivity) getActivity()).appState
                        .profileData.setValue(resulta);

                // CREACIÓN DE FRAGMENT NUEVO
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                // Arguments are attached only for a non-empty stock; otherwise DeliveryFragment
                // keeps null arguments.
                DeliveryFragment fragmentNuevo = new DeliveryFragment();
                if (!stock.isEmpty()){
                    Bundle bundle = new Bundle();
                    bundle.putString("stock", stock);
                    fragmentNuevo.setArguments(bundle);
                }

                // Replaces resumeContainer and adds the change to the back stack under
                // "DELIVERYFRAGMENT", so pressing back returns to this form.
                fragmentTransaction.replace(R.id.resumeContainer, fragmentNuevo);
                fragmentTransaction.addToBackStack("DELIVERYFRAGMENT");
                fragmentTransaction.commit();
            }
            break;
            case "updateClientMarketingData": {
                // Also hides the listener's loading, which matches the showLoading in applyCoupon.
                // The response updates the shared profile and does not navigate.
                BaseActivity.listener.hideLoading(getActivity(), binding.progress);
                AccountResponse resulta = (AccountResponse) result;

                ((ResumeActivity) getActivity()).appState
                        .profileData.setValue(resulta);
            }
            break;
        }
    }

    /**
     * Hides both loading indicators when a listener exists. No message is shown and the form keeps
     * its text.
     */
    @Override
    public void failure(String response, String tag, String message) {
        if(getActivity() != null) {
            if (BaseActivity.listener != null) {
                ((ResumeActivity) getActivity()).loadingBar.hideLoading(getActivity(), binding.progress);
                BaseActivity.listener.hideLoading(getActivity(), binding.progress);
            } else {
                getActivity().getOnBackPressedDispatcher().onBackPressed();
            }
        }
    }

    /**
     * Unlike failure, this also shows a toast and reports to analytics, but only while the
     * fragment still has an activity.
     */
    @Override
    public void error(String response, String tag, Object data, String message) {
        if(getActivity() != null){
            if (BaseActivity.listener != null) {
                ((ResumeActivity) getActivity()).loadingBar.hideLoading(getActivity(),binding.progress);
                BaseActivity.listener.hideLoading(getActivity(),binding.progress);
            } else {
                getActivity().getOnBackPressedDispatcher().onBackPressed();
            }

            // data must be an ApiResponse; its raw message is the text of the toast.
            ApiResponse apiResponse = (ApiResponse) data;

            Toast.makeText(getActivity(), apiResponse.raw.message, Toast.LENGTH_SHORT).show();

            analyticsTracker.trackError(message, "Detalles de Envío");
            // The promo code field is cleared after any error, whatever call produced it, because
            // the tag is not checked.
            binding.editTextPromoCode.getText().clear();
        }
    }

    /**
     * Sets the background and the enabled flag together, so the button looks disabled exactly when
     * it cannot be clicked.
     */
    public final void setContinueEnabled(boolean isEnabled) {
        if (isEnabled) {
            // --- HABILITADO ---
            binding.btnContinueSend.setBackgroundResource(R.drawable.button_primary_dark_color);
            binding.btnContinueSend.setEnabled(true);
        } else {
            // --- DESHABILITADO ---
            // Usamos el color directo
            binding.btnContinueSend.setBackgroundColor(getResources().getColor(R.color.grey_button));
            binding.btnContinueSend.setEnabled(false);
        }
    }

    /**
     * Called from onViewCreated; the continue button is enabled only when all four checks pass.
     */
    public final void validateForm() {
        // Obtenemos los textos actuales
        String name = binding.tietName.getText().toString().trim();
        String lastName = binding.tietLastName.getText().toString().trim();
        String phone = binding.tietPhone.getText().toString().trim();

        // Verificaciones
        boolean isNameValid = !name.isEmpty();
        boolean isLastNameValid = !lastName.isEmpty();
        // find() passes if MyTools.DATE_PATTERN matches anywhere inside the trimmed phone text,
        // not only the whole string.
        boolean isPhoneValid = MyTools.DATE_PATTERN.matcher(phone).find();

        // Validación del código postal (solo si es obligatorio)
        boolean isZipOK = !isZipRequired || isZipValid;

        // Lógica final: Todo debe ser cierto para habilitar el botón
        boolean isFormComplete = isNameValid && isLastNameValid && isPhoneValid && isZipOK;

        setContinueEnabled(isFormComplete);
    }
}
