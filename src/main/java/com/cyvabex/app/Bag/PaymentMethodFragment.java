/*
 * Runs the checkout payment step. It reads the current order from the session, shows only the
 * payment cards whose names appear in the order's payment systems, and sends the user's choice to
 * the order with updateClientPaymentData. Once a method is selected, setupPaymentOptions also
 * submits the payment items to the order's first merchant transaction. Every server call passes
 * this fragment and a tag string, and success, error and failure switch on that tag to start the
 * next step: authorization, an external payment activity, billing-agreement setup or financing
 * options. One-shot redirect flags keep each attempt from repeating, and onResume rearms them.
 */
package com.cyvabex.app.Bag;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.a;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.ui.paypalrt.SelectMSIPayPalRT;
import com.cyvabex.th.Tools.InstantAutoComplete;
import com.cyvabex.gs.R;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.AccountResponse;
import com.cyvabex.th.MyTools;
import unnamed.Address;
import unnamed.AddressDetails;
import unnamed.AgreementTokenRequest;
import unnamed.AlertDialogBuilder;
import unnamed.AlertDialogImpl;
import unnamed.AlertParams;
import unnamed.AnalyticsEvents;
import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiCaller;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.ApiResponse2;
import unnamed.ApiResponse3;
import unnamed.BATokenResponse;
import unnamed.BenefitItem;
import unnamed.BillingAgreement;
import unnamed.BillingAgreementsResponse;
import unnamed.CardInputWatcher;
import unnamed.CardPaymentResponse;
import unnamed.CartItem;
import unnamed.Checks;
import unnamed.CountryInfo;
import unnamed.CustomerInfo;
import unnamed.DelayedRunnable;
import unnamed.DialogClickListener;
import unnamed.ErrorEnvelope;
import unnamed.FinancingOptionsRequest;
import unnamed.FinancingRequest;
import unnamed.FontResources;
import unnamed.GiftCardRequest;
import unnamed.ImageLoader;
import unnamed.InputFilters;
import unnamed.InstallmentPlan;
import unnamed.ItemClickListener;
import unnamed.ItemData;
import unnamed.JsonArrayBuilder;
import unnamed.JsonBody;
import unnamed.JsonObjectBuilder;
import unnamed.KeyComparator;
import unnamed.LinkItem;
import unnamed.LocationNames;
import unnamed.MerchantTransactionData;
import unnamed.MessageData;
import unnamed.MessageToaster;
import unnamed.Money;
import unnamed.NotificationPayload;
import unnamed.ObserverRegistry;
import unnamed.ObserverWrapper;
import unnamed.OrderItem;
import unnamed.OrderResponse;
import unnamed.PaymentBinding;
import unnamed.PaymentDetails;
import unnamed.PaymentEntry;
import unnamed.PaymentFocusListener;
import unnamed.PaymentIdentifier;
import unnamed.PaymentItem;
import unnamed.PaymentItemSelectedListener;
import unnamed.PaymentMethod;
import unnamed.PaymentMethodCallback;
import unnamed.PaymentMethodClickListener;
import unnamed.PaymentMethodClickListener2;
import unnamed.PaymentOptionsResponse;
import unnamed.PaymentRequest;
import unnamed.PaymentsHolder;
import unnamed.PhoneContact;
import unnamed.PhoneNumber;
import unnamed.PriceAmount;
import unnamed.PriceBreakdown;
import unnamed.PriceInfo;
import unnamed.PriceValue;
import unnamed.ProgressIndicatorDrawable;
import unnamed.RequestHeader;
import unnamed.ResponseHandler;
import unnamed.ResponseType;
import unnamed.SessionManager2;
import unnamed.ShippingOption;
import unnamed.ShopItemsAdapter;
import unnamed.SpinResponse;
import unnamed.StatesResponse;
import com.cyvabex.th.Services.API.API;
import unnamed.StoreEntry;
import unnamed.TextUtils2;
import unnamed.Totals;
import unnamed.UnitPrice;
import unnamed.ValueConsumer;

/**
 * Serves as ApiCallback and ResponseHandler for every request it starts, so the tag strings are
 * the protocol between methods. For example, requestPaymentAuthorization uses
 * "PaymentAuthorizationRequest": its success finishes checkout, while its error case carries the
 * redirect step for the external methods. Renaming a tag in one place without the other silently
 * drops that step, because unknown tags fall to the default branches.
 */
public class PaymentMethodFragment extends Fragment implements ApiCallback, ResponseHandler {

    /**
     * Installment plan chosen for the card. When it is null, payments go out with 1 installment,
     * deferral 0 and the full transaction value as the installment value.
     */
    public InstallmentPlan selectedInstallment;
    public ShippingOption deliveryOption;
    public SpinKitView progressView;
    /**
     * Order value exactly as getValue() returns it, in the units that the summary divides by 100
     * for display. selectPaymentMethod sends it unchanged as value and reference value.
     */
    public Number totalAmount;
    public SessionManager2 session;
    /**
     * Order form id, set by setupPaymentOptions and by setupOrderSummary. selectPaymentMethod
     * needs it for updatePaymentData, so a method picked before any order was loaded is sent with
     * a null id.
     */
    public String orderId;
    public Float totalValue;
    /**
     * Amounts for the two items sent when isGiftCardSplit is true: the first goes on the selected
     * method and the second on the gift card. Each one serves as value, reference value and
     * installment value. Nothing in this class assigns them.
     */
    public Double firstPaymentAmount;
    public Double secondPaymentAmount;
    public AnalyticsEvents analyticsTracker;
    public ShopItemsAdapter baOptionsAdapter;

    /**
     * Current choice, taken from paymentOptions or built for "GiftCard". It is never set back to
     * null here, so a later name that matches nothing keeps the previous choice.
     */
    public PaymentMethod selectedPaymentOption;
    /**
     * Assigned only when "GiftCard" is selected. Its id becomes the payment system of the second
     * item in a split payment, so the split path depends on that selection having happened first.
     */
    public PaymentMethod giftCardOption;
    public PaymentBinding binding;

    /**
     * Grows with each getCatalogoEstados response; nothing here clears it, so a repeated response
     * adds the same states again.
     */
    public final ArrayList statesList = new ArrayList();
    /**
     * Rebuilt on each setupPaymentOptions call from the order's payment systems, in server order.
     * selectPaymentMethod searches it by exact, case-sensitive name.
     */
    public ArrayList paymentOptions = new ArrayList();
    /**
     * Plans for the selected payment system, in the same order as the labels in the installment
     * dropdown. A dropdown position therefore indexes the matching plan here.
     */
    public List installmentPlans = new ArrayList();

    public AccountResponse order = null;
    /**
     * Order group that identifies the transaction for the gateway callback and for
     * getOxxoSpinCheckout. It stays "" until an order arrives with merchant transactions and a
     * non-empty order group.
     */
    public String transactionKey = "";
    /**
     * tid of the first merchant transaction, recorded each time payments are submitted.
     */
    public String transactionId = "";
    /**
     * paypalRedirected, kueskiRedirected and oxxoRequested each let the error handler start its
     * redirect or checkout call only once. onResume sets all three, and paypalRTActive, back to
     * false, so returning to the screen allows a new attempt.
     */
    public Boolean paypalRedirected = false;
    /**
     * Becomes true when a billing-agreement account is chosen in calculateFinancingOptions. While
     * it is true, a successful setPaymentDataToTransaction sends the RT authorization instead of
     * the plain one.
     */
    public Boolean paypalRTActive = false;
    public Boolean kueskiRedirected = false;
    public Boolean oxxoRequested = false;
    /**
     * Switches the card brand buttons between credit and debit variants and hides the installment
     * dropdown. Nothing in this class assigns it.
     */
    public Boolean isDebitCard = false;
    public Typeface customFont = null;
    /**
     * When true, the next payment submission sends two items instead of one. showGiftCardDialog
     * sets it back to false when the card is reported invalid.
     */
    public Boolean isGiftCardSplit = false;
    /**
     * Backing list of baOptionsAdapter. It is cleared and refilled in place on each
     * billing-agreement reply, so the adapter keeps the same list instance.
     */
    public final ArrayList baAccounts = new ArrayList();
    /**
     * True when the user has at least one saved billing agreement or has just activated one. The
     * PayPalRTApps branches use it to choose between asking for an account and creating a new
     * agreement.
     */
    public Boolean hasBAAccount = false;
    /**
     * Holds different values along the flow. calculateFinancingOptions puts the chosen account id
     * here, createBAToken the approval URL, and getPayPalRTBAInfo the agreement token.
     * onActivityResult sends whatever it holds to getBillingAgreement.
     */
    public String baToken = "";
    public PaymentDetails selectedPayPalAccount = null;
    public ArrayList financingOptions = new ArrayList();
    public String pendingOption = "";
    /**
     * Set when payment had to wait for a billing agreement. The next calculatedFinancingOptions
     * success clears it and clicks btnPay again, which resumes payment through the pay button's
     * own listener.
     */
    public boolean payPalRTPending = false;

    /**
     * Request codes matched in onActivityResult. The Kueski redirect also starts with
     * EXTERNAL_PAYPAL_CODE, so its result takes the same branch as the plain PayPal one.
     */
    private static final int EXTERNAL_PAYPAL_CODE = 1111;
    private static final int EXTERNAL_PAYPALRT_CODE = 1234;
    private static final int EXTERNAL_PAYPALRT_BA_CODE = 1223;

    /**
     * Wires the screen after onCreateView has filled binding. It fills the header, the customer
     * lines and the payment cards from the session order, and registers two observers on the host
     * activity's observerRegistry. It attaches every click, focus and text listener and then
     * fetches saved billing agreements. The host activity is cast to ResumeActivity throughout, so
     * the fragment relies on being hosted there.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A ProgressIndicatorDrawable built with 2 becomes the spinner's indeterminate drawable.
        // progressView is the same SpinKitView that showLoading and hideLoading receive everywhere
        // in this class.
        ProgressIndicatorDrawable progressIndicatorDrawable = new ProgressIndicatorDrawable(2);
        progressView = binding.progress;
        session = SessionManager2.getInstance2();
        progressView.setIndeterminateDrawable((Drawable) progressIndicatorDrawable);
        // Sets a static helper on BaseActivity; onResume hides the loader only when this field is
        // non-null.
        BaseActivity.activityHelper = new MyTools();
        Context requireContext = requireContext();
        analyticsTracker = new AnalyticsEvents(requireContext);

        // All UI wiring in this block needs an attached activity. Without one, only the
        // billing-agreement setup after the block runs. The toolbar's step labels are set to
        // "Pagar" and "Envío" through the activity's header.
        if (getActivity() != null) {
            ((TextView) ((ApiClient) ((ResumeActivity) getActivity()).header.toolbar).third).setText("Pagar");
            ((TextView) ((ApiClient) ((ResumeActivity) getActivity()).header.toolbar).second).setText("Envío");

            ((ImageView) ((ApiClient) ((ResumeActivity) getActivity()).header.toolbar).first).setOnClickListener(new PaymentMethodClickListener(this, 1));

            // Registers PaymentMethodCallback case 0 with the activity as owner; onDestroy later
            // removes every observer tied to that owner. Any exception here, such as a failed
            // cast, is swallowed so the rest of setup still runs.
            try {
                if (getActivity() != null) {
                    ((ResumeActivity) getActivity()).appState.observerRegistry.observe(getActivity(), new PaymentMethodCallback(this, 0));
                } else {
                    requireActivity().getOnBackPressedDispatcher().c();
                }
            } catch (Exception ex) {
                ex.toString();
            }

            // Length caps of 50, 19, 4 and 5 characters apply to holder name, card number, CVV and
            // expiration. The filter rejects any input that would go past the cap.
            binding.textEditHolderName.setFilters(InputFilters.maxLength(50));

            binding.textEditCardNumber.setFilters(InputFilters.maxLength(19));
            binding.textEditCvv.setFilters(InputFilters.maxLength(4));
            binding.textEditExpirationDate.setFilters(InputFilters.maxLength(5));

            SessionManager2 sessionManager = session;
            // Nothing below runs unless the session holds an order in apiService: no summary, no
            // payment cards and no second observer.
            if (sessionManager != null && sessionManager.apiService != null) {
                if (sessionManager.userObject != null) {
                    if (sessionManager.userObject.getLastName() != null) {
                        String lastName = session.userObject.getLastName();
                        if (lastName != null) {
                            // Only the first word of the last name is shown. For example, a last
                            // name "A B" displays as the first name followed by " A".
                            String[] firstLastName = lastName.split(" ");

                            binding.txtNamePaymentMethod.setText(session.userObject.getFirstName() + " " + firstLastName[0]);
                            binding.txtEmailPaymentMethod.setText(session.userObject.getEmail());
                            binding.txtAddressPaymentMethod.setText(session.userObject.getStateRegistration());
                        }
                    }
                } else {
                    requireActivity().getOnBackPressedDispatcher().c();
                }

                // The summary is built before the payment cards, inside one try. An exception in
                // setupOrderSummary therefore also skips setupPaymentOptions and the case 1
                // observer, and the error is dropped without a message.
                order = session.apiService;
                try {
                    setupOrderSummary(order);
                    setupPaymentOptions(order);

                    if (((ResumeActivity) getActivity()).appState.observerRegistry != null) {
                        ((ResumeActivity) getActivity()).appState.observerRegistry.observe(getActivity(), new PaymentMethodCallback(this, 1));
                    } else {
                        requireActivity().getOnBackPressedDispatcher().c();
                    }

                } catch (Exception ignored) {
                }
            }

            // The listeners come from a few shared classes. Each instance gets this fragment and
            // an integer, and that integer is the only thing telling the instances of one class
            // apart.
            binding.textView16.setOnClickListener(new PaymentMethodClickListener(this, 2));

            binding.textView18.setOnClickListener(new PaymentMethodClickListener(this, 3));

            binding.textinput8Autocomplete.setOnFocusChangeListener(new PaymentFocusListener(this, 0));

            binding.textinput8Autocomplete.setOnItemClickListener(new PaymentItemSelectedListener(this));

            // Pay button listener. The success handler for "calculatedFinancingOptions" calls
            // btnPay.callOnClick(), which re-enters this same listener.
            binding.btnPay.setOnClickListener(new PaymentMethodClickListener(this, 4));

            binding.textViewPaymentSelector.setOnFocusChangeListener(new PaymentFocusListener(this, 2));

            binding.textView31.setOnClickListener(new PaymentMethodClickListener2(this, 12));

            binding.textView32.setOnClickListener(new PaymentMethodClickListener2(this, 13));

            binding.txtPrivacy.setOnClickListener(new PaymentMethodClickListener2(this, 14));

            binding.txtTerms.setOnClickListener(new PaymentMethodClickListener2(this, 15));

            // Loads the medium font into customFont for later use by other code.
            customFont = FontResources.loadFont(requireContext(), R.font.gt_america_standard_medium);

            // Text watchers on the card number (case 1) and the expiration date (case 0) run on
            // every edit of those fields.
            binding.textEditCardNumber.addTextChangedListener(new CardInputWatcher(this, 1));

            binding.textEditExpirationDate.addTextChangedListener(new CardInputWatcher(this, 0));

            binding.ivCloseCheckOut.setVisibility(View.GONE);

            ImageLoader.applyTint(this, R.color.backgroundColor, null, binding.giftCardPayment);

            binding.giftCardPayment.setOnClickListener(new PaymentMethodClickListener(this, 5));

            binding.btnAddGiftCard.setOnClickListener(new PaymentMethodClickListener(this, 6));

            binding.cvTarjeta.setOnClickListener(new PaymentMethodClickListener2(this, 0));

            binding.cvTarjetaDebito.setOnClickListener(new PaymentMethodClickListener2(this, 1));

            binding.cvPaypal.setOnClickListener(new PaymentMethodClickListener2(this, 2));

            binding.cvPaypalRT.setOnClickListener(new PaymentMethodClickListener2(this, 3));

            binding.cvOxxoPay.setOnClickListener(new PaymentMethodClickListener2(this, 4));

            binding.cvSpinPay.setOnClickListener(new PaymentMethodClickListener2(this, 5));

            binding.cvKueskiPay.setOnClickListener(new PaymentMethodClickListener2(this, 6));

            binding.buttonVisa.setOnClickListener(new PaymentMethodClickListener2(this, 7));

            binding.buttonMasterCard.setOnClickListener(new PaymentMethodClickListener2(this, 8));

            binding.buttonAmex.setOnClickListener(new PaymentMethodClickListener2(this, 9));

            binding.buttonVisaDebito.setOnClickListener(new PaymentMethodClickListener2(this, 10));

            binding.textinput4Autocomplete.setOnFocusChangeListener(new PaymentFocusListener(this, 1));

            // Input type 0 keeps the installment field from opening a keyboard, so it works as a
            // pick-only dropdown. setupPaymentOptions fills it.
            binding.textinput4Autocomplete.setInputType(0);

            binding.textinput4Autocomplete.setOnItemClickListener(new ItemClickListener(7, this));
        }

        // Billing-agreement state starts cleared each time the view is created; the "getBAToken"
        // reply fills it again.
        hasBAAccount = false;
        baToken = "";

        // The adapter shares baAccounts directly, so refilling that list and resetting the adapter
        // is enough to refresh the rows.
        baOptionsAdapter = new ShopItemsAdapter(baAccounts, getActivity(), this);
        binding.rvBAOptions.setAdapter(baOptionsAdapter);
        binding.rvBAOptions.setLayoutManager(new LinearLayoutManager(requireContext()));

        binding.btnAddMoreRT.setOnClickListener(new PaymentMethodClickListener2(this, 11));

        // Fetches the user's saved billing agreements right away. The "getBAToken" success fills
        // baAccounts but keeps the list hidden; selectPaymentMethod reveals it only for
        // "PayPalRTApps".
        String email = session.userObject.getEmail();
        AgreementTokenRequest agreementTokenRequest = new AgreementTokenRequest(email);
        ApiCall<BillingAgreementsResponse> service = ((API) ApiClient.getInstance().second).getBillingAgreements(session.loginType, agreementTokenRequest);
        getContext();
        ApiCaller.call(service, "mainAPI", "getBAToken", this);

        // The agreement list and its add button stay hidden until a PayPalRTApps selection or a
        // save or delete reply shows them.
        binding.rvBAOptions.setVisibility(View.GONE);
        binding.btnAddMoreRT.setVisibility(View.GONE);

        // Listens for fragment results posted under the key "msiOption", which NotificationPayload
        // case 6 handles with this fragment.
        getParentFragmentManager().setFragmentResultListener("msiOption", this, new NotificationPayload(6, this));
    }

    /**
     * Sends the add-payment-info analytics event twice, first with TRUE and then with FALSE, for
     * the order items. It passes the first totalizer's value divided by 100 (159900 gives 1599.0)
     * and the selected delivery channel of the first logistics entry. Any exception, such as
     * missing totalizers or shipping data, is swallowed, so analytics cannot stop checkout.
     */
    public final void trackPaymentEvent(String str) {
        try {
            if (order.getCustomData() != null) {
                AnalyticsEvents analyticsTracker = new AnalyticsEvents(getContext());
                analyticsTracker.trackAddPaymentInfo(Boolean.TRUE, order.getItems(), ((AccountResponse.Totalizer) order.getTotalizers().get(0)).getValue() / 100.0, ((ShippingOption) order.getShippingData().getLogisticsInfo().get(0)).getSelectedDeliveryChannel(), str);
                analyticsTracker.trackAddPaymentInfo(Boolean.FALSE, order.getItems(), ((AccountResponse.Totalizer) order.getTotalizers().get(0)).getValue() / 100.0, ((ShippingOption) order.getShippingData().getLogisticsInfo().get(0)).getSelectedDeliveryChannel(), str);
                return;
            }
            AnalyticsEvents analyticsTracker = new AnalyticsEvents(getContext());
            analyticsTracker.trackAddPaymentInfo(Boolean.TRUE, order.getItems(), ((AccountResponse.Totalizer) order.getTotalizers().get(0)).getValue() / 100.0, ((ShippingOption) order.getShippingData().getLogisticsInfo().get(0)).getSelectedDeliveryChannel(), str);
            analyticsTracker.trackAddPaymentInfo(Boolean.FALSE, order.getItems(), ((AccountResponse.Totalizer) order.getTotalizers().get(0)).getValue() / 100.0, ((ShippingOption) order.getShippingData().getLogisticsInfo().get(0)).getSelectedDeliveryChannel(), str);
        } catch (Exception e) {
        }
    }

    /**
     * Rebuilds the payment choices from an order and sets which card views are visible. When a
     * method is already selected and the order has merchant transactions, it submits that choice
     * as payment items. It then refreshes the installment dropdown for the selected system and the
     * employee-discount label. A null order does nothing.
     */
    public final void setupPaymentOptions(AccountResponse accountResponse) {

        if (accountResponse != null) {
            orderId = accountResponse.getOrderFormId();

            totalAmount = accountResponse.getValue();

            paymentOptions = new ArrayList();

            // With no payment systems the cards keep whatever visibility they had, and
            // paymentOptions stays empty.
            if (accountResponse.getPaymentData().getPaymentSystems().size() > 0) {

                List list = new ArrayList();

                for (PaymentMethod paymentMethod : (List<PaymentMethod>) accountResponse.getPaymentData().getPaymentSystems()) {

                    // Each known name reveals its card, and names without a case still go into
                    // paymentOptions and the selector list. Cards are hidden only after the loop,
                    // through the contains checks, so a method missing from this order cannot stay
                    // visible from an earlier call.
                    switch (paymentMethod.getName()) {
                        case "KUESKI":
                            binding.cvKueskiPay.setVisibility(View.VISIBLE);
                            // The Kueski card is shown and then hidden again for small orders: a
                            // value of 49999 hides it, while 50000 keeps it.
                            if (accountResponse.getValue().intValue() < 50000) {
                                binding.cvKueskiPay.setVisibility(View.GONE);
                            }
                            break;

                        case "PayPal":
                            binding.cvPaypal.setVisibility(View.VISIBLE);
                            break;

                        case "PayPalRTApps":
                            binding.cvPaypalRT.setVisibility(View.VISIBLE);
                            break;

                        case "Spin MX":
                            binding.cvSpinPay.setVisibility(View.VISIBLE);
                            break;

                        case "American Express":
                            binding.cvTarjeta.setVisibility(View.VISIBLE);
                            binding.buttonAmex.setVisibility(View.VISIBLE);
                            binding.buttonAmexFake.setVisibility(View.VISIBLE);

                            // With isDebitCard, the Amex and credit Visa buttons give way to the
                            // debit Visa button. The Visa case runs the same toggle, so whichever
                            // of the two systems comes later in the list sets the final state.
                            if (isDebitCard == true) {
                                binding.buttonAmex.setVisibility(View.GONE);
                                binding.buttonVisa.setVisibility(View.GONE);
                                binding.buttonVisaDebito.setVisibility(View.VISIBLE);
                            } else {
                                binding.buttonAmex.setVisibility(View.VISIBLE);
                                binding.buttonVisa.setVisibility(View.VISIBLE);
                                binding.buttonVisaDebito.setVisibility(View.GONE);
                            }
                            break;

                        case "Mastercard":
                            binding.cvTarjetaDebito.setVisibility(View.VISIBLE);
                            binding.cvTarjeta.setVisibility(View.VISIBLE);
                            binding.buttonMasterCard.setVisibility(View.VISIBLE);
                            binding.buttonMasterCardFake.setVisibility(View.VISIBLE);
                            binding.buttonMasterCardFake2.setVisibility(View.VISIBLE);
                            break;

                        case "OXXO":
                            binding.cvOxxoPay.setVisibility(View.VISIBLE);
                            break;

                        case "Vale":
                            binding.giftCardPayment.setVisibility(View.VISIBLE);
                            break;

                        case "Visa":
                            binding.cvTarjetaDebito.setVisibility(View.VISIBLE);
                            binding.buttonVisaDebito.setVisibility(View.VISIBLE);
                            binding.buttonVisa.setVisibility(View.VISIBLE);
                            binding.buttonVisaFake.setVisibility(View.VISIBLE);
                            binding.buttonVisaFake2.setVisibility(View.VISIBLE);

                            if (isDebitCard == true) {
                                binding.buttonAmex.setVisibility(View.GONE);
                                binding.buttonVisa.setVisibility(View.GONE);
                                binding.buttonVisaDebito.setVisibility(View.VISIBLE);
                            } else {
                                binding.buttonVisa.setVisibility(View.VISIBLE);
                                binding.buttonVisaDebito.setVisibility(View.GONE);
                            }
                            break;

                        default:
                            break;
                    }

                    // paymentOptions and list stay in the same order, and duplicate names in the
                    // response are kept in both.
                    paymentOptions.add(paymentMethod);
                    list.add(paymentMethod.getName());
                }

                // Any brand or method missing from this order's names is hidden here, including
                // its extra brand images.
                if (!list.contains("American Express")) {
                    binding.buttonAmex.setVisibility(View.GONE);
                    binding.buttonAmexFake.setVisibility(View.GONE);
                }

                if (!list.contains("Mastercard")) {
                    binding.buttonMasterCard.setVisibility(View.GONE);
                    binding.buttonMasterCardFake.setVisibility(View.GONE);
                    binding.buttonMasterCardFake2.setVisibility(View.GONE);
                }

                if (!list.contains("Visa")) {
                    binding.buttonVisaDebito.setVisibility(View.GONE);
                    binding.buttonVisa.setVisibility(View.GONE);
                    binding.buttonVisaFake.setVisibility(View.GONE);
                    binding.buttonVisaFake2.setVisibility(View.GONE);
                }

                if (!list.contains("Vale")) {
                    binding.giftCardPayment.setVisibility(View.GONE);
                }

                if (!list.contains("OXXO")) {
                    binding.cvOxxoPay.setVisibility(View.GONE);
                }
                if (!list.contains("Spin MX")) {
                    binding.cvSpinPay.setVisibility(View.GONE);
                }

                if (!list.contains("PayPal")) {
                    binding.cvPaypal.setVisibility(View.GONE);
                }
                if (!list.contains("PayPalRTApps")) {
                    binding.cvPaypalRT.setVisibility(View.GONE);
                }
                if (!list.contains("KUESKI")) {
                    binding.cvKueskiPay.setVisibility(View.GONE);
                }

                try {

                    // The name list feeds the payment selector. If building the adapter fails, for
                    // example without a context, the stack trace is printed and the method carries
                    // on.
                    ArrayAdapter arrayAdapter = new ArrayAdapter(getContext(), R.layout.catalogue_item, list);

                    binding.textViewPaymentSelector.setAdapter(arrayAdapter);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // If any item's upper-cased name contains the txt_giftcard string, the gift card,
                // OXXO and Spin options are hidden. The loop stops at the first such item.
                if (accountResponse.getItems() != null) {

                    for (ItemData itemData : (List<ItemData>) accountResponse.getItems()) {

                        if (itemData.getName().toUpperCase().contains(getString(R.string.txt_giftcard))) {
                            binding.giftCardPayment.setVisibility(View.GONE);
                            binding.cvOxxoPay.setVisibility(View.GONE);
                            binding.cvSpinPay.setVisibility(View.GONE);
                            break;
                        }
                    }

                }

                binding.giftCardPayment.setVisibility(View.GONE);
            }

            // Submission runs only when the user has already chosen a method and the order has at
            // least one merchant transaction. The first transaction supplies the tid, the payment
            // id and the default amount.
            if (selectedPaymentOption != null) {

                if (accountResponse.getMerchantTransactions() != null && !accountResponse.getMerchantTransactions().isEmpty()) {

                    if (accountResponse.getOrderGroup() != null && !accountResponse.getOrderGroup().isEmpty()) {
                        transactionKey = accountResponse.getOrderGroup();
                    }

                    MerchantTransactionData merchantTransactionData = (MerchantTransactionData) accountResponse.getMerchantTransactions().get(0);

                    ArrayList<PaymentItem> payments = new ArrayList<>();

                    PaymentItem paymentItem = new PaymentItem();
                    GiftCardRequest giftCardRequestInfo = new GiftCardRequest();
                    PaymentIdentifier paymentIdentifier = new PaymentIdentifier();

                    // The payment system is the option's id unless the name holds "Visa" (2) or
                    // "Mastercard" (4). Mastercard is checked last, so "Visa Electron" sends 2,
                    // "Mastercard Debit" sends 4, and "OXXO" sends its own id.
                    Integer paymentSystemId = selectedPaymentOption.getId();
                    Integer paymentSystem = selectedPaymentOption.getName().contains("Visa") ? Integer.valueOf(2) : paymentSystemId;
                    paymentItem.setPaymentSystem((selectedPaymentOption.getName().contains("Mastercard") ? Integer.valueOf(4) : paymentSystem).intValue());

                    // With no plan chosen, the payment goes out as a single installment.
                    if (selectedInstallment != null) {
                        paymentItem.setInstallments(selectedInstallment.getInstallments().intValue());
                    } else {
                        paymentItem.setInstallments(1L);
                    }

                    paymentItem.markInstallments();
                    // Value and reference value both start as the first payment of the first
                    // merchant transaction; the split path below replaces them.
                    paymentItem.setValue(((CardPaymentResponse) merchantTransactionData.getPayments().get(0)).getValue());
                    paymentItem.setReferenceValue(((CardPaymentResponse) merchantTransactionData.getPayments().get(0)).getValue());

                    // The plan's amount and deferral are used only when both are present.
                    // Otherwise the installment value equals the full payment value with deferral
                    // 0, which is what a single payment needs.
                    if (selectedInstallment != null && selectedInstallment.getAmount() != null && selectedInstallment.getDeferralPeriods() != null) {
                        paymentItem.setInstallmentsValue(selectedInstallment.getAmount());
                        paymentItem.setDeferral(selectedInstallment.getDeferralPeriods().intValue());
                    } else {
                        paymentItem.setInstallmentsValue(((CardPaymentResponse) merchantTransactionData.getPayments().get(0)).getValue());
                        paymentItem.setDeferral(0L);
                    }

                    // Card details are read from the form only for the credit and debit card
                    // groups. Holder name, number, CVV and expiry are sent as typed, and the input
                    // filters set in onViewCreated are the only length limits.
                    if (selectedPaymentOption.getPaymentGroup().equals("creditCardPaymentGroup") || (selectedPaymentOption.getPaymentGroup().equals("debitCardPaymentGroup"))) {

                        String holderName = binding.textEditHolderName.getText().toString();
                        giftCardRequestInfo.setHolderName(holderName);

                        String cardNumber = binding.textEditCardNumber.getText().toString();
                        giftCardRequestInfo.setCardNumber(cardNumber);

                        String validationCode = binding.textEditCvv.getText().toString();
                        giftCardRequestInfo.setValidationCode(validationCode);

                        String dueDate = binding.textEditExpirationDate.getText().toString();
                        giftCardRequestInfo.setDueDate(dueDate);

                        giftCardRequestInfo.clearDocument();

                        giftCardRequestInfo.clearAccountId();

                        giftCardRequestInfo.clearCallbackUrl();

                        paymentItem.setCardInfo(giftCardRequestInfo);
                    }

                    // For the gift card group, only the redemption code from edtGiftCard is sent,
                    // and the card number, CVV and due date are set to empty strings.
                    if (selectedPaymentOption.getPaymentGroup().equals("giftCardPaymentGroup")) {
                        String redemptionCode = binding.edtGiftCard.getText().toString();
                        giftCardRequestInfo.setRedemptionCode(redemptionCode);
                        giftCardRequestInfo.useGiftCardProvider();

                        giftCardRequestInfo.setCardNumber("");
                        giftCardRequestInfo.setValidationCode("");
                        giftCardRequestInfo.setDueDate("");
                        giftCardRequestInfo.clearDocument();
                        giftCardRequestInfo.clearAccountId();
                        giftCardRequestInfo.clearCallbackUrl();

                        paymentItem.setCardInfo(giftCardRequestInfo);
                    }

                    // A split sends two items that share one PaymentIdentifier with the same tid
                    // and payment id. The selected method carries firstPaymentAmount and the gift
                    // card carries secondPaymentAmount. giftCardOption must already be set,
                    // because its id becomes the second item's payment system.
                    if (isGiftCardSplit) {

                        transactionId = merchantTransactionData.getTid();
                        paymentIdentifier.setTid(merchantTransactionData.getTid());
                        paymentIdentifier.setPaymentId(merchantTransactionData.getPaymentId());
                        paymentItem.setPaymentData(paymentIdentifier);

                        paymentItem.setValue(firstPaymentAmount);
                        paymentItem.setReferenceValue(firstPaymentAmount);
                        paymentItem.setInstallmentsValue(firstPaymentAmount);

                        PaymentItem paymentItem2 = new PaymentItem();
                        paymentItem2.setPaymentData(paymentIdentifier);
                        GiftCardRequest giftCardRequestInfo2 = new GiftCardRequest();

                        String redemptionCode = binding.edtGiftCard.getText().toString();
                        giftCardRequestInfo2.setRedemptionCode(redemptionCode);

                        giftCardRequestInfo2.useGiftCardProvider();

                        giftCardRequestInfo2.setCardNumber("");
                        giftCardRequestInfo2.setValidationCode("");
                        giftCardRequestInfo2.setDueDate("");
                        giftCardRequestInfo2.clearDocument();
                        giftCardRequestInfo2.clearAccountId();
                        giftCardRequestInfo2.clearCallbackUrl();
                        paymentItem2.setCardInfo(giftCardRequestInfo2);
                        paymentItem2.useGiftCardDefaults();

                        paymentItem2.setValue(secondPaymentAmount);
                        paymentItem2.setReferenceValue(secondPaymentAmount);
                        paymentItem2.setInstallmentsValue(secondPaymentAmount);

                        paymentItem2.setPaymentSystem(giftCardOption.getId().intValue());
                        paymentItem2.setPaymentData(paymentIdentifier);

                        payments.add(paymentItem);
                        payments.add(paymentItem2);
                    } else {

                        // Single-method case: one item linked to the first transaction's tid and
                        // payment id.
                        transactionId = merchantTransactionData.getTid();

                        paymentIdentifier.setTid(merchantTransactionData.getTid());
                        paymentIdentifier.setPaymentId(merchantTransactionData.getPaymentId());
                        paymentItem.setPaymentData(paymentIdentifier);

                        payments.add(paymentItem);
                    }

                    // Sends the items to the first transaction's tid. The reply arrives as
                    // "setPaymentDataToTransaction", where success chooses between RT
                    // authorization, billing-agreement setup and normal authorization, and an
                    // error falls to the default "Invalid payment" toast.
                    API service = (API) ApiClient.getInstance().second;
                    SessionManager2 sessionManager = session;

                    ApiCall<Object> submitPayments = service.submitPayments(sessionManager.apiVersion, sessionManager.loginType, "vtex", merchantTransactionData.getTid(), payments);

                    getContext();
                    ApiCaller.call(submitPayments, "mainAPI", "setPaymentDataToTransaction", this);
                }

                try {
                    // For each installment option whose payment system equals the selected one,
                    // every plan becomes a label. A plan with 1 installment and amount 120000
                    // reads "Pago de contado por $1,200.00", and one with 3 installments and
                    // amount 40000 reads "A 3 meses por $400.00". Amounts are divided by 100 and
                    // formatted in US currency style.
                    NumberFormat instance = NumberFormat.getCurrencyInstance(Locale.US);

                    for (PaymentOptionsResponse.InstallmentOption installmentOption : (List<PaymentOptionsResponse.InstallmentOption>) accountResponse.getPaymentData().getInstallmentOptions()) {
                        if (selectedPaymentOption.getPaymentSystem().equals(installmentOption.getPaymentSystem())) {
                            // installmentPlans is replaced even when the option has no plans; in
                            // that case the dropdown is hidden instead of filled.
                            installmentPlans = installmentOption.getInstallments();
                            if (!installmentOption.getInstallments().isEmpty()) {
                                List installmentLabels = new ArrayList();
                                for (InstallmentPlan installmentPlan : (List<InstallmentPlan>) installmentOption.getInstallments()) {
                                    if (installmentPlan.getInstallments().intValue() == 1) {
                                        installmentLabels.add("Pago de contado por " + instance.format(installmentPlan.getAmount().floatValue() / 100.0f));
                                    } else {
                                        installmentLabels.add("A " + installmentPlan.getInstallments() + " meses por " + instance.format(installmentPlan.getAmount().floatValue() / 100.0f));
                                    }
                                }

                                ArrayAdapter arrayAdapter2 = new ArrayAdapter(getContext(), R.layout.fragment_custom_array_adapter, R.id.item, installmentLabels);
                                binding.textinput4Autocomplete.setAdapter(arrayAdapter2);
                                // Debit cards never show the installment dropdown, even when plans
                                // exist.
                                if (isDebitCard == true) {
                                    binding.textinput4.setVisibility(View.GONE);
                                } else {
                                    binding.textinput4.setVisibility(View.VISIBLE);
                                }
                            } else {
                                binding.textinput4.setVisibility(View.GONE);
                            }
                        }
                    }

                } catch (Exception ex) {
                    // Any failure while building the labels, such as a missing installment list,
                    // hides the dropdown.
                    binding.textinput4.setVisibility(View.GONE);
                }
            }

            // Any benefit whose name contains "Empleado", case-sensitive, shows the
            // employee-discount label. Without rates and benefits data, or without such a benefit,
            // the label is hidden.
            Boolean isEmployee = false;

            if ((accountResponse.getRatesAndBenefitsData() != null) && !accountResponse.getRatesAndBenefitsData().getBenefits().isEmpty()) {
                for (BenefitItem benefitItem : (List<BenefitItem>) accountResponse.getRatesAndBenefitsData().getBenefits()) {
                    if (benefitItem.getName().contains("Empleado")) {
                        isEmployee = true;
                    }
                }
            }

            if (isEmployee) {
                binding.descuentoEmpleado.setVisibility(View.VISIBLE);
            } else {
                binding.descuentoEmpleado.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the bag total, the pay button text and the shipping line from an order, then stores
     * the order and its id. For a value of 259900 the total reads "$2,599.00" and the button
     * "Pagar $2,599.00", while totalValue keeps the raw 259900.
     */
    public final void setupOrderSummary(AccountResponse accountResponse) {
        if (accountResponse != null) {
            NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(Locale.US);
            binding.txtBagDetail.setText(currencyInstance.format(accountResponse.getValue().floatValue() / 100.0f));

            totalValue = accountResponse.getValue().floatValue();

            binding.btnPay.setText("Pagar " + currencyInstance.format(accountResponse.getValue().floatValue() / 100.0f));

            if (accountResponse.getShippingData() != null) {
                // Only the first logistics entry is used. If shipping data is missing,
                // deliveryOption keeps its previous value and the rest of the method still uses
                // it.
                deliveryOption = (ShippingOption) accountResponse.getShippingData().getLogisticsInfo().get(0);
            }

            if (deliveryOption != null) {

                try {
                    // A selected SLA of exactly "Normal" is shown as it is, without looking up
                    // shipping cost.
                    if (deliveryOption.getSelectedSla().equals("Normal")) {
                        binding.textEnvio.setText(deliveryOption.getSelectedSla());
                    } else {
                        // Only the first SLA matching the selected one is shown
                        Iterator it = deliveryOption.getSlas().iterator();
                        StoreEntry selectedSla = null;
                        while (it.hasNext()) {
                            StoreEntry slas = (StoreEntry) it.next();
                            if (slas.getId().equals(deliveryOption.getSelectedSla())) {
                                selectedSla = slas;
                                break;
                            }
                        }
                        if (selectedSla != null) {
                            // Pickup points show the point's city, lower-cased, passed through
                            // TextUtils2.normalize and LocationNames.format, with any "Guess"
                            // turned back into "GUESS".
                            if (selectedSla.getType().equals("pickup-in-point")) {
                                binding.textEnvio.setText(LocationNames.format(TextUtils2.normalize(selectedSla.getAddress().getCity().toLowerCase())).replace("Guess", "GUESS"));
                            } else {

                                // Delivery shows the "Shipping" totalizer: a value of 0 gives
                                // "Estandar, Gratis" and 9900 gives "Estandar, $99.00". If no SLA
                                // id matches the selected one, the shipping text is left
                                // unchanged.
                                for (AccountResponse.Totalizer totalizer : (List<AccountResponse.Totalizer>) accountResponse.getTotalizers()) {
                                    if (totalizer.getId().equals("Shipping")) {

                                        if (totalizer.getValue() == 0.0) {
                                            binding.textEnvio.setText("Estandar, Gratis");
                                        } else {
                                            binding.textEnvio.setText("Estandar, " + currencyInstance.format(totalizer.getValue().doubleValue() / 100.0d));
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception ignored) {
                    // Any failure while building the shipping line, such as a missing address or
                    // SLA list, falls back to the raw selected SLA text.
                    binding.textEnvio.setText(deliveryOption.getSelectedSla());
                }

                // order and orderId are updated only when a delivery option exists, so an order
                // without shipping data leaves both as they were.
                orderId = accountResponse.getOrderFormId();

                order = accountResponse;
            }
        }
    }

    /**
     * Shows a non-cancelable dialog after a gift card check. With hasBalance true, it offers to
     * add a second payment method: Aceptar runs DialogClickListener case 3 and Cancelar has no
     * listener. Otherwise it shows message under the invalid-card title and clears
     * isGiftCardSplit. The method ends by hiding the loader.
     */
    public final void showGiftCardDialog(Boolean hasBalance, String message) {
        AlertDialogBuilder builder = new AlertDialogBuilder(requireActivity());

        builder.create();

        DialogClickListener emptyListener = new DialogClickListener(3, this);

        AlertParams alertParams = builder.params;
        if (hasBalance) {
            builder.setTitle("Saldo insuficiente");
            alertParams.message = "¿Quieres agregar un segundo método de pago?";

            alertParams.positiveText = "Aceptar";
            alertParams.positiveListener = emptyListener;

            alertParams.negativeText = "Cancelar";
            alertParams.negativeListener = null;

        } else {
            builder.setTitle("Giftcard invalida");
            alertParams.message = message;

            alertParams.negativeText = "Aceptar";
            alertParams.negativeListener = null;

            isGiftCardSplit = false;
        }

        AlertDialogImpl dialog = builder.create();

        dialog.show();

        // The buttons are styled only after show(), once the dialog exposes them. Both get white
        // text, 5 px padding and a 20 px left margin; the positive button sits on navy blue and
        // the negative on black.
        Button positiveButton = dialog.buttons.positiveButton;
        positiveButton.setTextColor(requireActivity().getColor(R.color.white));
        positiveButton.setBackgroundColor(requireActivity().getColor(R.color.navy_blue));
        positiveButton.setPadding(5, 5, 5, 5);

        Button negativeButton = dialog.buttons.negativeButton;
        negativeButton.setTextColor(requireActivity().getColor(R.color.white));
        negativeButton.setBackgroundColor(requireActivity().getColor(R.color.black));
        negativeButton.setPadding(5, 5, 5, 5);

        ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(20, 0, 0, 0);
        positiveButton.setLayoutParams(layoutParams);
        negativeButton.setLayoutParams(layoutParams);

        dialog.setCancelable(false);

        MyTools.hideLoading(getActivity(), progressView);
    }

    /**
     * Builds a payment request body from order. It takes totals from the "Items", "Discounts" and
     * "Shipping" totalizers, one CartItem per order item, and the customer from the first shipping
     * address and the client profile. str is placed in the OrderItem next to the price info and
     * the items. Totalizers that are missing stay "0".
     */
    public final PaymentRequest buildPaymentRequest(String str) {
        RequestHeader requestHeader = new RequestHeader();
        String shippingTotal = "0";
        String discountsTotal = "0";
        String itemsTotal = "0";
        // Values are divided by 100 and written with String.valueOf, and discounts and shipping
        // are made positive. A "Discounts" value of -1500 gives "15.0" and an "Items" value of
        // 259900 gives "2599.0". If an id repeats, the last value wins.
        for (AccountResponse.Totalizer totalizer : (List<AccountResponse.Totalizer>) order.getTotalizers()) {
            if (totalizer.getId().equals("Items")) {
                itemsTotal = String.valueOf(totalizer.getValue().doubleValue() / 100.0d);
            }
            if (totalizer.getId().equals("Discounts")) {
                discountsTotal = String.valueOf(Math.abs(totalizer.getValue().doubleValue() / 100.0d));
            }
            if (totalizer.getId().equals("Shipping")) {
                shippingTotal = String.valueOf(Math.abs(totalizer.getValue().doubleValue() / 100.0d));
            }
        }
        Totals totals = new Totals(shippingTotal, "MXN", null, null);
        Money money = new Money(discountsTotal);
        PriceAmount priceAmount = new PriceAmount(itemsTotal);
        PriceBreakdown priceBreakdown = new PriceBreakdown(totals, money, priceAmount);
        // The order total is converted the same way, for example 259900 to "2599.0", and the
        // currency is fixed to "MXN".
        PriceInfo priceInfo = new PriceInfo(String.valueOf(order.getValue().doubleValue() / 100.0d), priceBreakdown);
        List arrayList = new ArrayList();

        for (ItemData itemData : (List<ItemData>) order.getItems()) {
            UnitPrice unitPrice;
            // Free items are sent with unit price "0.0" whatever their listed price.
            if (itemData.isFree()) {
                unitPrice = new UnitPrice("0.0");
            } else {
                unitPrice = new UnitPrice(String.valueOf(itemData.getPrice().doubleValue() / 100.0d));
            }
            // Names are cut to 128 characters, so a 200-character name sends its first 128
            // characters. The cut name fills both name fields of the CartItem.
            String itemName = itemData.getName().length() > 128 ? itemData.getName().substring(0, 128) : itemData.getName();
            String sku = itemData.getSku().toString();
            String sellerId = itemData.getSellerId();
            arrayList.add(new CartItem(sku, unitPrice, itemName, itemName, sellerId));
        }

        String city = ((Address) order.getShippingData().getAddresses().get(0)).getCity();
        String state = ((Address) order.getShippingData().getAddresses().get(0)).getState();
        // Street, number and complement are joined with single spaces. A null part appears as the
        // text "null", because that is what Java string concatenation writes for null.
        String street = ((Address) order.getShippingData().getAddresses().get(0)).getStreet() + " " + ((Address) order.getShippingData().getAddresses().get(0)).getNumber() + " "
                + ((Address) order.getShippingData().getAddresses().get(0)).getComplement();
        String postalCode = ((Address) order.getShippingData().getAddresses().get(0)).getPostalCode();
        String neighborhood = ((Address) order.getShippingData().getAddresses().get(0)).getNeighborhood();
        AddressDetails addressDetails = new AddressDetails(city, state, street, postalCode, neighborhood);
        CountryInfo countryInfo = new CountryInfo(((Address) order.getShippingData().getAddresses().get(0)).getCountryCode());
        Totals totals2 = new Totals(null, null, addressDetails, countryInfo);
        OrderItem orderItem = new OrderItem(priceInfo, str, arrayList, totals2);
        ArrayList arrayList2 = new ArrayList();
        arrayList2.add(orderItem);
        // Plus signs are removed from the phone, so "+1 234" becomes "1 234".
        PhoneNumber phoneNumber = new PhoneNumber(order.getClientProfileData().getPhone().replace("+", ""));
        PhoneContact phoneContact = new PhoneContact(phoneNumber);
        String customerEmail = order.getClientProfileData().getEmail();
        CustomerInfo customerInfo = new CustomerInfo(addressDetails, phoneContact, customerEmail);

        return new PaymentRequest(requestHeader, arrayList2, customerInfo);
    }

    /**
     * Returns a timestamp kept in the private "savetimes" preferences under "timesTamp", and
     * creates it on first use. The stored value is epoch milliseconds as a string. It comes from
     * the current time formatted as yyyy-MM-dd HH:mm:ss and parsed back, which drops the
     * milliseconds: a time ending in .750 seconds stores a value ending in 000. After that, every
     * call returns the stored value.
     */
    public final String getTimestamp() {
        SharedPreferences pref = requireActivity().getSharedPreferences("savetimes", 0);
        String times = pref.getString("timesTamp", "");

        if (times != null && !times.isEmpty()) {
            return times;
        }

        SharedPreferences pref2 = requireActivity().getSharedPreferences("savetimes", 0);
        String times2 = pref2.getString("timesTamp", "");

        if (times2 == null || times2.isEmpty()) {
            Calendar calendar = Calendar.getInstance();
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            String dateString = dateFormat.format(calendar.getTime());

            try {
                Date date = dateFormat.parse(dateString);

                if (date != null) {
                    String time = String.valueOf(date.getTime());

                    // pref and pref2 name the same file and so share one in-memory instance.
                    // apply() updates that instance at once, so the final read already sees the
                    // new value. If parsing fails, nothing is stored and "" is returned.
                    pref2.edit().putString("timesTamp", time).apply();
                }
            } catch (Exception e) {
            }
        }

        return pref.getString("timesTamp", "");
    }

    /**
     * Handles the results of the external payment screens. For EXTERNAL_PAYPAL_CODE (plain PayPal
     * and Kueski), RESULT_OK with data goes straight to CheckoutFinishActivity.
     * EXTERNAL_PAYPALRT_CODE requests payment authorization, and EXTERNAL_PAYPALRT_BA_CODE looks
     * up the approved billing agreement. Any non-OK result shows a cancel toast and logs two
     * analytics events; RESULT_OK with null data does nothing.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == EXTERNAL_PAYPAL_CODE && getActivity() != null) {

            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // The host activity is finished after starting the confirmation screen, so
                    // back navigation does not return to payment.
                    startActivity(new Intent(getActivity(), CheckoutFinishActivity.class));

                    getActivity().finish();
                }
            } else {
                MessageToaster.create(R.style.mytoast_error, getActivity(), "Payment Process Cancelled").show();

                analyticsTracker.trackPaymentFailed("Proceso de Pago Cancelado");
                analyticsTracker.trackError("Proceso de Pago Cancelado", "Métodos de Pago");
            }
        }

        if (requestCode == EXTERNAL_PAYPALRT_CODE && getActivity() != null) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    requestPaymentAuthorization();
                }
            } else {
                MessageToaster.create(R.style.mytoast_error, getActivity(), "Payment Process Cancelled").show();

                analyticsTracker.trackPaymentFailed("Proceso de Pago Cancelado");
                analyticsTracker.trackError("Proceso de Pago Cancelado", "Métodos de Pago");
            }
        }

        if (requestCode == EXTERNAL_PAYPALRT_BA_CODE && getActivity() != null) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // Get the customer BA info
                    String token = baToken;
                    MyTools.showLoading(getActivity(), progressView);
                    ApiCall<ApiResponse2> service = ((API) ApiClient.getInstance().second).getBillingAgreement(session.loginType, token, new JsonObjectBuilder());
                    getContext();
                    ApiCaller.call(service, "mainAPI", "getPayPalRTBAInfo", this);
                    return;
                }
            } else {
                MessageToaster.create(R.style.mytoast_error, getActivity(), "Payment Process Cancelled").show();
                analyticsTracker.trackPaymentFailed("Proceso de Pago Cancelado");
                analyticsTracker.trackError("Proceso de Pago Cancelado", "Métodos de Pago");
            }
        }
    }

    /**
     * Inflates the layout without a parent and checks every expected child id before building
     * PaymentBinding. Each lookup stores its id first, so breaking out of missingId leaves id
     * naming the first missing view, and Checks.fail reports that view's resource name. Views that
     * are only checked must exist but are not kept in the binding.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_method, null, false);
        int id;
        // Every required view must be present; otherwise the missing id is reported below
        missingId:
        {
            id = R.id.Cl_button;
            if ((ConstraintLayout) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.Rl_privacy;
            if ((RelativeLayout) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.Rl_terms;
            if ((RelativeLayout) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.btnAddGiftCard;
            Button btnAddGiftCard = (Button) ViewFinder.findChildViewById(view, id);
            if (btnAddGiftCard == null) break missingId;
            id = R.id.btnAddress;
            if ((Button) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.btnPay;
            Button btnPay = (Button) ViewFinder.findChildViewById(view, id);
            if (btnPay == null) break missingId;
            id = R.id.btnaddmoreRT;
            Button btnAddMoreRT = (Button) ViewFinder.findChildViewById(view, id);
            if (btnAddMoreRT == null) break missingId;
            id = R.id.buttonAmex;
            ImageView buttonAmex = (ImageView) ViewFinder.findChildViewById(view, id);
            if (buttonAmex == null) break missingId;
            id = R.id.buttonAmex_fake;
            ImageView buttonAmexFake = (ImageView) ViewFinder.findChildViewById(view, id);
            if (buttonAmexFake == null) break missingId;
            id = R.id.buttonMasterCard;
            ImageView buttonMasterCard = (ImageView) ViewFinder.findChildViewById(view, id);
            if (buttonMasterCard == null) break missingId;
            id = R.id.buttonMasterCard_fake;
            ImageView buttonMasterCardFake = (ImageView) ViewFinder.findChildViewById(view, id);
            if (buttonMasterCardFake == null) break missingId;
            id = R.id.buttonMasterCard_fake_2;
            ImageView buttonMasterCardFake2 = (ImageView) ViewFinder.findChildViewById(view, id);
            if (buttonMasterCardFake2 == null) break missingId;
            id = R.id.buttonValeCard;
            if ((ImageView) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.buttonValeCard_1;
            if ((ImageView) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.buttonValecard;
            if ((ImageView) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.buttonVisa;
            ImageView buttonVisa = (ImageView) ViewFinder.findChildViewById(view, id);
            if (buttonVisa == null) break missingId;
            id = R.id.buttonVisaDebito;
            ImageView buttonVisaDebito = (ImageView) ViewFinder.findChildViewById(view, id);
            if (buttonVisaDebito == null) break missingId;
            id = R.id.buttonVisa_fake;
            ImageView buttonVisaFake = (ImageView) ViewFinder.findChildViewById(view, id);
            if (buttonVisaFake == null) break missingId;
            id = R.id.buttonVisa_fake_2;
            ImageView buttonVisaFake2 = (ImageView) ViewFinder.findChildViewById(view, id);
            if (buttonVisaFake2 == null) break missingId;
            id = R.id.cardView2;
            if ((CardView) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.cardView3;
            if ((CardView) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.cb_privacy;
            CheckBox cbPrivacy = (CheckBox) ViewFinder.findChildViewById(view, id);
            if (cbPrivacy == null) break missingId;
            id = R.id.cb_Terms;
            CheckBox cbTerms = (CheckBox) ViewFinder.findChildViewById(view, id);
            if (cbTerms == null) break missingId;
            id = R.id.checkBox2;
            if ((CheckBox) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.clAddress;
            if ((CardView) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.clDeatilBag;
            if ((CardView) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.clPaymentMethod;
            ConstraintLayout clPaymentMethod = (ConstraintLayout) ViewFinder.findChildViewById(view, id);
            if (clPaymentMethod == null) break missingId;
            id = R.id.constraintLayout6;
            if ((ConstraintLayout) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.constraintLayout7;
            if ((ConstraintLayout) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.cvKueskiPay;
            CardView cvKueskiPay = (CardView) ViewFinder.findChildViewById(view, id);
            if (cvKueskiPay == null) break missingId;
            id = R.id.cvOxxoPay;
            CardView cvOxxoPay = (CardView) ViewFinder.findChildViewById(view, id);
            if (cvOxxoPay == null) break missingId;
            id = R.id.cvPaypal;
            CardView cvPaypal = (CardView) ViewFinder.findChildViewById(view, id);
            if (cvPaypal == null) break missingId;
            id = R.id.cvPaypalRT;
            CardView cvPaypalRT = (CardView) ViewFinder.findChildViewById(view, id);
            if (cvPaypalRT == null) break missingId;
            id = R.id.cvSpinPay;
            CardView cvSpinPay = (CardView) ViewFinder.findChildViewById(view, id);
            if (cvSpinPay == null) break missingId;
            id = R.id.cvTarjeta;
            CardView cvTarjeta = (CardView) ViewFinder.findChildViewById(view, id);
            if (cvTarjeta == null) break missingId;
            id = R.id.cvTarjetaDebito;
            CardView cvTarjetaDebito = (CardView) ViewFinder.findChildViewById(view, id);
            if (cvTarjetaDebito == null) break missingId;
            id = R.id.deployGiftCard;
            if ((LinearLayout) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.descuentoEmpleado;
            TextView descuentoEmpleado = (TextView) ViewFinder.findChildViewById(view, id);
            if (descuentoEmpleado == null) break missingId;
            id = R.id.edtCP;
            if ((TextInputEditText) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.edtCity;
            if ((TextInputEditText) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.edtGiftCard;
            TextInputEditText edtGiftCard = (TextInputEditText) ViewFinder.findChildViewById(view, id);
            if (edtGiftCard == null) break missingId;
            id = R.id.edtLastNameAddress;
            if ((TextInputEditText) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.edtMiddleNameAddress;
            if ((TextInputEditText) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.edtStreet;
            if ((TextInputEditText) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.giftCardPayment;
            CardView giftCardPayment = (CardView) ViewFinder.findChildViewById(view, id);
            if (giftCardPayment == null) break missingId;
            id = R.id.guideline2;
            if ((Guideline) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.ic_deploy;
            ImageView icDeploy = (ImageView) ViewFinder.findChildViewById(view, id);
            if (icDeploy == null) break missingId;
            id = R.id.imageView15;
            if ((ImageView) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.imageView16;
            if ((ImageView) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.imageView17;
            if ((ImageView) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.imageView18;
            if ((ImageView) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.imageView20;
            if ((ImageView) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.imageView21;
            if ((ImageView) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.imageView230;
            if ((ImageView) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.imageView25;
            if ((ImageView) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.imageView26;
            if ((ImageView) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.imageView27;
            if ((ImageView) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.imageView28;
            if ((ImageView) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.imageView29;
            if ((ImageView) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.imageView31;
            if ((ImageView) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.imageView32;
            if ((ImageView) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.imageView33;
            if ((ImageView) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.imgKueskiPay;
            if ((ImageView) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.iv_close_check_out;
            ImageView ivCloseCheckOut = (ImageView) ViewFinder.findChildViewById(view, id);
            if (ivCloseCheckOut == null) break missingId;
            id = R.id.linearLayout;
            if ((LinearLayout) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.llCb_privacy;
            if ((LinearLayout) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.llCb_terms;
            if ((LinearLayout) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.ll_close;
            if ((LinearLayout) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.ll_enter_number_gift_card;
            LinearLayout llEnterNumberGiftCard = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (llEnterNumberGiftCard == null) break missingId;
            id = R.id.ll_images;
            if ((ConstraintLayout) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.progress;
            SpinKitView progress = (SpinKitView) ViewFinder.findChildViewById(view, id);
            if (progress == null) break missingId;
            id = R.id.rvBAOptions;
            RecyclerView rvBAOptions = (RecyclerView) ViewFinder.findChildViewById(view, id);
            if (rvBAOptions == null) break missingId;
            id = R.id.text_edit_card_number;
            TextInputEditText textEditCardNumber = (TextInputEditText) ViewFinder.findChildViewById(view, id);
            if (textEditCardNumber == null) break missingId;
            id = R.id.text_edit_cvv;
            TextInputEditText textEditCvv = (TextInputEditText) ViewFinder.findChildViewById(view, id);
            if (textEditCvv == null) break missingId;
            id = R.id.text_edit_expiration_date;
            TextInputEditText textEditExpirationDate = (TextInputEditText) ViewFinder.findChildViewById(view, id);
            if (textEditExpirationDate == null) break missingId;
            id = R.id.text_edit_holder_name;
            TextInputEditText textEditHolderName = (TextInputEditText) ViewFinder.findChildViewById(view, id);
            if (textEditHolderName == null) break missingId;
            id = R.id.textEnvio;
            TextView textEnvio = (TextView) ViewFinder.findChildViewById(view, id);
            if (textEnvio == null) break missingId;
            id = R.id.textErrorPrivacy;
            if ((TextView) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.textErrorTerms;
            if ((TextView) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.textGiftCard;
            TextView textGiftCard = (TextView) ViewFinder.findChildViewById(view, id);
            if (textGiftCard == null) break missingId;
            id = R.id.textInputLayout;
            if ((TextInputLayout) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.textInputLayout2;
            if ((TextInputLayout) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.textInputLayout4;
            TextInputLayout textInputLayout4 = (TextInputLayout) ViewFinder.findChildViewById(view, id);
            if (textInputLayout4 == null) break missingId;
            id = R.id.textInputLayout5;
            if ((TextInputLayout) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.textInputLayout6;
            if ((TextInputLayout) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.textInputLayout7;
            if ((TextInputLayout) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.textInputLayoutGC;
            if ((TextInputLayout) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.text_input_layout_payment_selector;
            if ((TextInputLayout) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.textView11;
            if ((TextView) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.textView12;
            if ((TextView) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.textView13;
            if ((TextView) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.textView15;
            if ((TextView) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.textView16;
            TextView textView16 = (TextView) ViewFinder.findChildViewById(view, id);
            if (textView16 == null) break missingId;
            id = R.id.textView18;
            TextView textView18 = (TextView) ViewFinder.findChildViewById(view, id);
            if (textView18 == null) break missingId;
            id = R.id.textView20;
            if ((TextView) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.textView26;
            if ((ImageView) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.textView26RT;
            if ((ImageView) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.textView27;
            if ((TextView) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.textView31;
            TextView textView31 = (TextView) ViewFinder.findChildViewById(view, id);
            if (textView31 == null) break missingId;
            id = R.id.textView32;
            TextView textView32 = (TextView) ViewFinder.findChildViewById(view, id);
            if (textView32 == null) break missingId;
            id = R.id.textView6;
            if ((TextView) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.textView70;
            if ((ImageView) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.textView70Spin;
            if ((ImageView) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.textView80;
            ImageView textView80 = (ImageView) ViewFinder.findChildViewById(view, id);
            if (textView80 == null) break missingId;
            id = R.id.textView9;
            if ((TextView) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.textView90;
            if ((ImageView) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.text_view_payment_selector;
            AutoCompleteTextView textViewPaymentSelector = (AutoCompleteTextView) ViewFinder.findChildViewById(view, id);
            if (textViewPaymentSelector == null) break missingId;
            id = R.id.textinput_4;
            TextInputLayout textinput4 = (TextInputLayout) ViewFinder.findChildViewById(view, id);
            if (textinput4 == null) break missingId;
            id = R.id.textinput_4_autocomplete;
            InstantAutoComplete textinput4Autocomplete = (InstantAutoComplete) ViewFinder.findChildViewById(view, id);
            if (textinput4Autocomplete == null) break missingId;
            id = R.id.textinput_8;
            if ((TextInputLayout) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.textinput_8_autocomplete;
            AutoCompleteTextView textinput8Autocomplete = (AutoCompleteTextView) ViewFinder.findChildViewById(view, id);
            if (textinput8Autocomplete == null) break missingId;
            id = R.id.textinputlayoutName;
            if ((TextInputLayout) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.txtAddressPaymentMethod;
            TextView txtAddressPaymentMethod = (TextView) ViewFinder.findChildViewById(view, id);
            if (txtAddressPaymentMethod == null) break missingId;
            id = R.id.txtBagDetail;
            TextView txtBagDetail = (TextView) ViewFinder.findChildViewById(view, id);
            if (txtBagDetail == null) break missingId;
            id = R.id.txtEmailPaymentMethod;
            TextView txtEmailPaymentMethod = (TextView) ViewFinder.findChildViewById(view, id);
            if (txtEmailPaymentMethod == null) break missingId;
            id = R.id.txtNameAddress;
            if ((TextInputEditText) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.txtNamePaymentMethod;
            TextView txtNamePaymentMethod = (TextView) ViewFinder.findChildViewById(view, id);
            if (txtNamePaymentMethod == null) break missingId;
            id = R.id.txtPrivacy;
            TextView txtPrivacy = (TextView) ViewFinder.findChildViewById(view, id);
            if (txtPrivacy == null) break missingId;
            id = R.id.txtTarj;
            TextView txtTarj = (TextView) ViewFinder.findChildViewById(view, id);
            if (txtTarj == null) break missingId;
            id = R.id.txtTerms;
            TextView txtTerms = (TextView) ViewFinder.findChildViewById(view, id);
            if (txtTerms == null) break missingId;
            id = R.id.txtTitleCard;
            if ((TextView) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.txtTypeKueskiPay;
            TextView txtTypeKueskiPay = (TextView) ViewFinder.findChildViewById(view, id);
            if (txtTypeKueskiPay == null) break missingId;
            id = R.id.txtTypeOxxoPay;
            TextView txtTypeOxxoPay = (TextView) ViewFinder.findChildViewById(view, id);
            if (txtTypeOxxoPay == null) break missingId;
            id = R.id.txtTypePayPal;
            TextView txtTypePayPal = (TextView) ViewFinder.findChildViewById(view, id);
            if (txtTypePayPal == null) break missingId;
            id = R.id.txtTypePayPalRT;
            TextView txtTypePayPalRT = (TextView) ViewFinder.findChildViewById(view, id);
            if (txtTypePayPalRT == null) break missingId;
            id = R.id.txtTypeSpinPay;
            TextView txtTypeSpinPay = (TextView) ViewFinder.findChildViewById(view, id);
            if (txtTypeSpinPay == null) break missingId;
            id = R.id.txtTypeTarjeta;
            TextView txtTypeTarjeta = (TextView) ViewFinder.findChildViewById(view, id);
            if (txtTypeTarjeta == null) break missingId;
            id = R.id.txtTypeTarjetaDebito;
            TextView txtTypeTarjetaDebito = (TextView) ViewFinder.findChildViewById(view, id);
            if (txtTypeTarjetaDebito == null) break missingId;
            id = R.id.view3;
            View view3 = ViewFinder.findChildViewById(view, id);
            if (view3 == null) break missingId;
            id = R.id.view4;
            View view4 = ViewFinder.findChildViewById(view, id);
            if (view4 == null) break missingId;
            id = R.id.view6;
            View view6 = ViewFinder.findChildViewById(view, id);
            if (view6 == null) break missingId;

            // The root is cast to NestedScrollView, so the layout's root must be one. The
            // arguments must follow PaymentBinding's constructor order: many of them share a type,
            // so a swap would still compile but wire the wrong view.
            binding = new PaymentBinding((NestedScrollView) view, btnAddGiftCard,
                    btnPay, btnAddMoreRT, buttonAmex, buttonAmexFake, buttonMasterCard,
                    buttonMasterCardFake, buttonMasterCardFake2, buttonVisa, buttonVisaDebito, buttonVisaFake,
                    buttonVisaFake2, cbPrivacy, cbTerms, clPaymentMethod, cvKueskiPay,
                    cvOxxoPay, cvPaypal, cvPaypalRT, cvSpinPay, cvTarjeta,
                    cvTarjetaDebito, descuentoEmpleado, edtGiftCard, giftCardPayment, icDeploy,
                    ivCloseCheckOut, llEnterNumberGiftCard, progress, rvBAOptions, textEditCardNumber,
                    textEditCvv, textEditExpirationDate, textEditHolderName, textEnvio, textGiftCard,
                    textInputLayout4, textView16, textView18, textView31, textView32,
                    textView80, textViewPaymentSelector, textinput4, textinput4Autocomplete,
                    textinput8Autocomplete, txtAddressPaymentMethod, txtBagDetail, txtEmailPaymentMethod, txtNamePaymentMethod,
                    txtPrivacy, txtTarj, txtTerms, txtTypeKueskiPay, txtTypeOxxoPay,
                    txtTypePayPal, txtTypePayPalRT, txtTypeSpinPay, txtTypeTarjeta, txtTypeTarjetaDebito,
                    view3, view4, view6);
            return binding.root;
        }
        // Reached only by breaking out of missingId, after which the method returns null.
        Checks.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    /**
     * Applies a payment method chosen by name. It shows saved agreements for "PayPalRTApps", looks
     * the name up in paymentOptions, highlights the matching brand button, toggles the card form,
     * and sends the choice with updatePaymentData. The "updateClientPaymentData" reply republishes
     * the order through observerRegistry. If no option has ever been selected and the name matches
     * nothing, only an error toast appears.
     */
    public final void selectPaymentMethod(String name) {

        // 16 is the payment system kept for names containing "Vale". Every other method sends its
        // own id or the Visa or Mastercard override.
        Integer paymentSystem = 16;
        Integer installments = 1;

        // The agreement list appears for "PAYPALRTAPPS" in any letter case, and only when
        // baAccounts is non-empty; any other choice hides it.
        if (name.toUpperCase().equals("PAYPALRTAPPS")) {
            if (baAccounts.size() > 0) {
                binding.btnAddMoreRT.setVisibility(View.VISIBLE);
                binding.rvBAOptions.setVisibility(View.VISIBLE);
            } else {
                binding.btnAddMoreRT.setVisibility(View.GONE);
                binding.rvBAOptions.setVisibility(View.GONE);
            }
        } else {
            binding.btnAddMoreRT.setVisibility(View.GONE);
            binding.rvBAOptions.setVisibility(View.GONE);
        }

        // When several options share a name the last one wins, and no match keeps the earlier
        // selection.
        for (PaymentMethod ps : (ArrayList<PaymentMethod>) paymentOptions) {
            if (name.equals(ps.getName())) {
                selectedPaymentOption = ps;
            }
        }

        // "GiftCard" replaces any earlier choice with a freshly initialised method and records it
        // as giftCardOption for a later split payment.
        if (name.equals("GiftCard")) {
            selectedPaymentOption = new PaymentMethod();
            selectedPaymentOption.initCard();
            selectedPaymentOption.initInstallments();
            selectedPaymentOption.initDisplay();
            selectedPaymentOption.initSelection();
            giftCardOption = selectedPaymentOption;
        }

        if (selectedPaymentOption != null) {

            // Only the chosen brand button gets the stroked white background, and the others go
            // back to backgroundColor. "Visa" highlights the debit or the credit button depending
            // on isDebitCard. Names without a case, such as "OXXO", reset all four buttons.
            switch (selectedPaymentOption.getName()) {
                case "Mastercard Debit":
                    ImageLoader.applyBackground(this, R.drawable.button_white_with_stroke_without_lifth, null, binding.buttonMasterCard);
                    ImageLoader.applyBackground(this, R.color.backgroundColor, null, binding.buttonAmex);
                    ImageLoader.applyBackground(this, R.color.backgroundColor, null, binding.buttonVisaDebito);
                    ImageLoader.applyBackground(this, R.color.backgroundColor, null, binding.buttonVisa);
                    break;

                case "American Express":
                    ImageLoader.applyBackground(this, R.drawable.button_white_with_stroke_without_lifth, null, binding.buttonAmex);
                    ImageLoader.applyBackground(this, R.color.backgroundColor, null, binding.buttonMasterCard);
                    ImageLoader.applyBackground(this, R.color.backgroundColor, null, binding.buttonVisaDebito);
                    ImageLoader.applyBackground(this, R.color.backgroundColor, null, binding.buttonVisa);
                    break;

                case "Mastercard":
                    ImageLoader.applyBackground(this, R.drawable.button_white_with_stroke_without_lifth, null, binding.buttonMasterCard);
                    ImageLoader.applyBackground(this, R.color.backgroundColor, null, binding.buttonAmex);
                    ImageLoader.applyBackground(this, R.color.backgroundColor, null, binding.buttonVisaDebito);
                    ImageLoader.applyBackground(this, R.color.backgroundColor, null, binding.buttonVisa);
                    break;

                case "Visa":
                    if (isDebitCard == true) {
                        ImageLoader.applyBackground(this, R.drawable.button_white_with_stroke_without_lifth, null, binding.buttonVisaDebito);
                        ImageLoader.applyBackground(this, R.color.backgroundColor, null, binding.buttonVisa);
                    } else {
                        ImageLoader.applyBackground(this, R.drawable.button_white_with_stroke_without_lifth, null, binding.buttonVisa);
                        ImageLoader.applyBackground(this, R.color.backgroundColor, null, binding.buttonVisaDebito);
                    }
                    ImageLoader.applyBackground(this, R.color.backgroundColor, null, binding.buttonMasterCard);
                    ImageLoader.applyBackground(this, R.color.backgroundColor, null, binding.buttonAmex);
                    break;

                case "Visa Electron":
                    ImageLoader.applyBackground(this, R.drawable.button_white_with_stroke_without_lifth, null, binding.buttonVisaDebito);
                    ImageLoader.applyBackground(this, R.color.backgroundColor, null, binding.buttonAmex);
                    ImageLoader.applyBackground(this, R.color.backgroundColor, null, binding.buttonMasterCard);
                    ImageLoader.applyBackground(this, R.color.backgroundColor, null, binding.buttonVisa);
                    break;
                default:
                    ImageLoader.applyBackground(this, R.color.backgroundColor, null, binding.buttonMasterCard);
                    ImageLoader.applyBackground(this, R.color.backgroundColor, null, binding.buttonAmex);
                    ImageLoader.applyBackground(this, R.color.backgroundColor, null, binding.buttonVisaDebito);
                    ImageLoader.applyBackground(this, R.color.backgroundColor, null, binding.buttonVisa);
                    break;
            }

            if (selectedPaymentOption != null) {
                // && binds tighter than ||. The card form is hidden when the group is neither
                // credit nor debit card, or when the name equals the text_gift_card or
                // text_Kueski_Pay string whatever its group; otherwise the form is shown.
                if (!selectedPaymentOption.getPaymentGroup().equals("creditCardPaymentGroup") && (!selectedPaymentOption.getPaymentGroup().equals("debitCardPaymentGroup")) || name.equals(getString(R.string.text_gift_card)) || name.equals(getString(R.string.text_Kueski_Pay))) {
                    binding.clPaymentMethod.setVisibility(View.GONE);
                } else {
                    binding.clPaymentMethod.setVisibility(View.VISIBLE);
                }
            }

            KeyComparator defaultOrder = JsonBody.DEFAULT_ORDER;
            JsonBody data = new JsonBody(false);

            JsonArrayBuilder paymentData = new JsonArrayBuilder();

            JsonObjectBuilder jsonObjectBuilder = new JsonObjectBuilder();

            jsonObjectBuilder.putString("accountId", null);
            jsonObjectBuilder.putString("bin", null);
            if (selectedInstallment != null) {
                jsonObjectBuilder.putNumber("installments", selectedInstallment.getInstallments());
            } else {
                jsonObjectBuilder.putNumber("installments", installments);
            }

            // Same override as in setupPaymentOptions, applied in order: "Visa" gives 2, then
            // "Mastercard" gives 4. A name containing "Vale" keeps 16 whatever its id.
            Integer paymentSystemId = selectedPaymentOption.getId();

            if (selectedPaymentOption.getName().contains("Visa")) {
                paymentSystemId = 2;
            }

            if (selectedPaymentOption.getName().contains("Mastercard")) {
                paymentSystemId = 4;
            }

            // Vale keeps the default payment system
            if (!selectedPaymentOption.getName().contains("Vale")) {
                paymentSystem = paymentSystemId;
            }

            jsonObjectBuilder.putNumber("paymentSystem", paymentSystem);
            jsonObjectBuilder.putNumber("value", totalAmount);
            jsonObjectBuilder.putNumber("referenceValue", totalAmount);
            paymentData.add(jsonObjectBuilder);

            data.put("payments", paymentData);

            Activity context = getActivity();

            // The spinner is shown and the window stops taking touches before the request goes
            // out. A failure to set the flag, for example when there is no activity, is ignored.
            View loadingView = progressView;
            if (loadingView != null) {
                loadingView.setVisibility(View.VISIBLE);
            }
            try {
                context.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            } catch (Exception ignored) {
            }

            GiftCardRequest giftCardRequestInfo = new GiftCardRequest();
            PaymentEntry paymentEntry;

            // The entry carries the chosen plan's installment count, or 1, with totalAmount as
            // each of its three amounts and an empty GiftCardRequest.
            if (selectedInstallment != null) {
                jsonObjectBuilder.putNumber("installments", selectedInstallment.getInstallments());
                paymentEntry = new PaymentEntry(paymentSystem, selectedInstallment.getInstallments(), totalAmount, totalAmount, totalAmount, giftCardRequestInfo);
            } else {
                paymentEntry = new PaymentEntry(paymentSystem, installments, totalAmount, totalAmount, totalAmount, giftCardRequestInfo);
            }

            List<PaymentEntry> paymentEntries = new ArrayList<>();
            paymentEntries.clear();
            paymentEntries.add(paymentEntry);

            PaymentsHolder request = new PaymentsHolder(paymentEntries);

            API service = (API) ApiClient.getInstance().second;

            SessionManager2 sessionManager = session;

            // The call targets the order identified by orderId, with "cyvabex" as the fixed path
            // argument, and replies under "updateClientPaymentData".
            ApiCall<AccountResponse> updateClientPaymentData = service.updatePaymentData(sessionManager.apiVersion, sessionManager.loginType, "cyvabex", orderId, request);

            getContext();
            ApiCaller.call(updateClientPaymentData, "mainAPI", "updateClientPaymentData", this);
            return;
        }

        if (getActivity() != null) {
            MessageToaster.create(R.style.mytoast_error, getActivity(), "Seleccione un método de pago distinto.").show();
        }
    }

    /**
     * Starts a financing lookup for a saved billing-agreement account. It marks the RT flow
     * active, uses the account id as both baToken and the agreement id, clears old options, and
     * posts the order value divided by 100 as a string (259900 becomes "2599.0"). The
     * "calculatedFinancingOptions" reply stores the new options and, if payment was waiting,
     * clicks btnPay again.
     */
    public final void calculateFinancingOptions(PaymentDetails paypalAccount) {

        paypalRTActive = true;
        hasBAAccount = true;
        baToken = paypalAccount.getId();
        selectedPayPalAccount = paypalAccount;
        financingOptions.clear();

        MyTools.showLoading(getActivity(), progressView);
        String val = String.valueOf(order.getValue().doubleValue() / 100.0d);
        PriceValue price = new PriceValue(val.toString());
        BillingAgreement billingAgreement = new BillingAgreement(selectedPayPalAccount.getId());
        FinancingRequest financingRequest = new FinancingRequest(billingAgreement);
        FinancingOptionsRequest request = new FinancingOptionsRequest(financingRequest, price);

        ApiCall<ApiResponse3> service = ((API) ApiClient.getInstance().second).getFinancingOptions(session.loginType, request);
        getContext();
        ApiCaller.call(service, "mainAPI", "calculatedFinancingOptions", this);
    }

    /**
     * Transport-level failures hide the loader and show the error text; an exception while showing
     * the toast is ignored. No flags change here, so the one-shot guards stay set until onResume.
     */
    @Override
    public final void failure(String endpoint, String tag, String error) {

        MyTools.hideLoading(getActivity(), progressView);

        if (getActivity() != null) {
            try {
                MessageToaster.create(R.style.mytoast_error, getActivity(), error).show();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Server error replies, dispatched by tag, with the loader hidden first in every case. Some
     * tags carry the next step rather than just a failure. For "PaymentAuthorizationRequest" the
     * error handles the Kueski and PayPal redirects and starts the Spin checkout.
     * "PaymentAuthorizationRequestRT" opens the installment sheet just as its success does. With
     * no activity, nothing beyond hiding the loader happens.
     */
    @Override
    public final void error(String endpoint, String tag, Object object, String message) {

        ApiResponse apiResponse = (ApiResponse) object;

        MyTools.hideLoading(getActivity(), progressView);

        if (getActivity() != null) {
            switch (tag) {
                case "getBAToken":

                    // A failed agreement lookup clears the agreement state and the financing
                    // options, so the PayPalRTApps path will later ask for a new agreement.
                    hasBAAccount = false;
                    baToken = "";
                    selectedPayPalAccount = null;
                    paypalRTActive = false;
                    financingOptions.clear();
                    break;

                case "GenerateTransactionForOrder":

                    MessageToaster.create(R.style.mytoast_error, getActivity(), "Error").show();
                    analyticsTracker.trackError(message, "Método de Pago");
                    analyticsTracker.trackPaymentFailed("Visa");
                    return;

                case "PaymentAuthorizationRequestRT":

                    // For methods other than "PayPalRTApps", a non-empty message in the
                    // ErrorEnvelope result is shown as a toast. Analytics receive messages over 80
                    // characters cut to 75: a 90-character message sends its first 75 characters,
                    // while a 78-character one sends all 78.
                    if (!selectedPaymentOption.getName().equals("PayPalRTApps")) {
                        try {
                            ErrorEnvelope errorEnvelopeResponse = (ErrorEnvelope) new a().b(message, new ResponseType<>(ErrorEnvelope.class));

                            if (errorEnvelopeResponse != null && errorEnvelopeResponse.getError() != null && !errorEnvelopeResponse.getError().getMessage().isEmpty()) {

                                MessageToaster.create(R.style.mytoast_error, getActivity(), errorEnvelopeResponse.getError().getMessage()).show();

                                int errorLength = errorEnvelopeResponse.getError().getMessage().length();
                                if (errorLength > 80) {
                                    analyticsTracker.trackPaymentFailed(errorEnvelopeResponse.getError().getMessage().substring(0, 75));
                                    analyticsTracker.trackError(errorEnvelopeResponse.getError().getMessage().substring(0, 75), "Métodos de Pago");
                                } else {
                                    analyticsTracker.trackPaymentFailed(errorEnvelopeResponse.getError().getMessage());
                                    analyticsTracker.trackError(errorEnvelopeResponse.getError().getMessage(), "Métodos de Pago");
                                }
                            }
                        } catch (Exception ex) {
                            ex.toString();
                        }
                        break;
                    }

                    // For "PayPalRTApps" the installment sheet opens with the stored
                    // financingOptions, passed both in the constructor and under
                    // "financingOptionsPayPalRT" in its arguments.
                    try {
                        Bundle bundle = new Bundle();

                        MyTools.hideLoading(getActivity(), progressView);

                        bundle.putSerializable("financingOptionsPayPalRT", financingOptions);
                        SelectMSIPayPalRT selectMSIFlow = new SelectMSIPayPalRT(financingOptions);

                        selectMSIFlow.setArguments(bundle);

                        selectMSIFlow.show(getActivity().getSupportFragmentManager(), "SelectMSIPayPalRT");

                    } catch (Exception ex) {
                        ex.toString();
                    }
                    break;

                case "PaymentAuthorizationRequest":

                    // The selected method decides what the authorization error means, so
                    // selectedPaymentOption must be set before requestPaymentAuthorization is
                    // called.
                    switch (selectedPaymentOption.getName()) {
                        case "KUESKI":
                            try {
                                SpinResponse result = (SpinResponse) new a().b(message, new ResponseType<>(SpinResponse.class));

                                // Opens KueskiPayPaymentActivity with the first option's URL, only
                                // once per resume. Its result comes back under
                                // EXTERNAL_PAYPAL_CODE.
                                if (result != null && !result.getOptions().isEmpty() && ((SpinResponse.Option) result.getOptions().get(0)).getUrl() != null && !kueskiRedirected) {
                                    kueskiRedirected = true;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", ((SpinResponse.Option) result.getOptions().get(0)).getUrl());

                                    Intent intentKueski = new Intent(getActivity(), KueskiPayPaymentActivity.class);
                                    intentKueski.putExtras(bundle);
                                    startActivityForResult(intentKueski, EXTERNAL_PAYPAL_CODE);
                                }
                            } catch (Exception ex) {
                                ex.toString();
                            }

                            break;

                        case "PayPal":

                            try {
                                SpinResponse result = (SpinResponse) new a().b(message, new ResponseType<>(SpinResponse.class));

                                // Opens PaypalPaymentActivity in non-RT mode with the first
                                // option's URL, only once per resume. If reading the result fails,
                                // the user gets the generic "could not complete the order" toast.
                                if (result != null && !result.getOptions().isEmpty() && ((SpinResponse.Option) result.getOptions().get(0)).getUrl() != null && !paypalRedirected) {
                                    paypalRedirected = true;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", ((SpinResponse.Option) result.getOptions().get(0)).getUrl());
                                    bundle.putBoolean("isPayPalRT", false);

                                    Intent intentPayPal = new Intent(getActivity(), PaypalPaymentActivity.class);
                                    intentPayPal.putExtras(bundle);
                                    startActivityForResult(intentPayPal, EXTERNAL_PAYPAL_CODE);
                                }
                            } catch (Exception ex) {
                                ex.toString();
                                MessageToaster.create(R.style.mytoast_error, getActivity(), "No se pudo completar la orden, valida tu información de pago.").show();
                            }

                            break;

                        case "PayPalRTApps":

                            try {
                                SpinResponse result = (SpinResponse) new a().b(message, new ResponseType<>(SpinResponse.class));

                                // Acts only while the RT flow is not active. With saved agreements
                                // but none chosen, the user is asked to pick an account. With no
                                // agreement, payPalRTPending is set and a new token is requested,
                                // so a later calculatedFinancingOptions success clicks btnPay
                                // again.
                                if (result != null && !result.getActions().isEmpty() && ((SpinResponse.Action) result.getActions().get(0)).getUrl() != null) {

                                    SpinResponse.Details resultResponse = (SpinResponse.Details) new a().b(((SpinResponse.Action) result.getActions().get(0)).getUrl(), new ResponseType<>(SpinResponse.Details.class));

                                    if (!paypalRTActive) {
                                        if (hasBAAccount) {
                                            if (selectedPayPalAccount == null) {
                                                MessageToaster.create(R.style.mytoast_error, getActivity(), "Selecciona una cuenta de PayPal para continuar con el pago").show();
                                            }
                                        } else {
                                            payPalRTPending = true;
                                            requestBAToken();
                                        }
                                    }
                                }
                            } catch (Exception ex) {
                                ex.toString();
                            }

                            break;

                        case "Spin MX":

                            try {
                                // An HTTP 500 ends with an invalid-payment toast and analytics.
                                // Any other status starts the OXXO and Spin checkout once per
                                // resume for transactionKey, and its "callOxxoSpinMX" success
                                // opens CheckoutFinishActivity.
                                if (apiResponse.httpResponse.statusCode == 500) {

                                    MessageToaster.create(R.style.mytoast_error, getActivity(), "No se pudo completar la orden, valida tu información de pago.").show();

                                    analyticsTracker.trackError("Pago Invalido", "Métodos de Pago");
                                    analyticsTracker.trackPaymentFailed("Pago Inválido");
                                    break;
                                }
                                if (!oxxoRequested) {
                                    oxxoRequested = true;
                                    MyTools.showLoading(getActivity(), progressView);
                                    ApiCall<SpinResponse> service2 = ((API) ApiClient.getInstance().second).getOxxoSpinCheckout(session.loginType, transactionKey);
                                    getContext();
                                    ApiCaller.call(service2, "mainAPI", "callOxxoSpinMX", this);
                                }
                            } catch (Exception ex) {
                                ex.toString();
                            }

                            break;

                        default:

                            try {

                                // Other methods show a non-empty ErrorEnvelope message, with the
                                // same 80 and 75 character limit for analytics as above.
                                ErrorEnvelope errorEnvelopeResponse = (ErrorEnvelope) new a().b(message, new ResponseType<>(ErrorEnvelope.class));

                                if (errorEnvelopeResponse != null && errorEnvelopeResponse.getError() != null && !errorEnvelopeResponse.getError().getMessage().isEmpty()) {

                                    MessageToaster.create(R.style.mytoast_error, getActivity(), errorEnvelopeResponse.getError().getMessage()).show();

                                    int errorLength = errorEnvelopeResponse.getError().getMessage().length();
                                    if (errorLength > 80) {
                                        analyticsTracker.trackPaymentFailed(errorEnvelopeResponse.getError().getMessage().substring(0, 75));
                                        analyticsTracker.trackError(errorEnvelopeResponse.getError().getMessage().substring(0, 75), "Métodos de Pago");
                                    } else {
                                        analyticsTracker.trackPaymentFailed(errorEnvelopeResponse.getError().getMessage());
                                        analyticsTracker.trackError(errorEnvelopeResponse.getError().getMessage(), "Métodos de Pago");
                                    }
                                }

                            } catch (Exception ex) {
                                ex.toString();
                            }

                            break;
                    }
                    break;

                // A failed RT order shows the generic order error and logs an invalid payment.
                case "createOrderRT":

                    try {
                        MessageToaster.create(R.style.mytoast_error, getActivity(), "No se pudo completar la orden, valida tu información de pago.").show();
                        analyticsTracker.trackError("Pago Invalido", "Métodos de Pago");
                        analyticsTracker.trackPaymentFailed("Pago Inválido");
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                // Any other tag, including "updateClientPaymentData" and
                // "setPaymentDataToTransaction", shows "Invalid payment" and logs it.
                default:

                    try {
                        MessageToaster.create(R.style.mytoast_error, getActivity(), "Invalid payment").show();
                        analyticsTracker.trackError("Pago Invalido", "Métodos de Pago");
                        analyticsTracker.trackPaymentFailed("Pago Inválido");
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * Handles successful replies by tag; body is cast to the type each request was declared with.
     * Nothing happens without an activity, and unknown tags are ignored.
     */
    @Override
    public final void success(String endpoint, String tag, Object object) {
        ApiResponse apiResponse = (ApiResponse) object;

        Object body = apiResponse.body;

        if (getActivity() != null) {
            switch (tag) {

                // All three agreement replies rebuild baAccounts from scratch and reset
                // hasBAAccount, baToken and paypalRTActive before reading the body. The list and
                // add button become visible only after a save or delete. The initial "getBAToken"
                // fill leaves them hidden for selectPaymentMethod to show.
                case "deleteBAToken":
                case "saveBAToken":
                case "getBAToken":
                    binding.btnAddMoreRT.setVisibility(View.GONE);
                    binding.rvBAOptions.setVisibility(View.GONE);

                    baAccounts.clear();

                    hasBAAccount = false;
                    baToken = "";
                    paypalRTActive = false;

                    BillingAgreementsResponse baTokensResponse = (BillingAgreementsResponse) body;

                    if (baTokensResponse.isSuccess()) {
                        if (!baTokensResponse.getData().getItems().isEmpty()) {
                            hasBAAccount = true;

                            baAccounts.addAll(baTokensResponse.getData().getItems());
                            // Setting the same adapter again makes the RecyclerView rebind every
                            // row from the refilled list.
                            binding.rvBAOptions.setAdapter(baOptionsAdapter);

                            if (!tag.equals("getBAToken")) {
                                binding.btnAddMoreRT.setVisibility(View.VISIBLE);
                                binding.rvBAOptions.setVisibility(View.VISIBLE);
                            } else {
                                binding.btnAddMoreRT.setVisibility(View.GONE);
                                binding.rvBAOptions.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        binding.btnAddMoreRT.setVisibility(View.GONE);
                        binding.rvBAOptions.setVisibility(View.GONE);
                    }

                    MyTools.hideLoading(getActivity(), progressView);

                    break;

                case "setPaymentDataToTransaction":

                    // When an agreement account has already been chosen (paypalRTActive) and
                    // "PayPalRTApps" is selected, the gateway callback goes out under
                    // "PaymentAuthorizationRequestRT", whose reply opens the installment sheet.
                    if (paypalRTActive && selectedPaymentOption != null) {
                        if (selectedPaymentOption.getName().equals("PayPalRTApps")) {
                            MyTools.showLoading(getActivity(), progressView);
                            JsonObjectBuilder requestBody = new JsonObjectBuilder();
                            requestBody.putString("transactionId", transactionId);
                            requestBody.putString("softDescriptor", "storemxqa");
                            requestBody.putBoolean(Boolean.FALSE, "prepareForRecurrency");
                            API storeApi2 = (API) ApiClient.getInstance().second;
                            SessionManager2 sessionManager = session;
                            ApiCall<Object> apiCall2 = storeApi2.handleGatewayCallback(sessionManager.apiVersion, sessionManager.loginType, "vtex", transactionKey);
                            getContext();
                            ApiCaller.call(apiCall2, "mainAPI", "PaymentAuthorizationRequestRT", this);
                            return;
                        }
                    }

                    // Otherwise, for "PayPalRTApps": a saved but unchosen account prompts the user
                    // to pick one, no agreement starts a new one with payPalRTPending set, and a
                    // chosen account ends here. Every other method goes on to
                    // requestPaymentAuthorization.
                    if (selectedPaymentOption != null) {
                        if (selectedPaymentOption.getName().equals("PayPalRTApps")) {
                            if (hasBAAccount) {
                                if (selectedPayPalAccount != null) {
                                    break;
                                }
                                MessageToaster.create(R.style.mytoast_error, getActivity(), "Selecciona una cuenta de PayPal para continuar con el pago").show();
                                return;
                            }
                            payPalRTPending = true;
                            requestBAToken();
                            return;
                        }
                        requestPaymentAuthorization();
                        return;
                    }
                    MessageToaster.create(R.style.mytoast_error, getActivity(), "Selecciona un método de pago para continuar").show();
                    MyTools.hideLoading(getActivity(), progressView);
                    return;

                case "getCatalogoEstados":

                    // Every state object is kept in statesList, while the dropdown shows only the
                    // names.
                    StatesResponse states = (StatesResponse) body;

                    statesList.addAll(states.getStates());

                    List list = new ArrayList();

                    for (StatesResponse.State state : (List<StatesResponse.State>) states.getStates()) {
                        list.add(state.getName());
                    }

                    // Natural String order compares UTF-16 code units, so upper case sorts before
                    // lower case, and a name starting with "É" comes after one starting with "Y".
                    Collections.sort(list);

                    ArrayAdapter arrayAdapter = new ArrayAdapter<>(getContext(), R.layout.catalogue_item, list);
                    binding.textinput8Autocomplete.setAdapter(arrayAdapter);
                    // Input type 0 keeps the state field pick-only, with no keyboard.
                    binding.textinput8Autocomplete.setInputType(0);
                    return;

                case "callOxxoSpinMX":
                // Both a completed authorization and the Spin checkout end the flow by opening
                // CheckoutFinishActivity and finishing the host activity.
                case "PaymentAuthorizationRequest":

                    MyTools.hideLoading(getActivity(), progressView);

                    startActivity(new Intent(getActivity(), CheckoutFinishActivity.class));
                    getActivity().finish();

                    return;

                case "GenerateTransactionForOrder":
                    // Publishes the returned order through the activity's observerRegistry, where
                    // onViewCreated registered this fragment's observers, before checking its
                    // messages.
                    AccountResponse updatedOrder = (AccountResponse) body;

                    ((ResumeActivity) getActivity()).appState.observerRegistry.setValue(updatedOrder);

                    try {
                        if (updatedOrder.getMessages() != null && !updatedOrder.getMessages().isEmpty()) {

                            for (MessageData messageData : (List<MessageData>) updatedOrder.getMessages()) {

                                // The first "withoutStock" message stops the flow: the loader is
                                // hidden, a long out-of-stock toast is shown, and DelayedRunnable
                                // case 20 is posted to run 2000 ms later. Any exception while
                                // reading messages is ignored.
                                if (messageData.getCode().equals("withoutStock")) {

                                    MyTools.hideLoading(getActivity(), progressView);

                                    Context context = requireContext();
                                    MessageToaster finish = (new MessageToaster(context, "Por el momento no tenemos inventario disponible para algunos de los productos. \u200B\n" +
                                            "\n" +
                                            "Puedes probar ajustando los artículos de tu carrito.", 1, R.style.mytoast_error));
                                    finish.show();
                                    new Handler().postDelayed(new DelayedRunnable(20, this), 2000L);

                                    return;
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    }

                    break;

                case "PaymentAuthorizationRequestRT":
                    // Opens the installment sheet with whatever calculatedFinancingOptions stored
                    // last. If calculateFinancingOptions cleared the list and no reply has arrived
                    // since, that list is empty.
                    Bundle bundle = new Bundle();

                    MyTools.hideLoading(getActivity(), progressView);
                    bundle.putSerializable("financingOptionsPayPalRT", financingOptions);
                    SelectMSIPayPalRT selectMSIFlow = new SelectMSIPayPalRT(financingOptions);

                    selectMSIFlow.setArguments(bundle);

                    selectMSIFlow.show(getActivity().getSupportFragmentManager(), "SelectMSIPayPalRT");

                    return;

                case "createBAToken":

                    BATokenResponse baTokenResponse = (BATokenResponse) body;

                    Bundle bundle2 = new Bundle();
                    for (LinkItem linkItem : (ArrayList<LinkItem>) baTokenResponse.getLinks().getItems()) {

                        // For each link whose rel equals "approval_url", ignoring case, baToken
                        // becomes the response's approval URL. PaypalPaymentActivity then opens at
                        // the link's href in RT mode with fixed callback, cancel and return
                        // markers. A RESULT_OK return continues in onActivityResult under
                        // EXTERNAL_PAYPALRT_BA_CODE.
                        if (linkItem.getRel().toLowerCase().equals("approval_url")) {
                            baToken = baTokenResponse.getLinks().getApprovalUrl();
                            bundle2.putString("callbackUrl", baTokenResponse.getLinks().getApprovalUrl());
                            bundle2.putString("cancelUrl", "cancelUrl");
                            bundle2.putString("returnUrl", "paymentStatus=return");
                            bundle2.putString("url", linkItem.getHref());
                            bundle2.putBoolean("isPayPalRT", true);

                            Intent intentPayPalRT = new Intent(getActivity(), PaypalPaymentActivity.class);
                            intentPayPalRT.putExtras(bundle2);
                            startActivityForResult(intentPayPalRT, EXTERNAL_PAYPALRT_BA_CODE);
                        }
                    }

                    MyTools.hideLoading(getActivity(), progressView);

                    return;

                case "createOrderRT":

                    OrderResponse orderResponse = (OrderResponse) body;

                    MyTools.hideLoading(getActivity(), progressView);

                    startActivity(new Intent(getActivity(), CheckoutFinishActivity.class));
                    getActivity().finish();
                    return;

                case "calculatedFinancingOptions":

                    // Replaces the financing options with the reply's list. When payment was
                    // waiting, the pending flag is cleared and btnPay is clicked to resume.
                    financingOptions = ((ApiResponse3) body).getData().getOptions();

                    MyTools.hideLoading(getActivity(), progressView);

                    if (payPalRTPending) {
                        payPalRTPending = false;
                        binding.btnPay.callOnClick();
                        return;
                    }
                    break;

                case "updateClientPaymentData":

                    MyTools.hideLoading(getActivity(), progressView);

                    // Publishes the order returned after a method change to the activity's
                    // observers; no other state changes here.
                    AccountResponse newOrder = (AccountResponse) body;

                    ((ResumeActivity) getActivity()).appState.observerRegistry.setValue(newOrder);

                    return;

                case "getPayPalRTBAInfo":

                    ApiResponse2 billingAgreementResponse = (ApiResponse2) body;

                    if (billingAgreementResponse.isSuccess()) {

                        // Only an agreement whose status is "ACTIVE", in any letter case, is
                        // saved. The save sends the agreement token, the PayPal account email and
                        // the session user's email, and its "saveBAToken" reply refills and shows
                        // the agreement list.
                        if (billingAgreementResponse.getData().getStatus().toUpperCase().equals("ACTIVE")) {
                            hasBAAccount = true;

                            baToken = billingAgreementResponse.getData().getToken();
                            String email = billingAgreementResponse.getData().getAccount().getEmail().getAddress();
                            String token = baToken;

                            MyTools.showLoading(getActivity(), progressView);
                            JsonObjectBuilder data = new JsonObjectBuilder();
                            data.putString("token", token);
                            data.putString("email", email);
                            data.putString("account", session.userObject.getEmail());
                            ApiCall<BillingAgreementsResponse> service = ((API) ApiClient.getInstance().second).createBillingAgreement(session.loginType, data);
                            getContext();
                            ApiCaller.call(service, "mainAPI", "saveBAToken", this);
                        }
                    } else {
                        binding.btnAddMoreRT.setVisibility(View.GONE);
                        binding.rvBAOptions.setVisibility(View.GONE);
                    }

                    MyTools.hideLoading(getActivity(), progressView);
                    return;

                default:
                    break;
            }
        }
    }

    /**
     * Removes from the activity's observerRegistry every observer whose wrapper is attached to the
     * host activity. That covers both PaymentMethodCallback observers from onViewCreated, and also
     * any other observer registered with the same activity as owner.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (getActivity() != null) {

            if ((((ResumeActivity) getActivity()).appState != null) && (((ResumeActivity) getActivity()).appState.observerRegistry != null)) {
                ObserverRegistry registry = ((ResumeActivity) getActivity()).appState.observerRegistry;
                FragmentActivity owner = getActivity();

                ObserverRegistry.logCall("removeObservers");
                Iterator iterator = registry.observers.iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();

                    if (((ObserverWrapper) entry.getValue()).isAttachedTo(owner)) {
                        registry.removeObserver((ValueConsumer) entry.getKey());
                    }
                }
            }
        }
    }

    /**
     * Each return to the screen, such as coming back from an external payment activity, rearms the
     * one-shot redirect guards and makes the RT flow inactive, so an agreement account must be
     * chosen again. It also re-enables btnPay and hides any loader left over.
     */
    @Override
    public final void onResume() {
        super.onResume();
        paypalRedirected = false;
        paypalRTActive = false;
        kueskiRedirected = false;
        oxxoRequested = false;
        binding.btnPay.setEnabled(true);
        if (BaseActivity.activityHelper != null && getActivity() != null) {
            MyTools.hideLoading(getActivity(), progressView);
        }
    }

    /**
     * Sends the gateway callback for transactionKey under "PaymentAuthorizationRequest". Success,
     * like "callOxxoSpinMX", ends checkout, while the error branch handles the redirect for each
     * method. transactionKey must already have been set by a payment submission in
     * setupPaymentOptions.
     */
    public final void requestPaymentAuthorization() {

        MyTools.showLoading(getActivity(), progressView);
        JsonObjectBuilder requestBody = new JsonObjectBuilder();
        requestBody.putString("transactionId", transactionId);
        requestBody.putString("softDescriptor", "storemxqa");
        requestBody.putBoolean(Boolean.FALSE, "prepareForRecurrency");

        API service = (API) ApiClient.getInstance().second;
        SessionManager2 sessionManager = session;

        ApiCall<Object> service2 = service.handleGatewayCallback(sessionManager.apiVersion, sessionManager.loginType, "vtex", transactionKey);
        getContext();
        ApiCaller.call(service2, "mainAPI", "PaymentAuthorizationRequest", this);
    }

    /**
     * Requests a new billing-agreement token for the session user's email. The "createBAToken"
     * reply opens the approval page, and the loader stays visible until that reply or a failure.
     */
    public final void requestBAToken() {

        MyTools.showLoading(getActivity(), progressView);

        AgreementTokenRequest agreementTokenRequest = new AgreementTokenRequest(session.userObject.getEmail());
        ApiCall<BATokenResponse> service = ((API) ApiClient.getInstance().second).getAgreementTokens(session.loginType, agreementTokenRequest);
        getContext();
        ApiCaller.call(service, "mainAPI", "createBAToken", this);
    }
}
