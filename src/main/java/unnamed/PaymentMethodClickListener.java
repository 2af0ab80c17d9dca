/*
 * Handles clicks on the payment screen, with one listener per control and the int passed at
 * construction choosing the branch in onClick. Every branch reads and writes the fragment's view
 * binding and fields directly, so the fragment's views must already be bound. The pay branch
 * validates the checkboxes, the selected option and the card form, then builds a transaction
 * request and hands it to RequestExecutor with the fragment as callback. The last branch queries a
 * gift card balance through a MultiTypeCallback, so results of both requests arrive asynchronously
 * elsewhere.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.google.gson.Gson;
import com.cyvabex.app.Bag.PaymentMethodFragment;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.gs.R;

import java.util.List;

public final class PaymentMethodClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0 to 5 as listed, and any other value runs the gift card balance
     * lookup.
     */
    public final int action;
    public final PaymentMethodFragment fragment;

    public PaymentMethodClickListener(PaymentMethodFragment fragment2, int i) {
        this.action = i;
        this.fragment = fragment2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        OrderAttachment attachment = null;
        PaymentMethodFragment fragment2 = this.fragment;
        switch (i) {
            // Collapses the gift card section: it clears the split flag, hides the form and
            // balance, resets the arrow and shows the five regular option rows again.
            case 0:
                fragment2.isGiftCardSplit = false;
                fragment2.binding.giftCardForm.setVisibility(View.GONE);
                fragment2.binding.secondOptionRow.setVisibility(View.VISIBLE);
                fragment2.binding.fifthOptionRow.setVisibility(View.VISIBLE);
                fragment2.binding.thirdOptionRow.setVisibility(View.VISIBLE);
                fragment2.binding.fourthOptionRow.setVisibility(View.VISIBLE);
                fragment2.binding.firstOptionRow.setVisibility(View.VISIBLE);
                fragment2.binding.giftCardArrow.setRotation(0.0f);
                fragment2.binding.giftCardBalanceLayout.setVisibility(View.GONE);
                return;
            // Cases 1 to 3 behave identically, each calling the same method on the hosting
            // activity's back-pressed dispatcher.
            case 1:
                fragment2.requireActivity().getOnBackPressedDispatcher().c();
                return;
            case 2:
                fragment2.requireActivity().getOnBackPressedDispatcher().c();
                return;
            case 3:
                fragment2.requireActivity().getOnBackPressedDispatcher().c();
                return;
            // Pay action, checked in this order: privacy box, terms box, a selected option, then
            // the card form. Each failure shows a toast or a field error and stops there.
            case 4:
                if (!fragment2.binding.privacyCheckBox.isChecked()) {
                    ToastBuilder.create(R.style.mytoast_success, fragment2.getActivity(), "Es necesario aceptar el Aviso de Privacidad para continuar.").show();
                } else if (fragment2.binding.termsCheckBox.isChecked() || fragment2.getActivity() == null) {
                    // Reached when terms are checked, or when the fragment has no activity, in
                    // which case the terms toast is skipped and the checks below run instead.
                    UiHelper uiHelper = BaseActivity.uiHelper;
                    // Loading is shown and the pay button disabled before validation, so every
                    // failure path below calls hideLoading; this method never re-enables the
                    // button.
                    uiHelper.showLoading(fragment2.getActivity(), fragment2.progressView);
                    fragment2.binding.payButton.setEnabled(false);
                    PaymentOption selectedOption = fragment2.selectedPaymentOption;
                    // A missing selection, or one whose value is null, blocks payment. Because the
                    // toast needs a non-null activity, this check is skipped when there is no
                    // activity.
                    if ((selectedOption == null || selectedOption.getValue() == null) && fragment2.getActivity() != null) {
                        ToastBuilder.create(R.style.mytoast_success, fragment2.getActivity(), "Debes seleccionar un método de pago para continuar.").show();
                        uiHelper.hideLoading(fragment2.getActivity(), fragment2.progressView);
                    } else if (fragment2.binding.privacyCheckBox.isChecked() || fragment2.getActivity() == null) {
                        if (!fragment2.binding.termsCheckBox.isChecked() && fragment2.getActivity() != null) {
                            ToastBuilder.create(R.style.mytoast_success, fragment2.getActivity(), "Es necesario aceptar los términos y condiciones para continuar.").show();
                            uiHelper.hideLoading(fragment2.getActivity(), fragment2.progressView);
                        } else {
                            // The card fields are only checked while the card form is shown
                            boolean isCardFormValid = true;
                            if (fragment2.binding.cardFormLayout.getVisibility() == View.VISIBLE) {
                                // The else-if chain stops at the first invalid field, so only one
                                // error appears per click; for example, an empty holder name hides
                                // any problem with the card number.
                                if (InputValidator.isEmpty(fragment2.binding.cardHolderInput)) {
                                    fragment2.binding.cardHolderInput.setError("Campo obligatorio");
                                    isCardFormValid = false;
                                } else if (InputValidator.isEmpty(fragment2.binding.cardNumberInput)) {
                                    fragment2.binding.cardNumberInput.setError("Campo obligatorio");
                                    isCardFormValid = false;
                                } else if (fragment2.binding.cardNumberInput.getText().length() < 14) {
                                    // Numbers shorter than 14 characters are rejected, so 13
                                    // digits fails and 14 or more passes this step.
                                    fragment2.binding.cardNumberInput.setError("Formato de tarjeta erróneo");
                                    isCardFormValid = false;
                                } else if (InputValidator.isEmpty(fragment2.binding.expiryDateInput)) {
                                    fragment2.binding.expiryDateInput.setError("Campo obligatorio");
                                    isCardFormValid = false;
                                } else if (fragment2.binding.expiryDateInput.getText().toString().length() != 5 || !uiHelper.isDateWithinLastMonth(fragment2.binding.expiryDateInput.getText().toString())) {
                                    fragment2.binding.expiryDateInput.setError("Fecha inválida");
                                    isCardFormValid = false;
                                } else if (InputValidator.isEmpty(fragment2.binding.securityCodeInput)) {
                                    fragment2.binding.securityCodeInput.setError("Campo obligatorio");
                                    isCardFormValid = false;
                                }
                            }
                            if (!isCardFormValid) {
                                uiHelper.hideLoading(fragment2.getActivity(), fragment2.progressView);
                            } else {
                                try {
                                    JsonObjectBuilder jsonObjectBuilder = new JsonObjectBuilder();
                                    jsonObjectBuilder.putString("referenceId", fragment2.orderId);
                                    jsonObjectBuilder.putBoolean(Boolean.TRUE, "savePersonalData");
                                    jsonObjectBuilder.putBoolean(Boolean.TRUE, "optinNewsLetter");
                                    jsonObjectBuilder.putNumber("value", fragment2.totalAmount);
                                    jsonObjectBuilder.putNumber("interestValue", 0);
                                    jsonObjectBuilder.putNumber("referenceValue", fragment2.totalAmount);
                                    ApiResponse apiResponse = fragment2.order;
                                    if (!(apiResponse == null || apiResponse.getData() == null)) {
                                        // Scans every order item whose uppercased name contains
                                        // the gift card string resource. Each match with a
                                        // non-empty attachment list overwrites attachment, so the
                                        // first attachment of the last such item is what gets
                                        // sent.
                                        for (ItemData itemData : (List<ItemData>) fragment2.order.getData()) {
                                            if (itemData.getName().toUpperCase().contains(fragment2.getString(R.string.txt_giftcard)) && itemData.getAttachments() != null) {
                                                List attachments = itemData.getAttachments();
                                                if (itemData.getAttachments().size() > 0) {
                                                    attachment = (OrderAttachment) itemData.getAttachments().get(0);
                                                    jsonObjectBuilder.putString("attachments", new Gson().toJson(attachments));
                                                }
                                            }
                                        }
                                    }
                                    // The request carries the order id and the total twice, with
                                    // interest fixed at 0 and terms accepted set to TRUE.
                                    // attachment stays null when no gift card item matched.
                                    String timestamp = fragment2.getTimestamp();
                                    TransactionRequest request = new TransactionRequest();
                                    request.referenceId = fragment2.orderId;
                                    request.savePersonalData = Boolean.TRUE;
                                    request.optinNewsLetter = Boolean.TRUE;
                                    request.value = fragment2.totalAmount;
                                    request.interestValue = 0;
                                    request.referenceValue = fragment2.totalAmount;
                                    request.attachment = attachment;
                                    request.termsAccepted = Boolean.TRUE;
                                    request.timestamp = timestamp;
                                    ApiService apiService = (ApiService) ApiClientFactory.getInstance().service;
                                    UserSession session = fragment2.session;
                                    // The account name and auth token come from the fragment's
                                    // session, so the session must be filled before paying.
                                    ApiCall<ApiResponse> call = apiService.createTransactionWithPayment(session.accountName, session.authToken, "vtex", fragment2.orderId, request);
                                    fragment2.getContext();
                                    // The fragment itself is the callback, so the response tagged
                                    // GenerateTransactionForOrder is handled there.
                                    RequestExecutor.enqueue(call, "mainAPI", "GenerateTransactionForOrder", fragment2);
                                } catch (Exception unused) {
                                    uiHelper.hideLoading(fragment2.getActivity(), fragment2.progressView);
                                }
                            }
                        }
                    } else {
                        ToastBuilder.create(R.style.mytoast_success, fragment2.getActivity(), "Es necesario aceptar el aviso de privacidad para continuar.").show();
                        uiHelper.hideLoading(fragment2.getActivity(), fragment2.progressView);
                    }
                    // Runs after every outcome of the validation block, success or failure. A
                    // DeferredTask is posted on the current thread's looper to run 3000 ms later,
                    // and the pay event is tracked.
                    new Handler().postDelayed(new DeferredTask(21, fragment2), 3000L);
                    fragment2.analyticsTracker.trackEvent("3", "Pagar");
                } else {
                    // When terms are unchecked and an activity is present, only the toast appears:
                    // no loading, no delayed task and no tracking.
                    ToastBuilder.create(R.style.mytoast_success, fragment2.getActivity(), "Es necesario aceptar los Términos y Condiciones para continuar.").show();
                }
                return;
            // Selects the gift card option. The arrow toggles between 0 and 180 degrees while the
            // form is shown either way, then this row is highlighted and the seven other rows are
            // reset to the plain background.
            case 5:
                if (fragment2.binding.giftCardArrow.getRotation() == 0.0f) {
                    fragment2.binding.giftCardArrow.setRotation(180.0f);
                } else {
                    fragment2.binding.giftCardArrow.setRotation(0.0f);
                }
                fragment2.binding.giftCardForm.setVisibility(View.VISIBLE);
                fragment2.binding.giftCardOptionRow.setBackground(fragment2.getResources().getDrawable(R.drawable.button_white_with_stroke_without_anchor, null));
                BackgroundHelper.applyColor(fragment2, R.color.backgroundColor, null, fragment2.binding.seventhOptionRow);
                BackgroundHelper.applyColor(fragment2, R.color.backgroundColor, null, fragment2.binding.sixthOptionRow);
                BackgroundHelper.applyColor(fragment2, R.color.backgroundColor, null, fragment2.binding.thirdOptionRow);
                BackgroundHelper.applyColor(fragment2, R.color.backgroundColor, null, fragment2.binding.fourthOptionRow);
                BackgroundHelper.applyColor(fragment2, R.color.backgroundColor, null, fragment2.binding.secondOptionRow);
                BackgroundHelper.applyColor(fragment2, R.color.backgroundColor, null, fragment2.binding.fifthOptionRow);
                BackgroundHelper.applyColor(fragment2, R.color.backgroundColor, null, fragment2.binding.firstOptionRow);
                // Style 1 is Typeface.BOLD and 0 is Typeface.NORMAL, so only the gift card label
                // is bold.
                fragment2.binding.giftCardOptionLabel.setTypeface(fragment2.customFont, 1);
                fragment2.binding.seventhOptionLabel.setTypeface(fragment2.customFont, 0);
                fragment2.binding.sixthOptionLabel.setTypeface(fragment2.customFont, 0);
                fragment2.binding.thirdOptionLabel.setTypeface(fragment2.customFont, 0);
                fragment2.binding.fourthOptionLabel.setTypeface(fragment2.customFont, 0);
                fragment2.binding.secondOptionLabel.setTypeface(fragment2.customFont, 0);
                fragment2.binding.fifthOptionLabel.setTypeface(fragment2.customFont, 0);
                fragment2.binding.firstOptionLabel.setTypeface(fragment2.customFont, 0);
                // Hiding the card form means the pay branch skips its card field checks while gift
                // card is selected.
                fragment2.binding.cardFormLayout.setVisibility(View.GONE);
                fragment2.isDebitCard = false;
                fragment2.binding.cardInfoLayout.setVisibility(View.GONE);
                fragment2.binding.cardInfoText.setVisibility(View.GONE);
                fragment2.selectPaymentMethod("GiftCard");
                return;
            // Gift card balance lookup. It runs only when the code field holds exactly 16
            // characters, spaces included, and the spaces are stripped afterwards; for example, 16
            // bare digits pass unchanged, while a 19-character spaced entry does nothing.
            default:
                if (fragment2.binding.giftCardCodeInput.getText().toString().length() == 16) {
                    String removeBlankSpaces = fragment2.binding.giftCardCodeInput.getText().toString().replace(" ", "");
                    RetrofitBuilder retrofitBuilder = new RetrofitBuilder();
                    retrofitBuilder.baseUrl("");
                    Gson gson = new Gson();
                    JsonConverterFactory converterFactory = new JsonConverterFactory(gson);
                    retrofitBuilder.converterFactories.add(converterFactory);
                    ApiService service = (ApiService) retrofitBuilder.build().createService();
                    // The body holds a client object with the session profile's email and a cart
                    // object with the redemption code.
                    JsonObjectBuilder jsonObjectBuilder2 = new JsonObjectBuilder();
                    JsonObjectBuilder jsonObjectBuilder3 = new JsonObjectBuilder();
                    jsonObjectBuilder3.putString("email", fragment2.session.profile.getEmail());
                    jsonObjectBuilder2.put("client", jsonObjectBuilder3);
                    JsonObjectBuilder jsonObjectBuilder4 = new JsonObjectBuilder();
                    jsonObjectBuilder4.putString("redemptionCode", removeBlankSpaces);
                    jsonObjectBuilder2.put("cart", jsonObjectBuilder4);
                    BaseActivity.uiHelper.showLoading(fragment2.getActivity(), fragment2.progressView);
                    fragment2.binding.secondOptionRow.setVisibility(View.VISIBLE);
                    fragment2.binding.fifthOptionRow.setVisibility(View.VISIBLE);
                    fragment2.binding.firstOptionRow.setVisibility(View.VISIBLE);
                    fragment2.binding.thirdOptionRow.setVisibility(View.VISIBLE);
                    fragment2.binding.fourthOptionRow.setVisibility(View.VISIBLE);
                    Context context = fragment2.getContext();
                    ApiClientFactory factory = ApiClientFactory.instance;
                    // The shared ApiClientFactory.instance is created here only when none exists
                    // yet, so an instance created earlier is reused whatever name it was built
                    // with.
                    if (factory == null) {
                        factory = new ApiClientFactory(context, "balanceGiftcard");
                        ApiClientFactory.instance = factory;
                    }
                    ApiCall<List<GiftCardBalance>> call = ((ApiService) factory.service).searchGiftCards("", "", jsonObjectBuilder2);
                    fragment2.getContext();
                    // The balance result is delivered to a MultiTypeCallback holding the fragment;
                    // nothing more happens here after enqueuing.
                    RequestExecutor.enqueue(call, "balanceGiftcard", "balanceGiftcard", new MultiTypeCallback(5, fragment2));
                }
                return;
        }
    }
}
