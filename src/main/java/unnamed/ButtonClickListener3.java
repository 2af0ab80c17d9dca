/*
 * Routes one click to one of many screen-specific behaviours, chosen by an integer action id fixed
 * when the listener is built and paired with a target object. onClick casts the target to the type
 * that id expects and then navigates, backs out of or finishes a screen, publishes a value to a
 * view model's live data, validates a contact or login form and enqueues a request, or toggles a
 * product's favourite state. The id and the target must match, because a mismatched pair throws a
 * ClassCastException on the first click. Several branches also read static state on BaseActivity
 * (appState, listener) and ProductSliderAdapter rather than the target alone.
 */
package unnamed;

import com.cyvabex.th.Services.API.API;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Message;
import android.text.Editable;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.view.menu.MenuItemImpl;

import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.cyvabex.app.Bag.AddToBagActivity;
import com.cyvabex.app.Bag.DialogBagFragment;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Landing.PrivacyPolicyActivity;
import com.cyvabex.app.Main.BagActivity;
import com.cyvabex.app.Main.LoginModalActivity;
import com.cyvabex.app.Main.ui.comprar.ComprarHeaderFragment;
import com.cyvabex.app.Main.ui.favoritos.FavoritosFragment;
import com.cyvabex.app.Main.ui.home.ActiveOrderFragment;
import com.cyvabex.app.Main.ui.home.StaticBannerFragment;
import com.cyvabex.app.Main.ui.perfil.contact.ContactActionProductFragment;
import com.cyvabex.app.Main.ui.perfil.contact.ContactFormFragment;
import com.cyvabex.app.Main.ui.perfil.contact.ContactFormFragmentPrivate;
import com.cyvabex.th.Main.ui.perfil.contact.ContactFormSendFragment;
import com.cyvabex.app.Main.ui.perfil.contact.ContactMessageFragmentPrivate;
import com.cyvabex.app.Main.ui.perfil.contact.ContactOrderDetailFragmentPrivate;
import com.cyvabex.app.Main.ui.perfil.contact.ContactReturnProductFragment;
import com.cyvabex.th.Main.ui.search.FilterFragment;
import com.cyvabex.app.Main.ui.search.SearchFilterActivity;
import com.cyvabex.app.Products.ProductGalleryActivity;
import com.cyvabex.app.Products.ReviewListActivity;
import com.cyvabex.app.Services.API.Models.HomePage.HomeBanner;
import com.cyvabex.gs.R;

import java.util.ArrayList;
import java.util.Objects;

public final class ButtonClickListener3
implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0 to 28 each have their own case, and any other value runs the
     * default banner branch. The field is final, so one listener instance performs the same action
     * on every click.
     */
    public final int actionId;
    /**
     * The object the selected branch acts on. Its runtime type must be the one that branch casts
     * to, for example an ActiveOrderFragment for id 1 or a LoginModalActivity for id 17.
     */
    public final Object target;

    /**
     * Pairs an action id with its target without checking that they fit together. A wrong pairing
     * only shows up when onClick casts the target.
     */
    public ButtonClickListener3(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    /**
     * Builds the listener for action 12 with the adapter as its target, so a click calls refresh()
     * on the adapter's host.
     */
    public ButtonClickListener3(PaymentMethodAdapter paymentMethodAdapter, int position) {
        this.actionId = 12;
        this.target = paymentMethodAdapter;
    }

    // The action id chosen at construction selects which click handler runs.
    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        Object target = this.target;
        // Each case returns as soon as its work is done, so no case falls through into the next
        // one.
        switch (actionId) {
            case 0:
                ((ClickAction) target).invoke();
                return;
            case 1: {
                ActiveOrderFragment fragment = (ActiveOrderFragment) target;
                ClickCallback viewModel = fragment.viewModel;
                OrderForm lastOrder = fragment.lastOrder;
                // Publishing the fragment's last order on the view model's live data lets its
                // observers react to it. The click itself starts no navigation here.
                viewModel.orderLiveData.setValue(lastOrder);
                return;
            }
            case 2: {
                Intent intent = new Intent();
                Activity activity = (AddToBagActivity) target;
                // Returns result code 521 with an empty intent to the activity that started this
                // one, then finishes. The result is set before finish() so the caller receives it.
                activity.setResult(521, intent);
                activity.finish();
                return;
            }
            case 3: {
                ButtonMessageHolder holder = (ButtonMessageHolder) target;
                Message positiveMessage;
                Message message;
                // Picks the stored message for whichever dialog button was clicked, and only if
                // that button has one. Message.obtain sends a copy, so the stored template stays
                // intact and the same button can send it again on a later click.
                if (view == holder.positiveButton && (positiveMessage = holder.positiveMessage) != null) {
                    message = Message.obtain(positiveMessage);
                } else {
                    Message negativeMessage;
                    if (view == holder.negativeButton && (negativeMessage = holder.negativeMessage) != null) {
                        message = Message.obtain(negativeMessage);
                    } else {
                        Message neutralMessage;
                        if (view == holder.neutralButton && (neutralMessage = holder.neutralMessage) != null) {
                            message = Message.obtain(neutralMessage);
                        } else {
                            message = null;
                        }
                    }
                }
                // A click on a button with no message, or on any other view, sends nothing here
                // but still reaches the handler post below.
                if (message != null) {
                    message.sendToTarget();
                }
                // Posts a message with what 1 and holder.result to the holder's handler whether or
                // not a button message was sent.
                holder.handler.obtainMessage(1, holder.result).sendToTarget();
                return;
            }
            case 4: {
                SheetDialog dialog = (SheetDialog) target;
                // The click cancels only when the dialog is both cancelable and currently showing.
                // Otherwise it is ignored.
                if (dialog.cancelable && dialog.isShowing()) {
                    // Reads the theme's close-on-touch-outside flag once and caches it.
                    if (!dialog.canceledOnTouchOutsideSet) {
                        TypedArray array = dialog.getContext()
                                .obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        // Defaults to true when the theme does not set the attribute. recycle()
                        // releases the TypedArray right after the single read.
                        dialog.canceledOnTouchOutside = array.getBoolean(0, true);
                        array.recycle();
                        dialog.canceledOnTouchOutsideSet = true;
                    }
                    // With the flag false, the dialog stays open even though it is cancelable.
                    if (dialog.canceledOnTouchOutside) {
                        dialog.cancel();
                    }
                }
                return;
            }
            case 5:
                ((ComprarHeaderFragment) target).getActivity().onBackPressed();
                return;
            case 6:
                ((ContactActionProductFragment) target).navigationActivity.imageStripAdapter
                        .navigate(R.id.action_contactActionProductFragment_to_contactReturnProductFragment, null, null);
                return;
            case 7: {
                ContactFormFragment fragment = (ContactFormFragment) target;
                // Clears every earlier error first, so only the first failing field below shows
                // one. The checks run in this order: name, email presence, email format, last
                // name, phone presence, phone format, topic, message. They stop at the first
                // failure.
                for (TextInputLayout layout : (ArrayList<TextInputLayout>) fragment.layoutList) {
                    layout.setError(null);
                }
                fragment.messageInput.setError(null);
                // A null text skips the emptiness check for that field instead of flagging it. The
                // name check also needs an attached context, because the error icon drawable is
                // loaded from it.
                if (fragment.nameInput.getText() != null && fragment.getContext() != null && EmptyChecker.isEmpty(fragment.nameInput)) {
                    fragment.nameLayout.setError(fragment.getString(R.string.textinput_error_required_value));
                    fragment.nameLayout.setErrorIconDrawable(fragment.getContext().getDrawable(2131231182));
                    fragment.nameInput.requestFocus();
                } else if (fragment.emailInput.getText() != null && EmptyChecker.isEmpty(fragment.emailInput)) {
                    fragment.emailLayout.setError(fragment.getString(R.string.textinput_error_required_value));
                    fragment.emailInput.requestFocus();
                } else {
                    MyTools helper = BaseActivity.listener;
                    // Email format is checked only after the field is known to be non-empty.
                    if (!MyTools.isValidEmail(fragment.emailInput.getText().toString())) {
                        fragment.emailLayout.setError(fragment.getString(R.string.textinput_error_invalid_email));
                        fragment.emailInput.requestFocus();
                    } else if (fragment.lastNameInput.getText() != null && EmptyChecker.isEmpty(fragment.lastNameInput)) {
                        fragment.lastNameLayout.setError(fragment.getString(R.string.textinput_error_required_value));
                        fragment.lastNameInput.requestFocus();
                    } else if (fragment.phoneInput.getText() != null && EmptyChecker.isEmpty(fragment.phoneInput)) {
                        fragment.phoneLayout.setError(fragment.getString(R.string.textinput_error_required_value));
                        fragment.phoneInput.requestFocus();
                    } else {
                        String phone = fragment.phoneInput.getText().toString();
                        // find() accepts the phone when PHONE_PATTERN matches anywhere in the
                        // text, so anchoring in the pattern decides whether extra characters are
                        // allowed.
                        if (!MyTools.PHONE_PATTERN.matcher(phone).find()) {
                            fragment.phoneLayout.setError(fragment.getString(R.string.textinput_error_invalid_phone));
                            fragment.phoneLayout.requestFocus();
                        } else if (fragment.selectedTopic == null) {
                            fragment.topicLayout.setError(fragment.getString(R.string.textinput_error_required_value));
                            fragment.topicDropdown.requestFocus();
                        } else if (fragment.messageInput.getText().toString().isEmpty()) {
                            fragment.messageInput.setError(fragment.getString(R.string.textinput_error_required_value));
                            fragment.messageInput.requestFocus();
                        } else {
                            // Reached only when every check passed. The body takes the shape
                            // {"user": {"name", "email", "phone"}} for the create-or-update user
                            // call.
                            JsonBody body = new JsonBody();
                            JsonBody user = new JsonBody();
                            // The name, email and phone all come from this form.
                            user.putString("name", fragment.nameInput.getText().toString() + " " + fragment.lastNameInput.getText().toString());
                            user.putString("email", fragment.emailInput.getText().toString());
                            // The typed digits are sent with +52 in front, so 5512345678 becomes
                            // +525512345678. The pattern check above ran on the unprefixed text.
                            user.putString("phone", "+52" + fragment.phoneInput.getText().toString());
                            body.put("user", user);
                            API api = (API) ApiClient.current().api;
                            AppState session = fragment.sessionManager;
                            // The API version and login type come from the fragment's own session
                            // manager, and the fixed value axo is passed as the third argument.
                            ApiCall<ZendeskUserResponse> call = api.createOrUpdateZendeskUser(session.apiVersion, session.loginType, "axo", body);
                            fragment.getContext();
                            // The fragment is passed along with the call and the two labels, so
                            // any handling of the response goes through it rather than through
                            // this listener.
                            ApiCaller.enqueue(call, "mainAPI", "getOrCreateZenDeskUser", fragment);
                        }
                    }
                }
                return;
            }
            case 8: {
                // Uses the same field order as action 7, but it has no null-text guards and no
                // message check. It requires a selected order where action 7 requires a topic.
                ContactFormFragmentPrivate fragment = (ContactFormFragmentPrivate) target;
                for (TextInputLayout layout : (ArrayList<TextInputLayout>) fragment.layoutList) {
                    layout.setError(null);
                }
                fragment.messageInput.setError(null);
                if (EmptyChecker.isEmpty(fragment.nameInput)) {
                    fragment.nameLayout.setError(fragment.getString(R.string.textinput_error_required_value));
                    fragment.nameLayout.setErrorIconDrawable(fragment.getContext().getDrawable(2131231182));
                    fragment.nameInput.requestFocus();
                } else if (EmptyChecker.isEmpty(fragment.emailInput)) {
                    fragment.emailLayout.setError(fragment.getString(R.string.textinput_error_required_value));
                    fragment.emailInput.requestFocus();
                } else {
                    MyTools helper = BaseActivity.listener;
                    if (!MyTools.isValidEmail(fragment.emailInput.getText().toString())) {
                        fragment.emailLayout.setError(fragment.getString(R.string.textinput_error_invalid_email));
                        fragment.emailInput.requestFocus();
                    } else if (EmptyChecker.isEmpty(fragment.lastNameInput)) {
                        fragment.lastNameLayout.setError(fragment.getString(R.string.textinput_error_required_value));
                        fragment.lastNameInput.requestFocus();
                    } else if (EmptyChecker.isEmpty(fragment.phoneInput)) {
                        fragment.phoneLayout.setError(fragment.getString(R.string.textinput_error_required_value));
                        fragment.phoneInput.requestFocus();
                    } else {
                        String phone = fragment.phoneInput.getText().toString();
                        if (!MyTools.PHONE_PATTERN.matcher(phone).find()) {
                            fragment.phoneLayout.setError(fragment.getString(R.string.textinput_error_invalid_phone));
                            fragment.phoneLayout.requestFocus();
                        } else if (fragment.selectedOrder == null) {
                            fragment.topicLayout.setError(fragment.getString(R.string.textinput_error_required_value));
                            fragment.topicDropdown.requestFocus();
                        } else {
                            ContactViewModel viewModel = fragment.viewModel;
                            String phoneValue = fragment.phoneInput.getText().toString();
                            // A valid form sends nothing yet. The raw phone is stored in the view
                            // model's phoneData, which actions 10 and 11 later read from their
                            // fragment's contactViewModel and prefix with +52.
                            viewModel.phoneData.setValue(phoneValue);
                            // Records the step with event id 10, a screen label and the full
                            // endpoint URL built from the current base URL, then moves on to the
                            // order-detail screen.
                            fragment.analytics.track("10", "Contactanos/Pedido",
                                    StringUtils.concat(new StringBuilder(), (String) ApiClient.current().baseUrl,
                                    "v1/tommy/axo/zendesk/ctg/temas/formtype/privado"), "Siguiente");
                            fragment.activity.imageStripAdapter.navigate(R.id.action_contactFormFragmentPrivate_to_contactOrderDetailFragmentPrivate,
                                    null, null);
                        }
                    }
                }
                return;
            }
            case 9:
                ((ContactFormSendFragment) target).activity.imageStripAdapter
                        .navigate(R.id.action_contactFormSendFragment_to_navigation_perfil, null, null);
                return;
            case 10: {
                // Validates the message form and then sends one ticket request. The checks run in
                // this order: order, message, and, when the topic is Factura, CFDI, RFC presence
                // and RFC format. Each failure sets one error and stops without sending.
                ContactMessageFragmentPrivate fragment = (ContactMessageFragmentPrivate) target;
                for (TextInputLayout layout : (ArrayList<TextInputLayout>) fragment.inputLayouts) {
                    layout.setError(null);
                }
                fragment.messageEditText.setError(null);
                if (fragment.selectedOrder == null) {
                    fragment.topicInputLayout.setError(fragment.getString(R.string.textinput_error_required_value));
                    fragment.topicAutoComplete.requestFocus();
                } else if (fragment.messageEditText.getText().toString().isEmpty()) {
                    fragment.messageEditText.setError(fragment.getString(R.string.textinput_error_required_value));
                    fragment.messageEditText.requestFocus();
                } else {
                    // selectedTopic must be non-null here, because equals is called on it. Its
                    // value decides the extra invoice checks and the product line format further
                    // down.
                    boolean isInvoice = fragment.selectedTopic.equals("Factura");
                    String selectedProducts = "";
                    if (isInvoice) {
                        String cfdi = fragment.selectedCfdi;
                        // A missing or empty CFDI choice blocks sending, and the return leaves
                        // onClick before any request is built.
                        if (cfdi == null || cfdi.equals("")) {
                            fragment.cfdiInputLayout.setError(fragment.getString(R.string.textinput_error_required_value));
                            fragment.cfdiAutoComplete.requestFocus();
                            return;
                        }
                        if (EmptyChecker.isEmpty(fragment.rfcEditText)) {
                            fragment.rfcEditText.setError(fragment.getString(R.string.textinput_error_required_value));
                            fragment.rfcEditText.requestFocus();
                            return;
                        }
                        MyTools helper = BaseActivity.listener;
                        String rfc = fragment.rfcEditText.getText().toString();
                        // The RFC passes when RFC_PATTERN finds a match anywhere in the typed
                        // text.
                        if (!MyTools.RFC_PATTERN.matcher(rfc).find()) {
                            fragment.rfcEditText.setError(fragment.getString(R.string.textinput_error_invalid_rfc));
                            fragment.rfcEditText.requestFocus();
                            return;
                        }
                    }
                    JsonBody body = new JsonBody();
                    // Zendesk custom fields, keyed by the ticket field id.
                    ArrayList fields = new ArrayList<>();
                    // The topic, name, phone and channel fields are added only when a topic is
                    // stored. The same topic title is written under two field ids, and the name
                    // comes from the logged-in user rather than the form.
                    if (fragment.contactViewModel.topicData.getValue() != null) {
                        String topicTitle = ((ContactTopic) fragment.contactViewModel.topicData.getValue()).getTitle();
                        Long topicFieldId = 360051610433L;
                        fields.add(new CustomField(topicFieldId, topicTitle));
                        Long topicFieldId2 = 360050400634L;
                        fields.add(new CustomField(topicFieldId2, topicTitle));
                        Long nameFieldId = 360046153974L;
                        String fullName = BaseActivity.appState.userObject.getFirstName() + " " + BaseActivity.appState.userObject.getLastName();
                        fields.add(new CustomField(nameFieldId, fullName));
                        Long phoneFieldId = 360046154174L;
                        // phoneData holds the unprefixed phone stored by the earlier form, so +52
                        // is added here.
                        String phone = "+52" + (String) fragment.contactViewModel.phoneData.getValue();
                        fields.add(new CustomField(phoneFieldId, phone));
                        Long channelFieldId = 360051367753L;
                        fields.add(new CustomField(channelFieldId, "App Android"));
                    }
                    // Each optional field sits in its own try block. A missing order part, address
                    // or list entry therefore drops only that field, and the rest are still added.
                    try {
                        Long fieldId = 360023258294L;
                        String orderTitle = fragment.selectedOrder.getTitle();
                        fields.add(new CustomField(fieldId, orderTitle));
                    } catch (Exception ignored) {}
                    if (fragment.contactViewModel.orderData.getValue() != null) {
                        try {
                            Long fieldId = 360046154194L;
                            MyTools helper = BaseActivity.listener;
                            String creationDate = ((OrderForm) fragment.contactViewModel.orderData.getValue()).getCreationDate();
                            // Reformats the order's creation date from the yyyy-MM-dd hh:mm:ss:SSS
                            // layout to day/month/year before it is stored in the field.
                            String formattedDate = MyTools.formatDate(creationDate, "yyyy-MM-dd hh:mm:ss:SSS", "dd/MM/yyyy", "");
                            fields.add(new CustomField(fieldId, formattedDate));
                        } catch (Exception ignored) {}
                        try {
                            Long fieldId = 360050766613L;
                            String sequence = ((OrderForm) fragment.contactViewModel.orderData.getValue()).getSequence();
                            fields.add(new CustomField(fieldId, sequence));
                        } catch (Exception ignored) {}
                        try {
                            Long fieldId = 360049794474L;
                            // The transaction id comes from the first payment of the first
                            // transaction. An empty list or a null step throws, which skips only
                            // this field.
                            String tid = ((CardPaymentResponse) ((MerchantTransactionData) ((OrderForm) fragment.contactViewModel.orderData.getValue()).getPaymentData().getTransactions().get(0)).getPayments().get(0)).tid;
                            fields.add(new CustomField(fieldId, tid));
                        } catch (Exception ignored) {}
                        try {
                            Address address = ((OrderForm) fragment.contactViewModel.orderData.getValue()).getShippingData().getAddress();
                            String addressLine = BaseActivity.appState.userObject.getFirstName() + "/" + BaseActivity.appState.userObject.getLastName() + "/" + address.getStreet() + "/"
                                    + address.getNumber() + "/" + address.getCity() + "/" + address.getPostalCode() + "/" + address.getCountry() + "/" + address.getReference() + "/"
                                    + address.getCountryName();
                            Long fieldId = 360050650494L;
                            // Joined values that are null print as the text null. replace swaps
                            // each such occurrence for a space, so Ana/Ruiz/null/12 becomes
                            // Ana/Ruiz/ /12.
                            String cleanedAddress = addressLine.replace("null", " ");
                            fields.add(new CustomField(fieldId, cleanedAddress));
                        } catch (Exception ignored) {}
                        try {
                            // Builds one line per selected item, joined with CRLF, and a null
                            // isSelected counts as not selected. The SKU is used unless it is
                            // empty, in which case the name is used. For Devoluciones each line
                            // reads sku,size,color,reference; otherwise it reads sku,size,color.
                            // For example, two items give A1,M,Red\r\nB2,L,Blue.
                            for (ItemData item : (ArrayList<ItemData>) fragment.productList) {
                                if (item.isSelected() != null && item.isSelected()) {
                                    String itemName = item.getSku();
                                    if (itemName.isEmpty()) {
                                        itemName = item.getName();
                                    }
                                    if (fragment.selectedTopic.equals("Devoluciones")) {
                                        if (selectedProducts.isEmpty()) {
                                            selectedProducts = itemName + "," + item.getSize() + "," + item.getColor() + "," + item.getReference();
                                            continue;
                                        }
                                        selectedProducts = selectedProducts + "\r\n" + itemName + "," + item.getSize() + "," + item.getColor() + "," + item.getReference();
                                        continue;
                                    }
                                    if (selectedProducts.isEmpty()) {
                                        selectedProducts = itemName + "," + item.getSize() + "," + item.getColor();
                                        continue;
                                    }
                                    selectedProducts = selectedProducts + "\r\n" + itemName + "," + item.getSize() + "," + item.getColor();
                                }
                            }
                            // The products field is added only when at least one item was
                            // selected.
                            if (!selectedProducts.isEmpty()) {
                                Long fieldId = 360051780733L;
                                fields.add(new CustomField(fieldId, selectedProducts));
                            }
                        } catch (Exception ignored) {}
                        try {
                            Long fieldId = 360050650574L;
                            String reference = ((OrderForm) fragment.contactViewModel.orderData.getValue()).getShippingData().getAddress().getReference();
                            fields.add(new CustomField(fieldId, reference));
                        } catch (Exception ignored) {}
                        try {
                            Long fieldId = 360051605753L;
                            // Only the label of the first totalizer item is sent.
                            String label = ((Totalizers.Item) ((OrderForm) fragment.contactViewModel.orderData.getValue()).getTotalizers().getItems().get(0)).label;
                            fields.add(new CustomField(fieldId, label));
                        } catch (Exception ignored) {}
                        // Invoice tickets also carry the CFDI, a field holding a single space, the
                        // RFC, and the message followed by the address's country name.
                        if (fragment.selectedTopic.equals("Factura")) {
                            Long cfdiFieldId = 360051607253L;
                            String cfdi = fragment.selectedCfdi;
                            fields.add(new CustomField(cfdiFieldId, cfdi));
                            Long blankFieldId = 360016900553L;
                            fields.add(new CustomField(blankFieldId, " "));
                            Long rfcFieldId = 360050650654L;
                            String rfc = fragment.rfcEditText.getText().toString();
                            fields.add(new CustomField(rfcFieldId, rfc));
                            try {
                                Long detailFieldId = 360050650734L;
                                String detail = fragment.messageEditText.getText().toString() + " " + ((OrderForm) fragment.contactViewModel.orderData.getValue()).getShippingData().getAddress().getCountryName();
                                fields.add(new CustomField(detailFieldId, detail));
                            } catch (Exception ignored) {}
                        }
                    }
                    ArrayList attachments = new ArrayList<>();
                    // The ticket always carries exactly one default-constructed attachment.
                    attachments.add(new TicketAttachment());
                    // Without a stored user, the body gets no ticket entry, and the request below
                    // is enqueued either way.
                    if (fragment.contactViewModel.userData.getValue() != null) {
                        String description = ((ContactTopic) fragment.contactViewModel.topicData.getValue()).getDescription();
                        String messageText = fragment.messageEditText.getText().toString();
                        BodyHolder messageBody = new BodyHolder(messageText);
                        // The same stored user id is used as both requester and submitter.
                        Long requesterId = ((ZendeskUserResponse.User) fragment.contactViewModel.userData.getValue()).getId();
                        Long submitterId = ((ZendeskUserResponse.User) fragment.contactViewModel.userData.getValue()).getId();
                        Ticket ticket = new Ticket(description, messageBody, fields, requesterId, submitterId, attachments);
                        Gson gson = new Gson();
                        Class ticketClass = ticket.getClass();
                        JsonSink sink = new JsonSink();
                        // Gson writes the ticket into the sink, and the resulting tree becomes the
                        // value of the ticket key.
                        gson.toJson(ticket, ticketClass, sink);
                        body.put("ticket", sink.get());
                    }
                    API api = (API) ApiClient.current().api;
                    AppState appState = BaseActivity.appState;
                    // Unlike action 7, the version and login type come from the static
                    // BaseActivity.appState.
                    ApiCall<ZendeskTicketResponse> call = api.createZendeskTicket(appState.apiVersion, appState.loginType, "axo", body);
                    fragment.getContext();
                    ApiCaller.enqueue(call, "mainAPI", "createZenDeskTicket", fragment);
                    // Analytics is recorded after the request is enqueued, with event id 11 and
                    // the ticket endpoint URL.
                    fragment.analytics.track("11", "Estatus de mi pedido",
                            StringUtils.concat(new StringBuilder(), (String) ApiClient.current().baseUrl, "v1/tommy/axo/zendesk/ticket/create"),
                            "Siguiente");
                }
                return;
            }
            case 11: {
                // Requires only a topic choice. The user payload is built from the logged-in user
                // in BaseActivity.appState rather than from form fields, and the phone is
                // contactViewModel.phoneData with +52 prepended.
                ContactOrderDetailFragmentPrivate fragment = (ContactOrderDetailFragmentPrivate) target;
                for (TextInputLayout layout : (ArrayList<TextInputLayout>) fragment.inputLayouts) {
                    layout.setError(null);
                }
                if (fragment.selectedTopic == null) {
                    fragment.topicInputLayout.setError(fragment.getString(R.string.textinput_error_required_value));
                    fragment.topicAutoComplete.requestFocus();
                } else {
                    JsonBody body = new JsonBody();
                    JsonBody user = new JsonBody();
                    user.putString("name", BaseActivity.appState.userObject.getFirstName() + " " + BaseActivity.appState.userObject.getLastName());
                    user.putString("email", BaseActivity.appState.userObject.getEmail());
                    user.putString("phone", "+52" + (String) fragment.contactViewModel.phoneData.getValue());
                    body.put("user", user);
                    API api = (API) ApiClient.current().api;
                    AppState appState = BaseActivity.appState;
                    ApiCall<ZendeskUserResponse> call = api.createOrUpdateZendeskUser(appState.apiVersion, appState.loginType, "axo", body);
                    fragment.getContext();
                    ApiCaller.enqueue(call, "mainAPI", "getOrCreateZenDeskUser", fragment);
                    fragment.analytics.track("9", "Tema/Contactanos",
                            StringUtils.concat(new StringBuilder(), (String) ApiClient.current().baseUrl,
                            "v1/tommy/axo/zendesk/user/createorupdate"), "Siguiente");
                }
                return;
            }
            case 12:
                ((PaymentMethodHost) ((PaymentMethodAdapter) target).host).refresh();
                return;
            case 13:
                ((ContactReturnProductFragment) target).activity.imageStripAdapter
                        .navigate(R.id.action_contactReturnProductFragment_to_contactReturnProductListFragment, null, null);
                return;
            case 14: {
                Context context = AppContextProvider.getAppContext();
                // The intent is built with the application context, while the fragment itself
                // starts the bag activity before t(false, false, false) is called on it.
                Intent intent = new Intent(context, BagActivity.class);
                DialogBagFragment fragment = (DialogBagFragment) target;
                fragment.startActivity(intent);
                fragment.t(false, false, false);
                return;
            }
            case 15:
                ((FavoritosFragment) target).navigationActivity.imageStripAdapter.navigate(R.id.action_navigation_favoritos_to_navigation_dashboard, null, null);
                return;
            case 16:
                ((FilterFragment) target).searchActivity.filterManager.reset();
                return;
            case 17: {
                // Login checks run in this order: empty email, empty password, email format,
                // password length. Every failure turns loading off, and only a fully valid form
                // turns it on. Only the email is trimmed; the password is checked exactly as
                // typed.
                LoginModalActivity activity = (LoginModalActivity) target;
                for (TextInputLayout layout : (ArrayList<TextInputLayout>) activity.inputLayouts) {
                    layout.setError(null);
                }
                String email = activity.emailInput.getText().toString().trim();
                String password = activity.passwordInput.getText().toString();
                boolean validEmail = MyTools.isValidEmail(email);
                // Holds 1 when the password has at least 8 characters and 0 otherwise, so a
                // 7-character password fails the last check.
                int passwordLongEnough = password.length() >= 8 ? 1 : 0;
                if (email.isEmpty()) {
                    activity.emailLayout.setError(activity.getString(R.string.textinput_error_signup_email));
                    activity.emailLayout.setTypeface(Typeface.DEFAULT_BOLD);
                    activity.emailLayout.setErrorIconDrawable(activity.getDrawable(2131231182));
                    activity.emailInput.requestFocus();
                    activity.setLoading(false);
                } else if (password.isEmpty()) {
                    activity.passwordLayout.setError(activity.getString(R.string.textinput_error_signup_password));
                    activity.passwordLayout.setTypeface(Typeface.DEFAULT_BOLD);
                    activity.passwordInput.requestFocus();
                    activity.setLoading(false);
                } else if (!validEmail) {
                    activity.emailLayout.setError(activity.getString(R.string.textinput_error_invalid_email));
                    activity.emailLayout.requestFocus();
                    activity.setLoading(false);
                } else if (passwordLongEnough == 0) {
                    activity.passwordLayout.setError(activity.getString(R.string.textinput_error_signup_password));
                    activity.passwordInput.requestFocus();
                    activity.setLoading(false);
                } else {
                    activity.setLoading(true);
                    Editable text = activity.emailInput.getText();
                    Objects.requireNonNull(text);
                    // emailValue keeps the email text as typed, without the trim applied for
                    // validation. requireNonNull throws if the field has no Editable.
                    activity.emailValue = text.toString();
                    MyTools helper = BaseActivity.listener;
                    ProgressBar progressBar = activity.progressBar;
                    // The progress indicator is shown before login() starts.
                    MyTools.showLoading(activity, progressBar);
                    activity.login();
                }
                return;
            }
            case 18: {
                MaterialCalendar calendar = (MaterialCalendar) target;
                // Swaps between the values 1 and 2: when z0 is 2 it calls v(1), when it is 1 it
                // calls v(2), and any other value does nothing.
                int selector = calendar.z0;
                if (selector == 2) {
                    calendar.v(1);
                } else if (selector == 1) {
                    calendar.v(2);
                }
                return;
            }
            case 19: {
                ProductSliderHolder holder = (ProductSliderHolder) target;
                ProductListAdapter adapter = holder.adapter;
                // Guests are sent to the guest login and the view's selected state is left
                // unchanged. For a logged-in user the state is flipped first, and its new value
                // chooses add or remove.
                if (AppState.getInstance(adapter.context).userObject != null) {
                    view.setSelected(!view.isSelected());
                    // Any exception from the wishlist calls is caught here, and the flipped
                    // selected state is kept.
                    try {
                        if (view.isSelected()) {
                            adapter.appState.wishlistService.addProductFavorite(adapter.context, holder.item.getId(), new MultiCallbackAdapter(3, this));
                        } else {
                            adapter.appState.wishlistService.removeProductFavorite(holder.item.getId(), new TaggedHolder3(5, this));
                        }
                    } catch (Exception ignored) {}
                } else {
                    AppState.getInstance(adapter.context).redirectToGuestLogin();
                }
                return;
            }
            case 20: {
                // The clicked view must be a MenuItemView. When performItemAction reports the item
                // as unhandled, the item is marked checked here instead.
                MenuItemImpl itemData = ((MenuItemView) view).getItemData();
                MenuSelectionHandler handler = (MenuSelectionListener) target;
                if (!handler.menuBuilder.performItemAction(itemData, handler.defaultIndex, 0)) {
                    itemData.setChecked(true);
                }
                return;
            }
            case 21:
                ((PrivacyPolicyActivity) target).onBackPressed();
                return;
            case 22:
                ((ProductGalleryActivity) target).onBackPressed();
                return;
            case 23: {
                FavoriteToggle toggle = (FavoriteToggle) target;
                // Uses the same toggle pattern as action 19, but the context and session come from
                // static ProductSliderAdapter fields and the product id from the toggle.
                // Exceptions are not caught here.
                if (AppState.getInstance(ProductSliderAdapter.context).userObject != null) {
                    view.setSelected(!view.isSelected());
                    if (view.isSelected()) {
                        ProductSliderAdapter.session.wishlistService.addFavorite(ProductSliderAdapter.context, toggle.productId, new MultiCallbackAdapter(7, this));
                    } else {
                        ProductSliderAdapter.session.wishlistService.removeFavorite(toggle.productId, new ToggleCallback(18));
                    }
                } else {
                    AppState.getInstance(ProductSliderAdapter.context).redirectToGuestLogin();
                }
                return;
            }
            case 24: {
                StoreEvent2 event = (StoreEvent2) target;
                // Works like action 23 except for the target type and the callbacks, none of which
                // receive this listener.
                if (AppState.getInstance(ProductSliderAdapter.context).userObject != null) {
                    view.setSelected(!view.isSelected());
                    if (view.isSelected()) {
                        ProductSliderAdapter.session.wishlistService.addFavorite(ProductSliderAdapter.context, event.productId, new AppEventsHelper(18));
                    } else {
                        ProductSliderAdapter.session.wishlistService.removeFavorite(event.productId, new ValueKind(18));
                    }
                } else {
                    AppState.getInstance(ProductSliderAdapter.context).redirectToGuestLogin();
                }
                return;
            }
            case 25: {
                ToggleEvent event = (ToggleEvent) target;
                ProductSliderAdapter2 adapter = event.adapter;
                // Uses the same toggle pattern with the ToggleEvent's adapter for context and
                // state, and both callbacks receive this listener.
                if (AppState.getInstance(adapter.context).userObject != null) {
                    view.setSelected(!view.isSelected());
                    if (view.isSelected()) {
                        adapter.appState.wishlistService.addFavorite(adapter.context, event.productId, new ResultAdapter(9, this));
                    } else {
                        adapter.appState.wishlistService.removeFavorite(event.productId, new MultiCallbackAdapter(8, this));
                    }
                } else {
                    AppState.getInstance(adapter.context).redirectToGuestLogin();
                }
                return;
            }
            case 26: {
                ResetEvent event = (ResetEvent) target;
                ProductSliderAdapter2 adapter = event.adapter;
                // Identical to action 25 except for the target type and the two callback objects.
                if (AppState.getInstance(adapter.context).userObject != null) {
                    view.setSelected(!view.isSelected());
                    if (view.isSelected()) {
                        adapter.appState.wishlistService.addFavorite(adapter.context, event.productId, new TaggedHolder3(9, this));
                    } else {
                        adapter.appState.wishlistService.removeFavorite(event.productId, new NotificationPayload(9, this));
                    }
                } else {
                    AppState.getInstance(adapter.context).redirectToGuestLogin();
                }
                return;
            }
            case 27:
                ((ReviewListActivity) target).onBackPressed();
                return;
            case 28:
                // Replaces the global selected-filter list with a new empty one before the
                // activity resets its own filters. Code still holding the old list keeps its
                // entries.
                BaseActivity.appState.selectedFilters = new ArrayList<>();
                ((SearchFilterActivity) target).resetFilters();
                return;
            default: {
                // Any id without its own case, including negative ones, ends here and publishes
                // the fragment's banner on the view model's bannerLiveData.
                StaticBannerFragment fragment = (StaticBannerFragment) target;
                ClickCallback viewModel = fragment.viewModel;
                HomeBanner banner = fragment.banner;
                viewModel.bannerLiveData.setValue(banner);
                return;
            }
        }
    }
}
