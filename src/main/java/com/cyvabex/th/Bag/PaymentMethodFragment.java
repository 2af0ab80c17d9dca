/*
 * Runs the payment step of checkout inside a ResumeActivity host and drives the order from method
 * choice to a finished purchase. The current order comes from the shared GeneralManager and from
 * the activity view model's mOrder LiveData, and each order is rendered by mOrderObservetwo
 * (totals and shipping) and mOrderInitIbser (payment tiles, installments, follow-up calls).
 * Choosing a tile calls selectPayment, which sends the payment data to the server; the returned
 * order is posted back to mOrder, so the observers run again. The pay button starts a chain of
 * calls: generate a transaction, attach payment data, authorize, and then open
 * CheckoutFinishActivity. A gift-card balance check can split the charge between the card and a
 * second method. PayPal and KUESKI authorizations continue in a redirect activity whose result
 * returns through onActivityResult.
 */
package com.cyvabex.th.Bag;

import static android.content.Context.MODE_PRIVATE;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.facebook.FacebookSdk;
import com.github.ybq.android.spinkit.style.DoubleBounce;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Landing.PrivacyPolicyActivity;
import com.cyvabex.th.Landing.TermsAndConditionsActivity;
import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.MyTools;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.API;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.Catalogues.ResponseCatalogoEstados;
import com.cyvabex.th.Services.API.Models.GiftCard.ResponseGiftCard;
import com.cyvabex.th.Services.API.Models.Orders.Fields;
import com.cyvabex.th.Services.API.Models.Orders.LogisticsInfo;
import com.cyvabex.th.Services.API.Models.Orders.MerchantTransaction;
import com.cyvabex.th.Services.API.Models.Orders.Order;
import com.cyvabex.th.Services.API.Models.Orders.PaymentData;
import com.cyvabex.th.Services.API.Models.Orders.PaymentSystem;
import com.cyvabex.th.Services.API.Models.Orders.Payments;
import com.cyvabex.th.Services.API.Models.Orders.RatesAndBenefitsIdentifier;
import com.cyvabex.th.Services.API.Models.Orders.RequestAddPaymentToTransaction;
import com.cyvabex.th.Services.API.Models.Orders.RequestPayments;
import com.cyvabex.th.Services.API.Models.Orders.ResponseAuthorizePayment;
import com.cyvabex.th.Services.API.Models.Orders.Sla;
import com.cyvabex.th.Services.API.Models.Orders.Transaction;
import com.cyvabex.th.Services.API.Models.Orders.TransactionError;
import com.cyvabex.th.Services.API.Models.Orders.TransactionForOrder;
import com.cyvabex.th.Services.API.Models.Products.Attachments;
import com.cyvabex.th.Services.API.Models.Products.Installment;
import com.cyvabex.th.Services.API.Models.Products.Item;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.Tools.AnalyticsManager;
import com.cyvabex.th.Tools.CustomTextViewFilters;
import com.cyvabex.th.databinding.FragmentPaymentMethodBinding;

import io.github.muddz.styleabletoast.StyleableToast;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.text.WordUtils;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PaymentMethodFragment extends Fragment implements APIListener {
    /**
     * Preference file name and key for the transaction timestamp that makeCallTransaction reuses
     * on later attempts and saveDate writes when none exists.
     */
    public static final String SAVETIMES = "savetimes";
    public static final String TIME = "timesTamp";
    /**
     * States loaded by the "getCatalogoEstados" response. The state dropdown's click handler reads
     * this list by the clicked position, so its order must match the adapter's order.
     */
    List<ResponseCatalogoEstados.Estado> itemsEstado = new ArrayList<>();
    /**
     * Order value in hundredths as a float, set by mOrderObservetwo. getBalanceByGiftCard compares
     * it with the gift-card balance, which is scaled to the same units.
     */
    Float total;
    ResponseCatalogoEstados.Estado selectedState;
    FragmentPaymentMethodBinding binding;
    /**
     * Payment systems the current order allows, rebuilt on each mOrderInitIbser pass.
     * selectPayment looks up the chosen method by exact name in this list.
     */
    List<PaymentSystem> validPayments = new ArrayList<>();
    LogisticsInfo logisticsInfo;
    PaymentSystem selectedPayment;
    /**
     * Synthetic gift-card payment system built by selectPayment("GiftCard").
     * makeCallSetPaymentInfo reads its id for the gift-card half of a split payment.
     */
    PaymentSystem paymenGiftcard;
    /**
     * Installments for the selected payment system, in the same order as the labels in the
     * installment dropdown, so a clicked position maps directly onto this list.
     */
    List<Installment> installmentList = new ArrayList<>();
    Installment selectedInstallment;
    String hintCardNumber;
    String hintFechaExpiracion;
    String hintCVV;
    String hintNombreTarjeta;
    /**
     * Order form id used in every order request. It is refreshed from each order that the
     * observers receive.
     */
    String orderId;
    /**
     * Raw order value taken from the order in mOrderInitIbser. It is sent unchanged as value and
     * referenceValue in the transaction and payment-data requests.
     */
    Number value;
    Order orderCurrent = null;
    /**
     * Order group taken from an order that carries merchant transactions.
     * makeCallPaymentAuthorization sends it as the path parameter.
     */
    String orderGroup = "";
    /**
     * Transaction id recorded by makeCallSetPaymentInfo before payment data is attached to that
     * transaction.
     */
    String transactionId = "";
    ProgressBar progressBar;
    /**
     * Guards against opening the redirect activity more than once for the same authorization
     * error. onResume clears both flags so a later attempt can redirect again.
     */
    Boolean sentToPaypal = false;
    Boolean sentToKueskiPay = false;
    GeneralManager generalManager;
    /**
     * True while the debit tile is selected. It decides which Visa button is highlighted or shown,
     * and whether the installment dropdown appears.
     */
    Boolean isDebito = false;
    Boolean isPaymentSystem = false;
    Typeface typeface = null;
    /**
     * Gift-card balance in hundredths (total balance × 100), so it can be compared directly with
     * total and used as the gift-card share of a split payment.
     */
    Double balanceOfGiftCard;
    /**
     * Amount left for the second method when the gift card does not cover the order: total minus
     * balanceOfGiftCard.
     */
    Double complementOfPrice;
    /**
     * Set when the user accepts a second method after an insufficient-balance alert. It makes
     * makeCallSetPaymentInfo send two payments instead of one.
     */
    Boolean needSecondPayment = false;
    AnalyticsManager analyticsManager;

    public PaymentMethodFragment() {
    }

    /**
     * Inflates the view binding, which every later method uses to reach the views. The binding is
     * stored in a field before any listener is attached.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        binding = FragmentPaymentMethodBinding.inflate(inflater);
        return binding.getRoot();
    }

    /**
     * Sets up the progress spinner, the header, the order observers, field filters and every click
     * and text listener. All of this runs only when the fragment is attached to an activity, and
     * that activity is cast to ResumeActivity, so any other host fails at the cast.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        DoubleBounce doubleBounce = new DoubleBounce();
        progressBar = binding.progress;
        generalManager = GeneralManager.getInstance();
        progressBar.setIndeterminateDrawable(doubleBounce);
        // Replaces the shared static tools instance that the freeze and unfreeze calls and the
        // expiry check use throughout this fragment.
        BaseActivity.myTools = new MyTools();
        analyticsManager = new AnalyticsManager(requireContext());

        // Each handler below calls methods on the ResumeActivity host, so nothing is wired when
        // the fragment has no activity.
        if(getActivity()!=null){
            ((ResumeActivity) getActivity()).binding.toolbar.headerTitle.setText("Pagar");
            ((ResumeActivity) getActivity()).binding.toolbar.headerLastBack.setText("Envío");

            ((ResumeActivity) getActivity()).binding.toolbar.buttonBack.setOnClickListener(v -> {
                getActivity().onBackPressed();
            });

            initObservers();

            // Limits are passed as maximum lengths: 19 for the card number fits 16 digits plus the
            // 3 separators that the card watcher inserts, and 5 for the expiry fits "MM/YY".
            binding.textEditHolderName.setFilters(CustomTextViewFilters.getFilters(true, 50));
            binding.textEditCardNumber.setFilters(CustomTextViewFilters.getFilters(true, 19));
            binding.textEditCvv.setFilters(CustomTextViewFilters.getFilters(true, 4));
            binding.textEditExpirationDate.setFilters(CustomTextViewFilters.getFilters(true, 5));

            // The customer card shows the first name and the first word of the last name; with no
            // user set the fragment backs out to the previous step.
            if (generalManager != null && generalManager.getOrder() != null) {
                if (generalManager.getUser() != null) {
                    if (generalManager.getUser().getLastName() != null) {

                        String last_name = generalManager.getUser().getLastName();
                        if (null != last_name) {
                            // Only split[0] is used, so a last name of "Pérez López" is shown as
                            // "Pérez".
                            String[] split = last_name.split(" ");
                            binding.txtNamePaymentMethod.setText(generalManager.getUser().getFirstName() + " " + split[0]);
                            binding.txtEmailPaymentMethod.setText(generalManager.getUser().getEmail());
                            binding.txtAddressPaymentMethod.setText(generalManager.getUser().getStateRegistration());
                        }
                    }
                } else {
                    getActivity().onBackPressed();
                }

                // The stored order is rendered at once through both render methods, and later
                // orders posted to mOrder reach mOrderObservetwo through this observer and
                // mOrderInitIbser through initObservers. Any exception in this block is dropped,
                // which leaves the screen partly filled.
                orderCurrent = generalManager.getOrder();
                try {
                    mOrderObservetwo(orderCurrent);
                    mOrderInitIbser(orderCurrent);
                    if (((ResumeActivity) getActivity()).viewModel.mOrder != null) {
                        ((ResumeActivity) getActivity()).viewModel.mOrder.observe(getActivity(), order -> {
                            mOrderObservetwo(order);
                        });
                    } else {
                        getActivity().onBackPressed();
                    }
                } catch (Exception e) {
                }
            }

            binding.textView16.setOnClickListener(v -> {
                getActivity().onBackPressed();
            });

            binding.textView18.setOnClickListener(v -> {
                getActivity().onBackPressed();
            });

            // The state field opens its list on any focus change and hides the keyboard, so a
            // state can only be chosen from the list.
            binding.textinput8Autocomplete.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    MyTools.hideKeyboard(getActivity());
                    binding.textinput8Autocomplete.showDropDown();
                }
            });

            // The position indexes itemsEstado directly, which works because the adapter was built
            // from that list in the same sorted order.
            binding.textinput8Autocomplete.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    MyTools.hideKeyboard(getActivity());
                    selectedState = itemsEstado.get(position);
                    binding.textinput8Autocomplete.setText(selectedState.getName());
                }
            });

            // Pay flow: the privacy checkbox must be checked, then the screen is frozen and the
            // button disabled while validateCardInfo runs; on success makeCallTransaction starts
            // the chain that ends in authorization.
            binding.btnPay.setOnClickListener(v -> {
                if (!binding.cbPrivacy.isChecked()) {
                    StyleableToast.makeText(getActivity(), "Acepta la Política de Privacidad de Datos y los Términos y Condiciones.", R.style.mytoast_error).show();
                } else {
                    // The freeze stays on after makeCallTransaction returns. It is lifted by the
                    // API callbacks, or by makeCallTransaction's own catch.
                    BaseActivity.myTools.freezeScreen(getActivity(), progressBar);
                    binding.btnPay.setEnabled(false);
                    if (validateCardInfo()) {
                        makeCallTransaction();
                    } else {
                        BaseActivity.myTools.unFreezeScreen(getActivity(), progressBar);
                    }

                    // The button is re-enabled 3000 ms after every tap, whether or not the request
                    // chain has finished, which limits repeated taps to one per three seconds.
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.btnPay.setEnabled(true);
                        }
                    }, 3000);
                    // Logged as checkout step "3" on each tap that passes the checkbox test, even
                    // when validation fails.
                    analyticsManager.logCheckOutProgress("3","Pagar");
                }
            });



            // Same focus behaviour as the state field: hide the keyboard and open the list that
            // mOrderInitIbser fills with the allowed payment names.
            binding.textViewPaymentSelector.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    MyTools.hideKeyboard(getActivity());
                    binding.textViewPaymentSelector.showDropDown();
                }
            });

            binding.textView31.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the navigation screen with a "goTo" extra naming the section to show;
                    // CLEAR_TOP reuses an existing NavigationActivity in the back stack instead of
                    // stacking a new one.
                    Intent intent = new Intent(FacebookSdk.getApplicationContext(), NavigationActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("goTo", "devoluciones");
                    startActivity(intent);
                }
            });

            binding.textView32.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(FacebookSdk.getApplicationContext(), NavigationActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("goTo", "contacto");
                    startActivity(intent);
                }
            });

            binding.txtPrivacy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(FacebookSdk.getApplicationContext(), PrivacyPolicyActivity.class);
                    startActivity(intent);
                }
            });

            binding.txtPrivacy3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(FacebookSdk.getApplicationContext(), PrivacyPolicyActivity.class);
                    startActivity(intent);
                }
            });

            binding.txtTerms.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(FacebookSdk.getApplicationContext(), TermsAndConditionsActivity.class);
                    startActivity(intent);
                }
            });

             // Loaded once and reused by every tile handler, which switch the selected tile's
             // label to bold and all other labels to normal.
             typeface = ResourcesCompat.getFont(requireContext(), R.font.futura_std_book);

            // Groups the card number into blocks of four separated by single spaces, and guesses
            // the card brand from the first two digits once five characters are present.
            binding.textEditCardNumber.addTextChangedListener(new TextWatcher() {

                private static final char space = ' ';

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String cardno = s.toString();

                    // Length 5 is reached as the fifth digit is typed, before afterTextChanged
                    // inserts the separator. For "41115" the prefix "41" matches the first
                    // pattern, index 0, so Visa is selected; "37…" matches index 2 and selects
                    // American Express.
                    if (cardno.length() == 5) {
                        for (int j = 0; j < listOfPattern().size(); j++) {
                            // Each pattern in listOfPattern is anchored to exactly two characters,
                            // so only the two-character prefix is tested. A prefix that matches
                            // none of them leaves the current selection unchanged.
                            if (cardno.substring(0, 2).matches(listOfPattern().get(j))) {
                                String cardId = String.valueOf(j);
                                Log.d("CARDTYPE", cardId.toString());
                                switch (cardId) {
                                    case "0":
                                        selectPayment("Visa");
                                        break;
                                    case "1":
                                        selectPayment("Mastercard");
                                        break;
                                    case "2":
                                        selectPayment("American Express");
                                        break;
                                }
                            }
                        }
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Remove spaces that are not at a group boundary or that end the text
                    int pos = 0;
                    // Edits to the Editable here fire the watcher again, so both passes must leave
                    // text that is already formatted unchanged, or the calls would not stop.
                    while (pos < s.length()) {
                        if (space == s.charAt(pos)) {
                            int next = pos + 1;
                            // A space is kept only where pos + 1 is a multiple of 5 (indexes 4, 9,
                            // 14) and it is not the last character. In "1234 " the space at index
                            // 4 is last, so it is deleted; in "1234 5" it stays. After a delete,
                            // pos is not advanced, because the next character has shifted into
                            // pos.
                            if (next % 5 != 0 || next == s.length()) {
                                s.delete(pos, next);
                                continue;
                            }
                        }
                        pos++;
                    }
                    // Insert a space before each digit that starts a new group of four
                    for (int index = 4; index < s.length(); index += 5) {
                        // Indexes 4, 9 and 14 must hold separators, so a digit found there gets a
                        // space inserted before it: typing "12345" becomes "1234 5". The loop
                        // bound re-reads the length, so insertions made during the loop are taken
                        // into account.
                        if ("0123456789".indexOf(s.charAt(index)) >= 0) {
                            s.insert(index, String.valueOf(space));
                        }
                    }
                }
            });


            // Keeps the expiry in "MM/YY" form: it adds the slash after two digits, removes a
            // trailing slash, and validates once five characters are present.
            binding.textEditExpirationDate.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // At length 3 a trailing slash is removed. Backspacing "12/3" to "12/"
                    // therefore drops the slash as well and leaves "12".
                    if (editable.length() > 0 && (editable.length() % 3) == 0) {
                        final char c = editable.charAt(editable.length() - 1);
                        if ('/' == c) {
                            editable.delete(editable.length() - 1, editable.length());
                        }
                    }
                    if (editable.length() > 0 && (editable.length() % 3) == 0) {
                        char c = editable.charAt(editable.length() - 1);
                        // When the third character is a digit and the text has at most one slash,
                        // a slash is inserted before it: "123" becomes "12/3". The split test
                        // stops a second slash from being added.
                        if (Character.isDigit(c) && TextUtils.split(editable.toString(), "/").length <= 2) {
                            editable.insert(editable.length() - 1, "/");
                        }
                    }
                    // Only a complete five-character date is checked, so a partial entry shows no
                    // error until it reaches full length.
                    if(editable.length()==5 && !editable.toString().isEmpty()){
                        if(editable!=null && BaseActivity.myTools!=null){
                            if (!BaseActivity.myTools.validateCreditCardExpiryDate(editable.toString())){
                                binding.textEditExpirationDate.setError("Fecha inválida");
                            }else{
                                binding.textEditExpirationDate.setError(null);
                            }
                        }
                    }
                }
            });

            // The close icon is shown only after the user accepts a second payment method in
            // alertBalanceGiftcard.
            binding.ivCloseCheckOut.setVisibility(View.GONE);
            binding.giftCardPayment.setBackgroundColor(getResources().getColor(R.color.backgroundColor, null));
            // Gift-card tile: flips the arrow between 0° and 180°, shows the code entry,
            // highlights this tile and resets the other five, hides the card form, and selects the
            // synthetic gift-card system.
            binding.giftCardPayment.setOnClickListener(v -> {
                if (binding.icDeploy.getRotation() == 0) {
                    binding.icDeploy.setRotation(180);
                } else {
                    binding.icDeploy.setRotation(0);
                }
                binding.llEnterNumberGiftCard.setVisibility(View.VISIBLE);
                binding.giftCardPayment.setBackground(getResources().getDrawable(R.drawable.button_white_with_stroke_without_anchor, null));
                binding.cvTarjetaDebito.setBackgroundColor(getResources().getColor(R.color.backgroundColor, null));
                binding.cvTarjeta.setBackgroundColor(getResources().getColor(R.color.backgroundColor, null));
                binding.cvPaypal.setBackgroundColor(getResources().getColor(R.color.backgroundColor, null));
                binding.cvOxxoPay.setBackgroundColor(getResources().getColor(R.color.backgroundColor, null));
                binding.cvKueskiPay.setBackgroundColor(getResources().getColor(R.color.backgroundColor, null));

                binding.textGiftCard.setTypeface(typeface, Typeface.BOLD);
                binding.txtTypeTarjetaDebito.setTypeface(typeface, Typeface.NORMAL);
                binding.txtTypeTarjeta.setTypeface(typeface, Typeface.NORMAL);
                binding.txtTypePayPal.setTypeface(typeface, Typeface.NORMAL);
                binding.txtTypeOxxoPay.setTypeface(typeface, Typeface.NORMAL);
                binding.txtTypeKueskiPay.setTypeface(typeface, Typeface.NORMAL);
                binding.clPaymentMethod.setVisibility(View.GONE);
                // Cleared before selectPayment so that no debit-only state carries over from an
                // earlier tile.
                isDebito = false;

                selectPayment("GiftCard");
            });

            // The balance is requested only when exactly 16 characters are entered; any other
            // length does nothing and shows no message.
            binding.btnAddGiftCard.setOnClickListener(v -> {
                if (binding.edtGiftCard.getText().toString().length()==16){
                    getBalanceByGiftCard(binding.edtGiftCard.getText().toString());
                }
            });

            // Credit-card tile: highlights this tile, shows the card form together with the
            // installment field (textInputLayout4), and preselects Mastercard as the brand until
            // the user picks another or the number's prefix changes it.
            binding.cvTarjeta.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Sends the add-payment-info event with the method label, once for each flag
                    // value.
                    logPaymentData("Credit Card", true);
                    logPaymentData("Credit Card", false);
                    binding.cvTarjeta.setBackground(getResources().getDrawable(R.drawable.button_white_with_stroke_without_anchor, null));
                    binding.cvOxxoPay.setBackgroundColor(getResources().getColor(R.color.backgroundColor, null));
                    binding.cvPaypal.setBackgroundColor(getResources().getColor(R.color.backgroundColor, null));
                    binding.cvKueskiPay.setBackgroundColor(getResources().getColor(R.color.backgroundColor, null));
                    binding.cvTarjetaDebito.setBackgroundColor(getResources().getColor(R.color.backgroundColor, null));
                    binding.giftCardPayment.setBackgroundColor(getResources().getColor(R.color.backgroundColor, null));

                    binding.textGiftCard.setTypeface(typeface, Typeface.NORMAL);
                    binding.txtTypeTarjetaDebito.setTypeface(typeface, Typeface.NORMAL);
                    binding.txtTypeTarjeta.setTypeface(typeface, Typeface.BOLD);
                    binding.txtTypeOxxoPay.setTypeface(typeface, Typeface.NORMAL);
                    binding.txtTypePayPal.setTypeface(typeface, Typeface.NORMAL);
                    binding.txtTypeKueskiPay.setTypeface(typeface, Typeface.NORMAL);

                    // An empty ConstraintSet is applied to the form before it is shown again; its
                    // effect depends on the layout's own constraints.
                    binding.clPaymentMethod.setConstraintSet(new ConstraintSet());
                    binding.clPaymentMethod.setVisibility(View.VISIBLE);
                    binding.llEnterNumberGiftCard.setVisibility(View.GONE);
                    binding.textInputLayout4.setVisibility(View.VISIBLE);
                    binding.textView80.setImageResource(R.drawable.icon_up);
                    // isDebito must be false before selectPayment, because it decides which Visa
                    // button gets highlighted.
                    isDebito = false;

                    selectPayment("Mastercard");
                }
            });

            // Debit-card tile: like the credit tile, but it hides the installment field and sets
            // isDebito first, so the Visa debit button is the one highlighted.
            binding.cvTarjetaDebito.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    logPaymentData("Debit Card", true);
                    logPaymentData("Debit Card", false);
                    binding.cvTarjetaDebito.setBackground(getResources().getDrawable(R.drawable.button_white_with_stroke_without_anchor, null));
                    binding.cvOxxoPay.setBackgroundColor(getResources().getColor(R.color.backgroundColor, null));
                    binding.cvTarjeta.setBackgroundColor(getResources().getColor(R.color.backgroundColor, null));
                    binding.cvPaypal.setBackgroundColor(getResources().getColor(R.color.backgroundColor, null));
                    binding.cvKueskiPay.setBackgroundColor(getResources().getColor(R.color.backgroundColor, null));
                    binding.giftCardPayment.setBackgroundColor(getResources().getColor(R.color.backgroundColor, null));

                    binding.textGiftCard.setTypeface(typeface, Typeface.NORMAL);
                    binding.txtTypeTarjetaDebito.setTypeface(typeface, Typeface.BOLD);
                    binding.txtTypePayPal.setTypeface(typeface, Typeface.NORMAL);
                    binding.txtTypeOxxoPay.setTypeface(typeface, Typeface.NORMAL);
                    binding.txtTypeKueskiPay.setTypeface(typeface, Typeface.NORMAL);
                    binding.txtTypeTarjeta.setTypeface(typeface, Typeface.NORMAL);

                    binding.clPaymentMethod.setVisibility(View.VISIBLE);
                    binding.llEnterNumberGiftCard.setVisibility(View.GONE);
                    binding.textInputLayout4.setVisibility(View.GONE);
                    isDebito = true;

                    selectPayment("Mastercard");

                }
            });

            // PayPal tile: hides the card form and the gift-card entry. Authorization for this
            // method ends in a redirect that error() handles.
            binding.cvPaypal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    logPaymentData("Paypal", true);
                    logPaymentData("Paypal", false);
                    binding.cvPaypal.setBackground(getResources().getDrawable(R.drawable.button_white_with_stroke_without_anchor, null));
                    binding.cvOxxoPay.setBackgroundColor(getResources().getColor(R.color.backgroundColor, null));
                    binding.cvKueskiPay.setBackgroundColor(getResources().getColor(R.color.backgroundColor, null));
                    binding.cvTarjeta.setBackgroundColor(getResources().getColor(R.color.backgroundColor, null));
                    binding.cvTarjetaDebito.setBackgroundColor(getResources().getColor(R.color.backgroundColor, null));
                    binding.giftCardPayment.setBackgroundColor(getResources().getColor(R.color.backgroundColor, null));

                    binding.textGiftCard.setTypeface(typeface, Typeface.NORMAL);
                    binding.txtTypeTarjetaDebito.setTypeface(typeface, Typeface.NORMAL);
                    binding.txtTypePayPal.setTypeface(typeface, Typeface.BOLD);
                    binding.txtTypeOxxoPay.setTypeface(typeface, Typeface.NORMAL);
                    binding.txtTypeKueskiPay.setTypeface(typeface, Typeface.NORMAL);
                    binding.txtTypeTarjeta.setTypeface(typeface, Typeface.NORMAL);
                    binding.txtTypeTarjetaDebito.setTypeface(typeface, Typeface.NORMAL);

                    binding.clPaymentMethod.setVisibility(View.GONE);
                    binding.llEnterNumberGiftCard.setVisibility(View.GONE);
                    binding.textView80.setImageResource(R.drawable.icon_bottom);

                    // The name must equal a PaymentSystem name from the order exactly. If none
                    // matches, the earlier selection stays in place.
                    selectPayment("PayPal");
                }
            });

            // OXXO tile: no card details are collected, so the form stays hidden and only the
            // payment system is sent.
            binding.cvOxxoPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    logPaymentData("Oxxo", true);
                    logPaymentData("Oxxo", false);
                    binding.cvOxxoPay.setBackground(getResources().getDrawable(R.drawable.button_white_with_stroke_without_anchor, null));
                    binding.cvPaypal.setBackgroundColor(getResources().getColor(R.color.backgroundColor, null));
                    binding.cvKueskiPay.setBackgroundColor(getResources().getColor(R.color.backgroundColor, null));
                    binding.cvTarjeta.setBackgroundColor(getResources().getColor(R.color.backgroundColor, null));
                    binding.cvTarjetaDebito.setBackgroundColor(getResources().getColor(R.color.backgroundColor, null));
                    binding.giftCardPayment.setBackgroundColor(getResources().getColor(R.color.backgroundColor, null));

                    binding.textGiftCard.setTypeface(typeface, Typeface.NORMAL);
                    binding.txtTypeTarjetaDebito.setTypeface(typeface, Typeface.NORMAL);
                    binding.txtTypeOxxoPay.setTypeface(typeface, Typeface.BOLD);
                    binding.txtTypePayPal.setTypeface(typeface, Typeface.NORMAL);
                    binding.txtTypeKueskiPay.setTypeface(typeface, Typeface.NORMAL);
                    binding.txtTypeTarjeta.setTypeface(typeface, Typeface.NORMAL);

                    binding.clPaymentMethod.setVisibility(View.GONE);
                    binding.llEnterNumberGiftCard.setVisibility(View.GONE);
                    binding.textView80.setImageResource(R.drawable.icon_bottom);
                    selectPayment("OXXO");

                }
            });

            // KUESKI tile: handled like PayPal, and its authorization redirect goes to
            // KueskiPayPaymentActivity.
            binding.cvKueskiPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    logPaymentData("Kueski", true);
                    logPaymentData("Kueski", false);
                    binding.cvKueskiPay.setBackground(getResources().getDrawable(R.drawable.button_white_with_stroke_without_anchor, null));
                    binding.cvPaypal.setBackgroundColor(getResources().getColor(R.color.backgroundColor, null));
                    binding.cvOxxoPay.setBackgroundColor(getResources().getColor(R.color.backgroundColor, null));
                    binding.cvTarjeta.setBackgroundColor(getResources().getColor(R.color.backgroundColor, null));
                    binding.cvTarjetaDebito.setBackgroundColor(getResources().getColor(R.color.backgroundColor, null));
                    binding.giftCardPayment.setBackgroundColor(getResources().getColor(R.color.backgroundColor, null));

                    binding.textGiftCard.setTypeface(typeface, Typeface.NORMAL);
                    binding.txtTypeTarjetaDebito.setTypeface(typeface, Typeface.NORMAL);
                    binding.txtTypeOxxoPay.setTypeface(typeface, Typeface.NORMAL);
                    binding.txtTypePayPal.setTypeface(typeface, Typeface.NORMAL);
                    binding.txtTypeKueskiPay.setTypeface(typeface, Typeface.BOLD);
                    binding.txtTypeTarjeta.setTypeface(typeface, Typeface.NORMAL);

                    binding.clPaymentMethod.setVisibility(View.GONE);
                    binding.llEnterNumberGiftCard.setVisibility(View.GONE);
                    binding.textView80.setImageResource(R.drawable.icon_bottom);
                    selectPayment("KUESKI");
                }
            });

            // Brand buttons inside the card form only change the selected system. Each tap still
            // sends a payment-data update through selectPayment.
            binding.buttonVisa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    selectPayment("Visa");
                }
            });

            binding.buttonMasterCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    selectPayment("Mastercard");
                }
            });

            binding.buttonAmex.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectPayment("American Express");
                }
            });

            // Selects Visa and also hides the installment field (textinput4).
            binding.buttonVisaDebito.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectPayment("Visa");
                    binding.textinput4.setVisibility(View.GONE);
                }
            });

            // Clearing the text with filtering off lets the dropdown show every installment
            // option, instead of only those matching the previous label.
            binding.textinput4Autocomplete.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        binding.textinput4Autocomplete.setText("", false);
                    }
                }

            });

            // TYPE_NULL stops the soft keyboard for this field, so installments can only be picked
            // from the list.
            binding.textinput4Autocomplete.setInputType(InputType.TYPE_NULL);
            binding.textinput4Autocomplete.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // installmentList and the adapter labels come from the same list in
                    // mOrderInitIbser, so the position lines up. The chosen count is sent by the
                    // next makeCallAddPaymentData or makeCallSetPaymentInfo.
                    selectedInstallment = installmentList.get(position);
                    binding.textinput4Autocomplete.clearFocus();
                }
            });

        }
    }

    /**
     * Sends the add-payment-info analytics event for the current order, using the first totalizer
     * divided by 100 as the amount and the first logistics entry's delivery channel. Any missing
     * part of the order, including a null orderCurrent, throws and is dropped, so no event is
     * logged.
     */
    private void logPaymentData(String s, Boolean beginCheckOut) {
        AnalyticsManager analyticsManager = null;
        try {
            if(orderCurrent.getMarketingData()!=null) {
                analyticsManager = new AnalyticsManager(getContext());
                // The first totalizer value is in hundredths, so 129900 is logged as 1299.0.
                analyticsManager.logAddPaymentInfo(true, orderCurrent.getItems(),
                        orderCurrent.getTotalizers().get(0).getValue() / 100.0, "", orderCurrent.getShippingData().getLogisticsInfo().get(0).getSelectedDeliveryChannel(), s);
                analyticsManager.logAddPaymentInfo(false, orderCurrent.getItems(),
                        orderCurrent.getTotalizers().get(0).getValue() / 100.0, "", orderCurrent.getShippingData().getLogisticsInfo().get(0).getSelectedDeliveryChannel(), s);
            }else{
                analyticsManager = new AnalyticsManager(getContext());
                analyticsManager.logAddPaymentInfo(true, orderCurrent.getItems(),
                        orderCurrent.getTotalizers().get(0).getValue() / 100.0, "", orderCurrent.getShippingData().getLogisticsInfo().get(0).getSelectedDeliveryChannel(), s);
                analyticsManager.logAddPaymentInfo(false, orderCurrent.getItems(),
                        orderCurrent.getTotalizers().get(0).getValue() / 100.0, "", orderCurrent.getShippingData().getLogisticsInfo().get(0).getSelectedDeliveryChannel(), s);
            }
        } catch (Exception exception) {
        }
    }

    /**
     * Renders the total and the shipping summary, stores total, and updates orderId and
     * orderCurrent. Those two fields are updated only when the order has logistics info.
     */
    private void mOrderObservetwo(Order order) {
        Log.i("", "");
        if (order != null) {
            NumberFormat defaultFormat = NumberFormat.getCurrencyInstance(Locale.US);
            // Values are in hundredths and formatted as US currency: 129900 shows as "$1,299.00"
            // and the button reads "Pagar $1,299.00".
            binding.txtBagDetail.setText(defaultFormat.format(order.getValue().floatValue() / 100.0F));
            total = order.getValue().floatValue();
            binding.btnPay.setText("Pagar " + defaultFormat.format(order.getValue().floatValue() / 100.0F));
            if (order.getShippingData() != null) {
                // Only the first logistics entry is used. If the order has no shipping data, the
                // logisticsInfo from an earlier order is kept.
                logisticsInfo = order.getShippingData().getLogisticsInfo().get(0);
            }
            if (logisticsInfo != null) {
                try {
                    // Any SLA other than "Normal" is looked up by name in the SLA list. The loop
                    // stops at the first match, whether it is a pickup point or a delivery.
                    if (!logisticsInfo.getSelectedSla().equals("Normal")) {
                        for (Sla sla : logisticsInfo.getSlas()) {
                            if (sla.getName().equals(logisticsInfo.getSelectedSla())) {
                                if (sla.getDeliveryChannel().equals("pickup-in-point")) {
                                    // For pickup, the store's friendly name is lowercased and each
                                    // word capitalized, then one fixed word is restored to upper
                                    // case.
                                    String lowerCase = StringUtils.capitalize(sla.getPickupStoreInfo().getFriendlyName().toLowerCase());
                                    binding.textEnvio.setText(WordUtils.capitalizeFully(lowerCase).replace("Guess", "GUESS"));
                                } else {
                                    for (Order.TotalizerItem totalizerItem : order.getTotalizers()) {
                                        // The "Shipping" totalizer gives the cost: 0 shows
                                        // "Estandar, Gratis", and 9900 shows "Estandar, $99.00".
                                        if (totalizerItem.getId().equals("Shipping")) {
                                            if (totalizerItem.getValue().doubleValue() == 0.00) {
                                                binding.textEnvio.setText("Estandar, Gratis");
                                            } else {
                                                binding.textEnvio.setText("Estandar, " + defaultFormat.format(totalizerItem.getValue().doubleValue() / 100.0));
                                            }
                                        }
                                    }
                                }
                                break;
                            }
                        }
                    } else {
                        // The "Normal" SLA, and any exception above, show the SLA name as it is.
                        binding.textEnvio.setText(logisticsInfo.getSelectedSla());
                    }
                } catch (Exception exception) {
                    binding.textEnvio.setText(logisticsInfo.getSelectedSla());
                }
                // These assignments happen only when logistics info exists, so an order without
                // shipping data leaves the earlier orderId and orderCurrent in place.
                orderId = order.getOrderFormId();
                orderCurrent = order;
            }
        }
    }

    /**
     * Asks the server for the gift card's balance and decides between three outcomes: no balance
     * (reject), not enough to cover the order (offer a second method), or enough (enable paying).
     */
    public void getBalanceByGiftCard(String giftCard) {
        // Spaces are stripped, so a code typed with separators is sent as its plain characters.
        giftCard = giftCard.replace(" ", "");
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://store.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        API mainAPl = retrofit.create(API.class);
        // Body shape: {"client":{"email":…},"cart":{"redemptionCode":…}}. It needs a current user;
        // without one, getUser() is null and the call throws here.
        JsonObject jsonObject = new JsonObject();
        JsonObject jsonObject1 = new JsonObject();
        jsonObject1.addProperty("email",generalManager.getUser().getEmail());
        jsonObject.add("client",jsonObject1);
        JsonObject jsonObject2 = new JsonObject();
        jsonObject2.addProperty("redemptionCode",giftCard);
        jsonObject.add("cart",jsonObject2);
        BaseActivity.myTools.freezeScreen(getActivity(), progressBar);
        // All alternative tiles are shown again before the check, so a previous
        // insufficient-balance result does not keep them hidden.
        binding.cvOxxoPay.setVisibility(View.VISIBLE);
        binding.cvKueskiPay.setVisibility(View.VISIBLE);
        binding.cvPaypal.setVisibility(View.VISIBLE);
        // The request goes through the controller for the "balanceGiftcard" site, and its reply
        // returns to the anonymous listener below rather than to this fragment's own callbacks.
        Controller controller = Controller.getInstanceOtherSite(getContext(),"balanceGiftcard");
        Call<List<ResponseGiftCard>> cartCall = controller.mainAPI.getBalanceGiftCard("YOUR_VTEX_APP_KEY","YOUR_VTEX_APP_TOKEN",jsonObject);
        APIResponse.callRetrofit(cartCall, "balanceGiftcard", "balanceGiftcard", getContext(), new APIListener() {
            @Override
            public void success(String apiName, String methodName, Object response) {
               List<ResponseGiftCard> responseGiftCard = ((Response<List<ResponseGiftCard>>) response).body();
                if (responseGiftCard != null) {
                    if (responseGiftCard.size() > 0) {
                        Log.e("Response GiftCard",responseGiftCard.get(0).getBalance().toString());
                         // The balance is multiplied by 100 to match the hundredths used by total:
                         // a balance of 850.5 becomes 85050.
                         balanceOfGiftCard = responseGiftCard.get(0).getTotalBalance() * 100.0;
                        if(balanceOfGiftCard == 0){
                            alertBalanceGiftcard(false,"La tarjeta de regalo no tiene saldo disponible.");
                        }else if (total > balanceOfGiftCard){
                            alertBalanceGiftcard(true,"");
                            complementOfPrice = total - balanceOfGiftCard;
                            // OXXO, PayPal and KUESKI are hidden, which leaves only the card tiles
                            // available to pay the remainder.
                            binding.cvOxxoPay.setVisibility(View.GONE);
                            binding.cvPaypal.setVisibility(View.GONE);
                            binding.cvKueskiPay.setVisibility(View.GONE);
                        }else{
                            binding.btnPay.setEnabled(true);
                            needSecondPayment = false;
                        }
                    } else {
                        // An empty or null response list is treated as an invalid code: paying is
                        // disabled until another check or tile choice changes it.
                        alertBalanceGiftcard(false,"Verifica la información ingresada.");
                        binding.btnPay.setEnabled(false);
                        needSecondPayment = false;
                    }
                } else {
                    alertBalanceGiftcard(false,"Verifica la información ingresada.");
                    binding.btnPay.setEnabled(false);
                    needSecondPayment = false;
                }
                // The freeze set at the start of the call is lifted in every callback, so the
                // screen does not stay blocked whatever the outcome.
                BaseActivity.myTools.unFreezeScreen(getActivity(), progressBar);
            }

            // A server error only unfreezes the screen and logs analytics; needSecondPayment and
            // the tile visibility stay as they were.
            @Override
            public void error(String apiName, String methodName, Object response, String errorCode) {
                BaseActivity.myTools.unFreezeScreen(getActivity(), progressBar);
                analyticsManager.logErrorMesage(errorCode,"Métodos de Pago");
            }

            @Override
            public void failure(String apiName, String methodName, String error) {
                BaseActivity.myTools.unFreezeScreen(getActivity(), progressBar);
            }
        });
    }
    /**
     * Shows a dialog that cannot be cancelled. For an insufficient balance, accepting turns on the
     * split payment and shows a close icon that turns it off again; for any other case it only
     * reports the message.
     */
    public void alertBalanceGiftcard(Boolean isInsuficent,String message) {

        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        AlertDialog alertDialog = builder.create();
        // Only the "Aceptar" button of the insufficient-balance dialog uses this listener; its
        // cancel button is given a null listener and only closes the dialog.
        DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    // Accepting hides PayPal and KUESKI (INVISIBLE keeps their space in the
                    // layout) and makes the next makeCallSetPaymentInfo send two payments.
                    needSecondPayment = true;
                    binding.cvPaypal.setVisibility(View.INVISIBLE);
                    binding.cvKueskiPay.setVisibility(View.INVISIBLE);
                    binding.ivCloseCheckOut.setVisibility(View.VISIBLE);
                    // The close icon undoes the split: it turns needSecondPayment off, hides the
                    // gift-card entry, shows the other tiles again and resets the arrow.
                    binding.ivCloseCheckOut.setOnClickListener(view -> {
                        needSecondPayment = false;
                        binding.llEnterNumberGiftCard.setVisibility(View.GONE);
                        binding.cvOxxoPay.setVisibility(View.VISIBLE);
                        binding.cvPaypal.setVisibility(View.VISIBLE);
                        binding.cvKueskiPay.setVisibility(View.VISIBLE);
                        binding.icDeploy.setRotation(0);
                        binding.ivCloseCheckOut.setVisibility(View.GONE);
                    });
                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    needSecondPayment = false;
                    break;
            }
        };
        // isInsuficent picks between two dialogs: a two-button question for an insufficient
        // balance, and a single-button notice for everything else.
        if(isInsuficent){
            builder.setTitle("Saldo insuficiente");
            builder.setMessage("¿Quieres agregar un segundo método de pago?");
            builder.setPositiveButton("Aceptar", dialogClickListener);
            builder.setNegativeButton("Cancelar", null);
        }else{
            builder.setTitle("Giftcard invalida");
            builder.setMessage(message);
            builder.setNegativeButton("Aceptar", null);
            needSecondPayment = false;
        }
        // The dialog is built after the buttons are configured, so it includes them; the buttons
        // can only be styled after show().
        AlertDialog dialog = builder.create();
        dialog.show();
        // The positive button is styled navy and the negative button black, both with white text,
        // 5 px padding and a 20 px start margin.
        Button negativeButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        negativeButton.setTextColor(requireActivity().getColor(R.color.white));
        negativeButton.setBackgroundColor(requireActivity().getColor(R.color.navy_blue));
        negativeButton.setPadding(5,5,5,5);

        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        positiveButton.setTextColor(requireActivity().getColor(R.color.white));
        positiveButton.setBackgroundColor(requireActivity().getColor(R.color.black));
        positiveButton.setPadding(5,5,5,5);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(20, 0, 0, 0);
        negativeButton.setLayoutParams(layoutParams);
        positiveButton.setLayoutParams(layoutParams);
        // Not cancellable, so the user has to pick a button, and the dialog listener decides
        // needSecondPayment.
        dialog.setCancelable(false);
        BaseActivity.myTools.unFreezeScreen(getActivity(), progressBar);

    }

    /**
     * Resolves a method name to a PaymentSystem, highlights the matching brand button, shows or
     * hides the card form, and sends the selection to the server. The server's updated order then
     * returns through mOrder.
     */
    public void selectPayment(String method) {
        // The last entry whose name equals method wins. If nothing matches, the selection from a
        // previous call is kept.
        for (PaymentSystem paymentSystem : validPayments) {
            if (method.equals(paymentSystem.getName())) {
                selectedPayment = paymentSystem;

            }
        }

        // The gift card is not looked up in validPayments; a fresh system named "Vale" with id 16
        // is built each time and also kept in paymenGiftcard for split payments.
        if (method.equals("GiftCard")) {
            selectedPayment = new PaymentSystem();
            selectedPayment.setId(16);
            selectedPayment.setName("Vale");
            selectedPayment.setGroupName("giftCardPaymentGroup");
            selectedPayment.setStringId("16");
            paymenGiftcard = selectedPayment;
        }


        // Highlighting goes by the resolved system's name, not by the requested method, so "Visa
        // Electron" and "Mastercard Debit" light up their own buttons.
        if (selectedPayment != null) {
            switch (selectedPayment.getName()) {
                case "Mastercard Debit":
                    binding.buttonMasterCard.setBackground(getResources().getDrawable(R.drawable.button_white_with_stroke_without_lifth, null));
                    binding.buttonAmex.setBackground(getResources().getDrawable(R.color.backgroundColor, null));
                    binding.buttonVisaDebito.setBackground(getResources().getDrawable(R.color.backgroundColor, null));
                    binding.buttonVisa.setBackground(getResources().getDrawable(R.color.backgroundColor, null));
                    break;
                case "Visa Electron":
                    binding.buttonVisaDebito.setBackground(getResources().getDrawable(R.drawable.button_white_with_stroke_without_lifth, null));
                    binding.buttonAmex.setBackground(getResources().getDrawable(R.color.backgroundColor, null));
                    binding.buttonMasterCard.setBackground(getResources().getDrawable(R.color.backgroundColor, null));
                    binding.buttonVisa.setBackground(getResources().getDrawable(R.color.backgroundColor, null));
                    break;
                case "American Express":
                    binding.buttonAmex.setBackground(getResources().getDrawable(R.drawable.button_white_with_stroke_without_lifth, null));
                    binding.buttonMasterCard.setBackground(getResources().getDrawable(R.color.backgroundColor, null));
                    binding.buttonVisaDebito.setBackground(getResources().getDrawable(R.color.backgroundColor, null));
                    binding.buttonVisa.setBackground(getResources().getDrawable(R.color.backgroundColor, null));
                    break;
                case "Visa":
                    // Credit and debit Visa share the name "Visa", so isDebito decides which of
                    // the two buttons is highlighted.
                    if (isDebito) {
                        binding.buttonVisaDebito.setBackground(getResources().getDrawable(R.drawable.button_white_with_stroke_without_lifth, null));
                        binding.buttonVisa.setBackground(getResources().getDrawable(R.color.backgroundColor, null));
                    } else {
                        binding.buttonVisa.setBackground(getResources().getDrawable(R.drawable.button_white_with_stroke_without_lifth, null));
                        binding.buttonVisaDebito.setBackground(getResources().getDrawable(R.color.backgroundColor, null));
                    }
                    binding.buttonMasterCard.setBackground(getResources().getDrawable(R.color.backgroundColor, null));
                    binding.buttonAmex.setBackground(getResources().getDrawable(R.color.backgroundColor, null));
                    break;
                case "Mastercard":
                    binding.buttonMasterCard.setBackground(getResources().getDrawable(R.drawable.button_white_with_stroke_without_lifth, null));
                    binding.buttonAmex.setBackground(getResources().getDrawable(R.color.backgroundColor, null));
                    binding.buttonVisaDebito.setBackground(getResources().getDrawable(R.color.backgroundColor, null));
                    binding.buttonVisa.setBackground(getResources().getDrawable(R.color.backgroundColor, null));
                    break;
                // Any non-card name (PayPal, OXXO, KUESKI, Vale) clears the card hint texts and
                // every brand highlight.
                default:
                    hintCardNumber = "";
                    hintFechaExpiracion = "";
                    hintCVV = "";
                    hintNombreTarjeta = "";
                    binding.buttonMasterCard.setBackground(getResources().getDrawable(R.color.backgroundColor, null));
                    binding.buttonAmex.setBackground(getResources().getDrawable(R.color.backgroundColor, null));
                    binding.buttonVisaDebito.setBackground(getResources().getDrawable(R.color.backgroundColor, null));
                    binding.buttonVisa.setBackground(getResources().getDrawable(R.color.backgroundColor, null));
                    break;
            }
            // The card form is shown only for the credit and debit card groups, and never when the
            // requested method equals the gift-card or Kueski string resources.
            if (selectedPayment != null && ((selectedPayment.getGroupName().equals("creditCardPaymentGroup")) || selectedPayment.getGroupName().equals("debitCardPaymentGroup")) && !method.equals(getString(R.string.text_gift_card)) && !method.equals(getString(R.string.text_Kueski_Pay))) {
                binding.clPaymentMethod.setVisibility(View.VISIBLE);
            } else {
                binding.clPaymentMethod.setVisibility(View.GONE);
            }
            // Every successful selection, including a tap on a brand button, sends a payment-data
            // update, so repeated taps send repeated requests.
            makeCallAddPaymentData();
        } else {
            // Shown when no selection has ever been resolved, that is, the first requested name is
            // not among the order's payment systems.
            if (getActivity() != null) {
                StyleableToast.makeText(getActivity(), "Seleccione un método de pago distinto.", R.style.mytoast_error).show();
            }
        }
    }

    /**
     * Listener created by makeCallTransaction when no timestamp is stored yet. It sends the
     * transaction request once saveDate writes the key.
     */
    SharedPreferences.OnSharedPreferenceChangeListener timeListener;

    /**
     * Starts the pay chain with a generate-transaction request carrying orderId, value, any
     * gift-card attachments and a stored timestamp. The returned order is posted to mOrder, and
     * mOrderInitIbser then continues with makeCallSetPaymentInfo.
     */
    public void makeCallTransaction() {
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("referenceId", orderId);
            jsonObject.addProperty("savePersonalData", true);
            jsonObject.addProperty("optinNewsLetter", true);
            jsonObject.addProperty("value", value);
            jsonObject.addProperty("interestValue", 0);
            jsonObject.addProperty("referenceValue", value);
            Attachments attachments = null;

            // For cart items whose upper-cased name contains the gift-card text, the first
            // attachment is kept. If several items match, the last one's attachment is the one
            // sent.
            if(orderCurrent != null && orderCurrent.getItems()!=null){
                for (Item i:orderCurrent.getItems()){
                    if(i.getName().toUpperCase().contains(getString(R.string.txt_giftcard))){
                        if(i.getAttachments()!=null){
                            List<Attachments> attachmentsList = i.getAttachments();
                            if(i.getAttachments().size()>0){
                                attachments = i.getAttachments().get(0);
                                jsonObject.addProperty("attachments",new Gson().toJson(attachmentsList));
                            }
                        }
                    }
                }
            }

            final Attachments finalAttachments = attachments;

            // A stored timestamp is reused; otherwise one is written first and the request waits
            // for the write.
            SharedPreferences save_date = requireActivity().getSharedPreferences(SAVETIMES, MODE_PRIVATE);
            String timesTamp = save_date.getString(TIME, "");
            Log.d("Date", timesTamp);

            // With no timestamp, the request is sent from the preference-change callback that
            // saveDate's write triggers, so the timestamp is present before the request is built.
            if (timesTamp.isEmpty()) {
                final SharedPreferences dateEmpty = requireActivity().getSharedPreferences(SAVETIMES, MODE_PRIVATE);
                // kept in a field: SharedPreferences holds its listeners only weakly
                timeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {

                    @Override
                    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                        if (key.equals(TIME)) {
                            String timer = dateEmpty.getString(TIME, "");

                            // The listener sends a request each time the TIME key changes for as
                            // long as it stays registered.
                            TransactionForOrder transactionForOrder = new TransactionForOrder(orderId, true, true, value, 0, value, finalAttachments,true, timer);

                            Call<Order> cartCall = Controller.getInstance().mainAPI.generateTransactionForOrder(generalManager.getVersion(), generalManager.getStoreKey(), "vtex", orderId, transactionForOrder);
                            APIResponse.callRetrofit(cartCall, "mainAPI", "GenerateTransactionForOrder", getContext(), PaymentMethodFragment.this);
                        }
                    }
                };
                dateEmpty.registerOnSharedPreferenceChangeListener(timeListener);
                // saveDate must run after the listener is registered, or its write would pass
                // unnoticed and no request would be sent.
                saveDate();
            } else {


                // Same request as in the listener, with the timestamp read from preferences.
                TransactionForOrder transactionForOrder = new TransactionForOrder(orderId, true, true, value, 0, value, finalAttachments,true, timesTamp);

                Call<Order> cartCall = Controller.getInstance().mainAPI.generateTransactionForOrder(generalManager.getVersion(), generalManager.getStoreKey(), "vtex", orderId, transactionForOrder);
                APIResponse.callRetrofit(cartCall, "mainAPI", "GenerateTransactionForOrder", getContext(), PaymentMethodFragment.this);
            }
        } catch (Exception exception) {
            // A failure while building the request unfreezes the screen here, because no API
            // callback will follow.
            BaseActivity.myTools.unFreezeScreen(getActivity(), progressBar);
        }
    }

    /**
     * Stores the current time as epoch milliseconds, cut to whole seconds, under TIME. apply()
     * writes asynchronously and then notifies registered listeners.
     */
    public void saveDate() {
        Calendar taskDate = Calendar.getInstance();
        // Formatting to seconds and parsing back drops the milliseconds, so 12:00:00.750 is stored
        // as the value for 12:00:00.000, in the device's time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String ldt = sdf.format(taskDate.getTime());
        try {
            SharedPreferences.Editor save_date = requireActivity().getSharedPreferences(SAVETIMES, MODE_PRIVATE).edit();
            Date date = sdf.parse(ldt);
            save_date.putString(TIME, date != null ? String.valueOf(date.getTime()) : null);
            save_date.apply();

        } catch (Exception e) {
        }
    }

    /**
     * Sends the selected payment system, installment count and order value to the server as the
     * order's payment data. The updated order comes back through success and is posted to mOrder.
     */
    public void makeCallAddPaymentData() {
        JsonObject jsonObject = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        JsonObject jsonObject2 = new JsonObject();
        jsonObject2.addProperty("accountId", (String) null);
        jsonObject2.addProperty("bin", (String) null);
        // Without a chosen installment the count defaults to 1.
        if (selectedInstallment != null) {
            jsonObject2.addProperty("installments", selectedInstallment.getCount());
        } else {
            jsonObject2.addProperty("installments", 1);
        }

        // The system's own id is used unless its name contains "Visa", "Mastercard" or "Vale",
        // which map to 2, 4 and 16. The checks run in that order and the last match wins, so "Visa
        // Electron" also sends 2.
        Integer paymentId = selectedPayment.getId();
        if (selectedPayment.getName().contains("Visa")) {
            paymentId = 2;
        }
        if (selectedPayment.getName().contains("Mastercard")) {
            paymentId = 4;
        }
        if (selectedPayment.getName().contains("Vale")) {
            paymentId = 16;
        }
        jsonObject2.addProperty("paymentSystem", paymentId);

        jsonObject2.addProperty("value", value);
        jsonObject2.addProperty("referenceValue", value);
        jsonArray.add(jsonObject2);
        jsonObject.add("payments", jsonArray);
        // The screen stays frozen until the updateClientPaymentData callback unfreezes it.
        BaseActivity.myTools.freezeScreen(getActivity(), progressBar, false);

        // The Payments entry repeats the installment choice (count or 1) and uses value for all
        // three amount slots, with empty Fields.
        Payments payments = null;
        Fields fields = new Fields();
        if (selectedInstallment != null){
            jsonObject2.addProperty("installments", selectedInstallment.getCount());
            payments = new Payments(paymentId, null, null, selectedInstallment.getCount(), value, value, value, fields);
        }else {
            payments = new Payments(paymentId, null, null, 1, value, value, value, fields);
        }


        List<Payments> paymentsList = new ArrayList<>();
        paymentsList.clear();
        paymentsList.add(payments);


        RequestPayments requestPayments = new RequestPayments(paymentsList);
        // Success posts the returned order to mOrder, which re-runs both render methods.
        Call<Order> cartCall = Controller.getInstance().mainAPI.updateClientPaymentData(generalManager.getVersion(), generalManager.getStoreKey(), "cyvabex", orderId, requestPayments);
        APIResponse.callRetrofit(cartCall, "mainAPI", "updateClientPaymentData", getContext(), PaymentMethodFragment.this);
    }

    /**
     * Attaches the card, gift-card or other payment details to the merchant transaction, and sends
     * two entries when the gift card covers only part of the order. Success continues to
     * makeCallPaymentAuthorization.
     */
    public void makeCallSetPaymentInfo(MerchantTransaction merchantTransaction) {

        List<RequestAddPaymentToTransaction> paymentList = new ArrayList<>();
        RequestAddPaymentToTransaction paymentToTransaction = new RequestAddPaymentToTransaction();
        Fields fields = new Fields();
        Transaction transaction = new Transaction();

        // Same name mapping as makeCallAddPaymentData, without the "Vale" case; the gift card's
        // own id is used instead.
        Integer paymentId = selectedPayment.getId();
        if (selectedPayment.getName().contains("Visa")) {
            paymentId = 2;
        }
        if (selectedPayment.getName().contains("Mastercard")) {
            paymentId = 4;
        }
        paymentToTransaction.setPaymentSystem(paymentId.intValue());
        if (selectedInstallment != null) {
            paymentToTransaction.setInstallments(selectedInstallment.getCount().intValue());
        } else {
            paymentToTransaction.setInstallments(1L);
        }
        // Amounts are taken from the transaction's first payment, and the currency is fixed to
        // MXN.
        paymentToTransaction.setCurrencyCode("MXN");
        paymentToTransaction.setValue(merchantTransaction.getPayments().get(0).getValue());
        paymentToTransaction.setReferenceValue(merchantTransaction.getPayments().get(0).getValue());
        // A chosen installment with both a value and an interest rate supplies those figures;
        // otherwise the full amount is sent with a rate of 0.
        if (selectedInstallment != null && selectedInstallment.getValue() != null && selectedInstallment.getInterestRate() != null) {
            paymentToTransaction.setInstallmentsValue(selectedInstallment.getValue());
            paymentToTransaction.setInstallmentsInterestRate(selectedInstallment.getInterestRate().intValue());
        } else {
            paymentToTransaction.setInstallmentsValue(merchantTransaction.getPayments().get(0).getValue());
            paymentToTransaction.setInstallmentsInterestRate(0L);
        }

        // Card groups send the raw text of the form fields, so the card number still contains its
        // spaces.
        if (selectedPayment.getGroupName().equals("creditCardPaymentGroup") || selectedPayment.getGroupName().equals("debitCardPaymentGroup")) {
            fields.setHolderName(binding.textEditHolderName.getText().toString());
            fields.setCardNumber(binding.textEditCardNumber.getText().toString());
            fields.setValidationCode(binding.textEditCvv.getText().toString());
            fields.setDueDate(binding.textEditExpirationDate.getText().toString());
            fields.setDocument("");
            fields.setAccountID("");
            fields.setCallbackURL("");
            paymentToTransaction.setFields(fields);
        }

        // The gift-card group sends the redemption code from the entry field and a fixed provider
        // with the card fields left empty.
        if (selectedPayment.getGroupName().equals("giftCardPaymentGroup")){
            fields.setRedemptionCode(binding.edtGiftCard.getText().toString());
            fields.setProvider("axo_giftcard");
            fields.setCardNumber("");
            fields.setValidationCode("");
            fields.setDueDate("");
            fields.setDocument("");
            fields.setAccountID("");
            fields.setCallbackURL("");
            paymentToTransaction.setFields(fields);
        }

        // Split payment: the selected method's entry is reduced to complementOfPrice and a
        // gift-card entry for balanceOfGiftCard is added. With total 150000 and balance 100000 the
        // entries carry 50000 and 100000.
        if (needSecondPayment){
            transactionId = merchantTransaction.getTransactionId();
            transaction.setId(merchantTransaction.getTransactionId());
            transaction.setMerchantName(merchantTransaction.getMerchantName());
            paymentToTransaction.setTransaction(transaction);
            // complementOfPrice replaces the value taken from the transaction, so the two entries
            // add up to the order total.
            paymentToTransaction.setValue(complementOfPrice);
            paymentToTransaction.setReferenceValue(complementOfPrice);
            paymentToTransaction.setInstallmentsValue(complementOfPrice);

            RequestAddPaymentToTransaction paymentToTransactionGiftCard = new RequestAddPaymentToTransaction();
            paymentToTransactionGiftCard.setTransaction(transaction);
            Fields fieldsGiftCard = new Fields();
            fieldsGiftCard.setRedemptionCode(binding.edtGiftCard.getText().toString());
            fieldsGiftCard.setProvider("axo_giftcard");
            fieldsGiftCard.setCardNumber("");
            fieldsGiftCard.setValidationCode("");
            fieldsGiftCard.setDueDate("");
            fieldsGiftCard.setDocument("");
            fieldsGiftCard.setAccountID("");
            fieldsGiftCard.setCallbackURL("");

            paymentToTransactionGiftCard.setFields(fieldsGiftCard);
            paymentToTransactionGiftCard.setInstallmentsValue(1L);
            // The gift-card entry's value, reference and installment amounts are all the full
            // balance. It uses paymenGiftcard's id, so selectPayment("GiftCard") must have run
            // first.
            paymentToTransactionGiftCard.setValue(balanceOfGiftCard);
            paymentToTransactionGiftCard.setReferenceValue(balanceOfGiftCard);
            paymentToTransactionGiftCard.setInstallmentsValue(balanceOfGiftCard);
            paymentToTransactionGiftCard.setPaymentSystem(paymenGiftcard.getId().intValue());
            paymentToTransactionGiftCard.setTransaction(transaction);

            // The selected method goes first and the gift card second.
            paymentList.add(paymentToTransaction);
            paymentList.add(paymentToTransactionGiftCard);

        }else {
            // Single payment: only the transaction reference is added to the entry built above.
            transactionId = merchantTransaction.getTransactionId();
            transaction.setId(merchantTransaction.getTransactionId());
            transaction.setMerchantName(merchantTransaction.getMerchantName());
            paymentToTransaction.setTransaction(transaction);
            paymentList.add(paymentToTransaction);
        }

        // Success triggers makeCallPaymentAuthorization, which needs the transactionId recorded
        // above and the orderGroup set in mOrderInitIbser.
        Call<ResponseCatalogoEstados> cartCall = Controller.getInstance().mainAPI.setPaymentDataToTransaction(generalManager.getVersion(), generalManager.getStoreKey(), "vtex", merchantTransaction.getTransactionId(), paymentList);
        APIResponse.callRetrofit(cartCall, "mainAPI", "setPaymentDataToTransaction", getContext(), this);
    }

    /**
     * Returning from a redirect activity or another screen resets the redirect guards, re-enables
     * paying and clears any freeze left from an unfinished call.
     */
    @Override
    public void onResume() {
        super.onResume();
        sentToPaypal = false;
        sentToKueskiPay = false;
        binding.btnPay.setEnabled(true);
        if (BaseActivity.myTools != null) {
            if (getActivity() != null)
                BaseActivity.myTools.unFreezeScreen(getActivity(), progressBar);
        }
    }

    /**
     * Requests payment authorization for orderGroup. Success opens the finish screen; a redirect
     * answer for PayPal or KUESKI arrives through error().
     */
    public void makeCallPaymentAuthorization() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("transactionId", transactionId);
        jsonObject.addProperty("softDescriptor", "examplestore");
        jsonObject.addProperty("prepareForRecurrency", false);
        // Only orderGroup is passed in this call; the JSON object built above is not sent.
        Call<Order> cartCall = Controller.getInstance().mainAPI.authorizePayment(generalManager.getVersion(), generalManager.getStoreKey(), "vtex", orderGroup);
        APIResponse.callRetrofit(cartCall, "mainAPI", "PaymentAuthorizationRequest", getContext(), this);
    }

    /**
     * Checks the selection, the privacy checkbox and, when the card form is visible, each card
     * field in order, stopping at the first failure. The first two checks toast, and the field
     * checks put an error on the field.
     */
    public boolean validateCardInfo() {

        if ((selectedPayment == null || selectedPayment.getId() == null) && getActivity() != null) {
            StyleableToast.makeText(getActivity(), "Debes seleccionar un método de pago para continuar.", R.style.mytoast_success).show();
            return false;
        } else {
            if (!binding.cbPrivacy.isChecked() && getActivity() != null) {
                StyleableToast.makeText(getActivity(), "Es necesario aceptar las políticas de privacidad de datos y los términos y condiciones para continuar.", R.style.mytoast_success).show();
                return false;
            } else {
                // Card fields are checked only while the form is shown, so OXXO, PayPal, KUESKI
                // and gift-card payments skip them.
                if (binding.clPaymentMethod.getVisibility() == View.VISIBLE) {
                    if (binding.textEditHolderName.getText().toString().isEmpty()) {
                        binding.textEditHolderName.setError("Campo obligatorio");
                        return false;
                    } else if (binding.textEditCardNumber.getText().toString().isEmpty()) {
                        binding.textEditCardNumber.setError("Campo obligatorio");
                        return false;
                    } else if (binding.textEditCardNumber.getText().length() < 14) {
                        binding.textEditCardNumber.setError("Formato de tarjeta erróneo");
                        return false;
                    } else if (binding.textEditExpirationDate.getText().toString().isEmpty()) {
                        binding.textEditExpirationDate.setError("Campo obligatorio");
                        return false;
                    }else if (binding.textEditExpirationDate.getText().toString().length() != 5 || !BaseActivity.myTools.validateCreditCardExpiryDate(binding.textEditExpirationDate.getText().toString())) {
                        binding.textEditExpirationDate.setError("Fecha inválida");
                        return false;
                    }else if (binding.textEditCvv.getText().toString().isEmpty()) {
                        binding.textEditCvv.setError("Campo obligatorio");
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Checks seven address fields in order and marks only the first empty one. It returns true
     * only when every field has text.
     */
    public boolean validateDataAddress() {
        if (binding.txtNameAddress.getText().toString().isEmpty()) {
            binding.txtNameAddress.setError("Campo obligatorio");
            return false;
        } else if (binding.edtMiddleNameAddress.getText().toString().isEmpty()) {
            binding.edtMiddleNameAddress.setError("Campo obligatorio");
            return false;
        } else if (binding.edtLastNameAddress.getText().toString().isEmpty()) {
            binding.edtLastNameAddress.setError("Campo obligatorio");
            return false;
        } else if (binding.edtCP.getText().toString().isEmpty()) {
            binding.edtCP.setError("Campo obligatorio");
            return false;
        } else if (binding.edtCity.getText().toString().isEmpty()) {
            binding.edtCity.setError("Campo obligatorio");
            return false;
        } else if (binding.textinput8Autocomplete.getText().toString().isEmpty()) {
            binding.textinput8Autocomplete.setError("Campo obligatorio");
            return false;
        } else if (binding.edtStreet.getText().toString().isEmpty()) {
            binding.edtStreet.setError("Campo obligatorio");
            return false;
        }
        return true;
    }

    private void initObservers() {
        try {
            // The activity is the lifecycle owner, so the observer follows the activity's
            // lifecycle and is removed in onDestroy.
            if(getActivity()!=null) {
                ((ResumeActivity) getActivity()).viewModel.mOrder.observe(getActivity(), order -> {
                    Log.i("Observers", "ERROR");
                    mOrderInitIbser(order);
                });
            }else{
                getActivity().onBackPressed();
            }
        } catch (Exception e) {
            Log.d("initObservers", "ERROR DATA" + e.toString());
        }
    }

    /**
     * Rebuilds validPayments and the tile visibility from the order's payment systems, fills the
     * installment dropdown for the selected system, and continues the pay chain when the order
     * carries merchant transactions.
     */
    private void mOrderInitIbser(Order order) {
        Log.i("", "");
        if (order != null) {
            orderId = order.getOrderFormId();
            value = order.getValue();
            // A new list replaces the old one, so systems the server no longer offers cannot be
            // selected any more.
            validPayments = new ArrayList<>();

            // With no payment systems nothing is shown or hidden here, and validPayments stays
            // empty.
            if (order.getPaymentData().getPaymentSystems().size() > 0) {
                List<String> holders = new ArrayList<>();

                for (PaymentSystem system : order.getPaymentData().getPaymentSystems()) {
                    // Each known name shows its tile and brand buttons. Names with no case are
                    // still added to validPayments and to the selector list below.
                    switch (system.getName()) {
                        case "American Express":
                            binding.cvTarjeta.setVisibility(View.VISIBLE);
                            binding.buttonAmex.setVisibility(View.VISIBLE);
                            binding.buttonAmexFake.setVisibility(View.VISIBLE);
                            // With isDebito set, Amex and credit Visa are hidden and only the Visa
                            // debit button shows.
                            if (!isDebito) {
                                binding.buttonAmex.setVisibility(View.VISIBLE);
                                binding.buttonVisa.setVisibility(View.VISIBLE);
                                binding.buttonVisaDebito.setVisibility(View.GONE);
                            } else {
                                binding.buttonAmex.setVisibility(View.GONE);
                                binding.buttonVisa.setVisibility(View.GONE);
                                binding.buttonVisaDebito.setVisibility(View.VISIBLE);
                            }
                            break;
                        case "Mastercard":
                            binding.cvTarjetaDebito.setVisibility(View.VISIBLE);
                            binding.cvTarjeta.setVisibility(View.VISIBLE);
                            binding.buttonMasterCard.setVisibility(View.VISIBLE);
                            binding.buttonMasterCardFake.setVisibility(View.VISIBLE);
                            binding.buttonMasterCardFake2.setVisibility(View.VISIBLE);
                            break;
                        case "Visa":
                            binding.cvTarjetaDebito.setVisibility(View.VISIBLE);
                            binding.buttonVisaDebito.setVisibility(View.VISIBLE);
                            binding.buttonVisa.setVisibility(View.VISIBLE);
                            binding.buttonVisaFake.setVisibility(View.VISIBLE);
                            binding.buttonVisaFake2.setVisibility(View.VISIBLE);
                            if (!isDebito) {
                                binding.buttonVisa.setVisibility(View.VISIBLE);
                                binding.buttonVisaDebito.setVisibility(View.GONE);
                            } else {
                                binding.buttonAmex.setVisibility(View.GONE);
                                binding.buttonVisa.setVisibility(View.GONE);
                                binding.buttonVisaDebito.setVisibility(View.VISIBLE);
                            }
                            break;
                        case "PayPal":
                            binding.cvPaypal.setVisibility(View.VISIBLE);
                            break;
                        case "OXXO":
                            binding.cvOxxoPay.setVisibility(View.VISIBLE);
                            break;
                        case "KUESKI":
                            binding.cvKueskiPay.setVisibility(View.VISIBLE);
                            // KUESKI is offered only for orders of at least 50000 in order units:
                            // 49999 hides it, 50000 keeps it.
                            if (order.getValue().intValue() < 50000) {
                                binding.cvKueskiPay.setVisibility(View.GONE);
                            }
                            break;
                        case "Vale":
                            binding.giftCardPayment.setVisibility(View.VISIBLE);
                            break;
                    }
                    // Added in the order the server lists them; selectPayment takes the last entry
                    // with a matching name.
                    validPayments.add(system);
                    holders.add(system.getName());
                }

                // After the loop, tiles and buttons for names absent from the order are hidden, so
                // one order's options do not carry over to the next.
                if (!holders.contains("American Express")) {
                    binding.buttonAmex.setVisibility(View.GONE);
                    binding.buttonAmexFake.setVisibility(View.GONE);
                }
                if (!holders.contains("Mastercard")) {
                    binding.buttonMasterCard.setVisibility(View.GONE);
                    binding.buttonMasterCardFake.setVisibility(View.GONE);
                    binding.buttonMasterCardFake2.setVisibility(View.GONE);
                }
                if (!holders.contains("Visa")) {
                    binding.buttonVisaDebito.setVisibility(View.GONE);
                    binding.buttonVisa.setVisibility(View.GONE);
                    binding.buttonVisaFake.setVisibility(View.GONE);
                    binding.buttonVisaFake2.setVisibility(View.GONE);
                }
                if (!holders.contains("Vale")) {
                    binding.giftCardPayment.setVisibility(View.GONE);
                }
                if (!holders.contains("OXXO")) {
                    binding.cvOxxoPay.setVisibility(View.GONE);
                }
                if (!holders.contains("PayPal")) {
                    binding.cvPaypal.setVisibility(View.GONE);
                }
                if (!holders.contains("KUESKI")) {
                    binding.cvKueskiPay.setVisibility(View.GONE);
                }
                try {
                    // The selector lists every allowed system name, in the server's order.
                    ArrayAdapter customAdapter = new ArrayAdapter(getContext(), R.layout.catalogue_item, holders);
                    binding.textViewPaymentSelector.setAdapter(customAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A cart that contains a gift-card item cannot be paid with a gift card or OXXO,
                // so both tiles are hidden.
                if (order.getItems()!=null) {
                    for (Item item : order.getItems()) {
                        if (item.getName().toUpperCase().contains(getString(R.string.txt_giftcard))) {
                            binding.giftCardPayment.setVisibility(View.GONE);
                            binding.cvOxxoPay.setVisibility(View.GONE);
                            break;
                        }
                    }
                }

                binding.giftCardPayment.setVisibility(View.GONE);


            }

            // The steps below run only after a method has been chosen.
            if (selectedPayment != null) {
                if (order.getMerchantTransactions() != null && !order.getMerchantTransactions().isEmpty()) {
                    if (order.getOrderGroup() != null && !order.getOrderGroup().isEmpty()) {
                        orderGroup = order.getOrderGroup();
                    }
                    // An order with merchant transactions comes from GenerateTransactionForOrder;
                    // it moves the pay chain on to attaching payment data, using the first
                    // transaction.
                    makeCallSetPaymentInfo(order.getMerchantTransactions().get(0));
                }
                try {
                    NumberFormat defaultFormat = NumberFormat.getCurrencyInstance(Locale.US);
                    for (PaymentData.InstallmentOption installmentOption : order.getPaymentData().getInstallmentOptions()) {
                        // Installment options are matched to the selected system by its string id.
                        if (selectedPayment.getStringId().equals(installmentOption.getPaymentSystem())) {
                            installmentList = installmentOption.getInstallments();
                            // The dropdown appears only when more than one installment choice
                            // exists; a single option hides the field.
                            if (installmentOption.getInstallments().size() > 1) {
                                List<String> holders = new ArrayList<>();
                                for (Installment installment : installmentOption.getInstallments()) {
                                    // A count of 1 is labelled as a single full payment; other
                                    // counts read, for example, "A 3 meses por $333.33" for a
                                    // value of 33333.
                                    if (installment.getCount().intValue() == 1) {
                                        holders.add("Pago de contado por " + defaultFormat.format(installment.getValue().floatValue() / 100.f));
                                    } else {
                                        holders.add("A " + installment.getCount() + " meses por " + defaultFormat.format(installment.getValue().floatValue() / 100.f));
                                    }
                                }
                                ArrayAdapter customAdapter = new ArrayAdapter(getContext(), R.layout.fragment_custom_array_adapter, R.id.item, holders);
                                binding.textinput4Autocomplete.setAdapter(customAdapter);
                                // Debit payments do not show installments, even when the server
                                // offers several.
                                if (!isDebito) {
                                    binding.textinput4.setVisibility(View.VISIBLE);
                                } else {
                                    binding.textinput4.setVisibility(View.GONE);

                                }
                            } else {
                                binding.textinput4.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure while reading the options hides the installment field instead of
                    // showing a partial list.
                    binding.textinput4.setVisibility(View.GONE);
                }
            }
            // The employee-discount banner shows when any rate identifier's name contains
            // "Empleado".
            Boolean showDiscountEmployee = false;
            if (order.getRatesAndBenefitsData() != null && !order.getRatesAndBenefitsData().getRateAndBenefitsIdentifiers().isEmpty()) {
                for (RatesAndBenefitsIdentifier ratesAndBenefitsIdentifier : order.getRatesAndBenefitsData().getRateAndBenefitsIdentifiers()) {
                    if (ratesAndBenefitsIdentifier.getName().contains("Empleado")) {
                        showDiscountEmployee = true;
                    }
                }
            }
            if (showDiscountEmployee) {
                binding.descuentoEmpleado.setVisibility(View.VISIBLE);
            } else {
                binding.descuentoEmpleado.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Routes each successful call by method name. The chain runs from GenerateTransactionForOrder
     * through mOrder and makeCallSetPaymentInfo, then setPaymentDataToTransaction to
     * PaymentAuthorizationRequest, which finishes checkout.
     */
    @Override
    public void success(String nameApi, String nameMethodApi, Object response) {
        Response<Object> service_response = (Response<Object>) response;
        if (getActivity() != null) {
            switch (nameMethodApi) {
                case "getCatalogoEstados":
                    ResponseCatalogoEstados body = (ResponseCatalogoEstados) service_response.body();
                    // States are added to itemsEstado and sorted by name, and the adapter shows
                    // their names in that same order.
                    itemsEstado.addAll(body.getData());
                    Collections.sort(itemsEstado, (a, b) -> a.getName().compareTo(b.getName()));
                    List<String> holders = new ArrayList<>();
                    for (ResponseCatalogoEstados.Estado estado : itemsEstado) {
                        holders.add(estado.getName());
                    }
                    ArrayAdapter customAdapter = new ArrayAdapter(getContext(), R.layout.catalogue_item, holders);
                    binding.textinput8Autocomplete.setAdapter(customAdapter);
                    // TYPE_NULL stops the keyboard, so the state can only be chosen from the list.
                    binding.textinput8Autocomplete.setInputType(InputType.TYPE_NULL);
                    break;
                // The order is posted rather than handled here, so the observers render it and
                // mOrderInitIbser continues with makeCallSetPaymentInfo.
                case "GenerateTransactionForOrder":
                    Order order = (Order) service_response.body();
                    ((ResumeActivity) getActivity()).viewModel.mOrder.postValue(order);
                    break;
                // Attaching payment data succeeded, so authorization follows at once.
                case "setPaymentDataToTransaction":
                    makeCallPaymentAuthorization();
                    break;
                // Authorization succeeded: the finish screen opens and the checkout activity is
                // closed, so Back does not return here.
                case "PaymentAuthorizationRequest":
                    Intent it = new Intent(getActivity(), CheckoutFinishActivity.class);
                    startActivity(it);
                    getActivity().finish();
                    break;
                // The only success branch that unfreezes the screen. The other steps keep it
                // frozen until the chain ends or fails.
                case "updateClientPaymentData":
                    BaseActivity.myTools.unFreezeScreen(getActivity(), progressBar);
                    Order orderResponse = (Order) service_response.body();
                    ((ResumeActivity) getActivity()).viewModel.mOrder.postValue(orderResponse);
                    break;
            }
        }
    }

    /**
     * Handles server errors by method name. For PayPal and KUESKI an authorization "error" that
     * carries a redirect URL is the normal path and opens the matching payment activity.
     */
    @Override
    public void error(String nameApi, String nameMethodApi, Object response, String errorCode) {
        Response<Object> service_response = (Response<Object>) response;
        // The freeze is lifted before anything else, so every error path leaves the screen usable.
        BaseActivity.myTools.unFreezeScreen(getActivity(), progressBar);
        if (getActivity() != null) {
            switch (nameMethodApi) {
                // The response body string in errorCode is parsed as JSON. A parse failure is only
                // logged.
                case "PaymentAuthorizationRequest":
                    switch (selectedPayment.getName()) {
                        case "PayPal":
                            try {
                                ResponseAuthorizePayment error = new Gson().fromJson(errorCode, ResponseAuthorizePayment.class);
                                if (error != null && !error.getRedirectResponseCollection().isEmpty() && error.getRedirectResponseCollection().get(0).getRedirectUrl() != null) {
                                    // The flag makes sure only one PayPal activity opens per
                                    // attempt, even if the error arrives more than once.
                                    if (!sentToPaypal) {
                                        sentToPaypal = true;
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", error.getRedirectResponseCollection().get(0).getRedirectUrl());
                                        Intent intent = new Intent(getActivity(), PaypalPaymentActivity.class);
                                        intent.putExtras(bundle);
                                        // Request code 1111 is shared by both redirect activities;
                                        // onActivityResult handles them the same way.
                                        startActivityForResult(intent, 1111);
                                    }
                                }
                            } catch (Exception e) {
                                Log.e("CHARSTREAM", e.toString());
                            }
                            break;
                        case "KUESKI":
                            try {
                                ResponseAuthorizePayment error = new Gson().fromJson(errorCode, ResponseAuthorizePayment.class);
                                if (error != null && !error.getRedirectResponseCollection().isEmpty() && error.getRedirectResponseCollection().get(0).getRedirectUrl() != null) {
                                    if (!sentToKueskiPay) {
                                        sentToKueskiPay = true;
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", error.getRedirectResponseCollection().get(0).getRedirectUrl());
                                        Intent intent = new Intent(getActivity(), KueskiPayPaymentActivity.class);
                                        intent.putExtras(bundle);
                                        startActivityForResult(intent, 1111);
                                    }
                                }
                            } catch (Exception e) {
                                Log.e("CHARSTREAM", e.toString());
                            }
                            break;
                        // Card and other methods show the server's message as a toast and log it
                        // to analytics.
                        default:
                            try {
                                TransactionError transactionError = new Gson().fromJson(errorCode, TransactionError.class);
                                if (transactionError != null && transactionError.getError() != null && !transactionError.getError().getMessage().isEmpty()) {
                                    StyleableToast.makeText(getActivity(), transactionError.getError().getMessage(), R.style.mytoast_error).show();
                                    // Messages longer than 80 characters are logged as their first
                                    // 75, so a 100-character message logs 75 characters, while one
                                    // of 76 to 80 characters is logged whole.
                                    if(transactionError.getError().getMessage().length() > 80){
                                        analyticsManager.logPaymentFailed(transactionError.getError().getMessage().substring(0,75));
                                        analyticsManager.logErrorMesage(transactionError.getError().getMessage().substring(0,75),"Métodos de Pago");
                                    }else{
                                        analyticsManager.logPaymentFailed(transactionError.getError().getMessage());
                                        analyticsManager.logErrorMesage(transactionError.getError().getMessage(),"Métodos de Pago");
                                    }

                                }
                            } catch (Exception e) {
                                Log.e("CHARSTREAM", e.toString());
                            }
                            break;
                    }
                    break;
                // A failed transaction request shows a plain "Error" toast and logs the raw error
                // body.
                case "GenerateTransactionForOrder":

                    StyleableToast.makeText(getActivity(), "Error", R.style.mytoast_error).show();
                    analyticsManager.logErrorMesage(errorCode,"Método de Pago");
                    analyticsManager.logPaymentFailed("Visa");
                    break;
                // Every other failed call gets the same generic toast and analytics events.
                default:
                    try {
                        StyleableToast.makeText(getActivity(), "Invalid payment", R.style.mytoast_error).show();
                        analyticsManager.logErrorMesage("Pago Invalido","Métodos de Pago");
                        analyticsManager.logPaymentFailed("Pago Inválido");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * removeObservers(owner) removes every mOrder observer tied to the activity, including both
     * registered by this fragment, so later orders no longer reach it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() != null && ((ResumeActivity) getActivity()).viewModel != null && ((ResumeActivity) getActivity()).viewModel.mOrder != null) {
            ((ResumeActivity) getActivity()).viewModel.mOrder.removeObservers(getActivity());
        }
    }

    /**
     * A transport failure unfreezes the screen and shows the failure text as a toast; it does not
     * move on to any next step.
     */
    @Override
    public void failure(String nameApi, String nameMethodApi, String errorCode) {
        BaseActivity.myTools.unFreezeScreen(getActivity(), progressBar);
        if (getActivity() != null) {
            try {
                StyleableToast.makeText(getActivity(), errorCode, R.style.mytoast_error).show();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Result of the PayPal or KUESKI activity: OK with data finishes checkout like a successful
     * authorization; any other result counts as a cancellation.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1111 && getActivity() != null) {
            // -1 is Activity.RESULT_OK. An OK result without data does nothing, so the user stays
            // on this screen.
            if (resultCode == -1) {
                if (data != null) {
                    Intent it = new Intent(getActivity(), CheckoutFinishActivity.class);
                    startActivity(it);
                    getActivity().finish();
                }
            } else {

                // Cancellation keeps the current selection, so the user can tap pay again;
                // onResume has already cleared the redirect guards.
                StyleableToast.makeText(getActivity(), "Payment Process Cancelled", R.style.mytoast_error).show();
                analyticsManager.logPaymentFailed("Proceso de Pago Cancelado");
                analyticsManager.logErrorMesage("Proceso de Pago Cancelado","Métodos de Pago");
                Log.d("CANCEL", "cancel");
            }
        }
    }


    /**
     * Returns a new list on each call; the card watcher calls it again on every loop pass, so the
     * index-to-brand order here must stay in step with its switch.
     */
    public static ArrayList<String> listOfPattern() {

        ArrayList<String> listOfPattern = new ArrayList<String>();
        /* Two-digit card prefixes; the index picks the card brand: Visa, Mastercard, American Express */
        String visaPattern = "^4[0-9]$";
        listOfPattern.add(visaPattern);
        String masterCardPattern = "^5[1-5]$";
        listOfPattern.add(masterCardPattern);
        String americanexPattern = "^3[47]$";
        listOfPattern.add(americanexPattern);
        // Each pattern matches exactly two characters, so callers must pass a two-character
        // prefix; longer text never matches.
        return listOfPattern;
    }


}
