/*
 * Drives the payment step, PaymentMethodFragment, and pays by each method. toPayment first passes
 * step one, then takes the saved address with regular delivery in step two. Methods that leave the
 * app start another activity: the test builds it from that Intent, plays the WebView through
 * follow(), and hands its result back to ResumeActivity with receiveResult. It then checks that
 * CheckoutFinishActivity is started. placedOrders() counts orders on the server, so a test can
 * prove whether a payment placed one.
 */
package com.cyvabex.th.checkout;

import static com.cyvabex.th.checkout.CheckoutTest.current;
import static com.cyvabex.th.checkout.CheckoutTest.checkout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cyvabex.th.BackendTest;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Bag.CheckoutFinishActivity;
import com.cyvabex.th.Bag.DeliveryFragment;
import com.cyvabex.th.Bag.KueskiPayPaymentActivity;
import com.cyvabex.th.Bag.PaymentMethodFragment;
import com.cyvabex.th.Bag.PaypalPaymentActivity;
import com.cyvabex.th.Bag.ResumeActivity;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.Controller;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Checkout step 3: paying by card, PayPal, Kueski, OXXO and gift card; the confirmation and the
 * rating. Placed orders take stock from the backend this class shares, hence two SKUs.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest extends BackendTest {

    /** Through step 1 and step 2 (the saved address, regular delivery) to the payment step. */
    static ResumeActivity toPayment(Object... skuQty) throws Exception {
        // checkout() builds the bag, presses its button and waits for step one; the overload below
        // carries on from there.
        return toPayment(checkout(skuQty).get());
    }

    static ResumeActivity toPayment(ResumeActivity resume) {
        DeliveryFragment delivery = toDelivery(resume);
        // The saved address is taken at once; its delivery options come with the answer.
        waitFor(() -> delivery.getView().findViewById(R.id.txtNamePaymentMethod).getVisibility() == View.VISIBLE);
        // Regular delivery is chosen explicitly before continuing, so the test does not depend on
        // the default choice.
        delivery.getView().findViewById(R.id.cvDeliveryStandar).performClick();
        delivery.getView().findViewById(R.id.btnPay).performClick();
        // Both the fragment type and its view are awaited, as callers use the view at once.
        waitFor(() -> current(resume) instanceof PaymentMethodFragment && current(resume).getView() != null);
        return resume;
    }

    /** Step 1 continued with the prefilled personal data: the shipping step, once it has the order. */
    static DeliveryFragment toDelivery(ResumeActivity resume) {
        current(resume).getView().findViewById(R.id.btnContinueSend).performClick();
        waitFor(() -> current(resume) instanceof DeliveryFragment && current(resume).getView() != null);
        DeliveryFragment delivery = (DeliveryFragment) current(resume);
        // tvPrice stays empty until the order answer has filled the step, so an empty price means
        // the step is not ready.
        waitFor(() -> ((TextView) delivery.getView().findViewById(R.id.tvPrice)).getText().length() > 0);
        return delivery;
    }

    static void payByCard(ResumeActivity resume, String number) {
        View step = current(resume).getView();
        // cvTarjeta selects the card method, which shows the card fields filled in next.
        step.findViewById(R.id.cvTarjeta).performClick();
        ((EditText) step.findViewById(R.id.text_edit_holder_name)).setText("Ana López");
        ((EditText) step.findViewById(R.id.text_edit_card_number)).setText(number);
        ((EditText) step.findViewById(R.id.text_edit_expiration_date)).setText("12/30");
        ((EditText) step.findViewById(R.id.text_edit_cvv)).setText("123");
        pay(resume);
    }

    /** Taps "Pagar" as a user does: once the answers to what was chosen or typed have arrived. */
    static void pay(ResumeActivity resume) {
        // The privacy box is ticked on every call, so a second pay() on the same step still passes
        // that check.
        settle();
        View step = current(resume).getView();
        ((CheckBox) step.findViewById(R.id.cb_privacy)).setChecked(true);
        step.findViewById(R.id.btnPay).performClick();
    }

    /**
     * The WebView's part, which the device plays: opens the replacement's payment page, follows
     * the link with this id, and tells the screen's client that the page it leads to has loaded.
     */
    static void follow(Activity page, String linkId) throws Exception {
        WebView web = page.findViewById(R.id.webview);
        String url = shadowOf(web).getLastLoadedUrl();
        // The page is fetched directly from the URL the WebView last loaded, as Robolectric's
        // WebView does not load pages itself.
        String html = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        // The id must come immediately before href in exactly this form, with double quotes; any
        // other attribute layout makes find() fail the test.
        Matcher href = Pattern.compile("id=\"" + linkId + "\" href=\"([^\"]+)\"").matcher(html);
        assertTrue(href.find());
        // Resolving against the page URL lets the link be relative. The target is requested, so
        // the server sees the request for it before the client is told the page finished.
        URL target = new URL(new URL(url), href.group(1));
        target.openStream().readAllBytes();
        shadowOf(web).getWebViewClient().onPageFinished(web, target.toString());
    }

    /** Ana's placed orders, through the app's API with her session. */
    static int placedOrders() throws Exception {
        // A fresh session is stored and set as auth info, so the orders call runs as Ana whatever
        // the screens left in place.
        GeneralManager.getInstance().setAuthInfo(storeSession("ana@example.com", "Secreto1!"));
        JsonObject page = JsonParser.parseString("{\"page\":1,\"per_page\":100}").getAsJsonObject();
        // Only the first page, of up to 100 orders, is counted.
        return Controller.getInstance().mainAPI.getOrders("v1", "guess", "cyvabex", page).execute().body().getList().size();
    }

    @Test
    public void aCardDeclinedThenApprovedReachesTheConfirmationWithOneOrder() throws Exception {
        ResumeActivity resume = toPayment("100201", 1);
        int before = placedOrders();
        // The first number is one the backend declines, as the toast confirms.
        payByCard(resume, "4000000000000002");
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("rechazó el pago"));
        // the new card's digits are sent as they are typed; the declined transaction takes none of them
        ((EditText) current(resume).getView().findViewById(R.id.text_edit_card_number)).setText("41111");
        settle();
        // The full card is then entered and paid; exactly one more order shows the declined try
        // placed none.
        payByCard(resume, "4111111111111111");
        Intent next = nextStarted(resume);
        assertEquals(CheckoutFinishActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(before + 1, placedOrders());
    }

    @Test
    public void payPalCancelledThenReturned() throws Exception {
        ActivityController<ResumeActivity> host = checkout("100201", 1);
        ResumeActivity resume = toPayment(host.get());
        current(resume).getView().findViewById(R.id.cvPaypal).performClick();
        pay(resume);
        Intent toPaypal = nextStarted(resume);
        assertEquals(PaypalPaymentActivity.class.getName(), toPaypal.getComponent().getClassName());
        // The checkout is paused before PayPal is built, matching the lifecycle when one activity
        // comes over another. The result is delivered before host.resume(), as when returning from
        // another activity.
        host.pause();
        PaypalPaymentActivity paypal = Robolectric.buildActivity(PaypalPaymentActivity.class, toPaypal).setup().get();
        follow(paypal, "cancel");
        // Following "cancel" finishes the PayPal screen; its result code and data are passed back
        // by hand.
        assertTrue(paypal.isFinishing());
        shadowOf(resume).receiveResult(toPaypal, shadowOf(paypal).getResultCode(), shadowOf(paypal).getResultIntent());
        host.resume();
        assertEquals("Payment Process Cancelled", ShadowToast.getTextOfLatestToast());

        // Paying again starts a new PayPal screen from a new Intent.
        pay(resume);
        Intent again = nextStarted(resume);
        host.pause();
        paypal = Robolectric.buildActivity(PaypalPaymentActivity.class, again).setup().get();
        follow(paypal, "return");
        // Following "return" sets RESULT_OK, after which the checkout moves to the confirmation.
        assertEquals(Activity.RESULT_OK, shadowOf(paypal).getResultCode());
        shadowOf(resume).receiveResult(again, shadowOf(paypal).getResultCode(), shadowOf(paypal).getResultIntent());
        assertEquals(CheckoutFinishActivity.class.getName(), nextStarted(resume).getComponent().getClassName());
    }

    @Test
    public void kueskiReturnsToTheConfirmation() throws Exception {
        ResumeActivity resume = toPayment("100201", 1);
        View kueski = current(resume).getView().findViewById(R.id.cvKueskiPay);
        // The Kueski option becomes visible only after setup, so it is waited for before being
        // tapped.
        waitFor(() -> kueski.getVisibility() == View.VISIBLE);
        kueski.performClick();
        pay(resume);
        Intent toKueski = nextStarted(resume);
        assertEquals(KueskiPayPaymentActivity.class.getName(), toKueski.getComponent().getClassName());
        KueskiPayPaymentActivity page = Robolectric.buildActivity(KueskiPayPaymentActivity.class, toKueski).setup().get();
        follow(page, "return");
        shadowOf(resume).receiveResult(toKueski, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        assertEquals(CheckoutFinishActivity.class.getName(), nextStarted(resume).getComponent().getClassName());
    }

    @Test
    public void giftCardWithNoBalanceThenOneThatCoversTheTotal() throws Exception {
        ResumeActivity resume = toPayment("100101", 1);
        View step = current(resume).getView();
        step.findViewById(R.id.giftCardPayment).performClick();
        EditText code = step.findViewById(R.id.edtGiftCard);
        code.setText("7000000000000000");
        step.findViewById(R.id.btnAddGiftCard).performClick();
        // The balance answer comes back as a dialog, so the test waits for the latest dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog invalid = ShadowDialog.getLatestDialog();
        assertEquals("La tarjeta de regalo no tiene saldo disponible.", ((TextView) invalid.findViewById(android.R.id.message)).getText().toString());
        invalid.dismiss();

        code.setText("7000000000005000");
        step.findViewById(R.id.btnAddGiftCard).performClick();
        settle();
        // No new dialog appears for a card with enough balance: the latest one is still the
        // dismissed refusal.
        assertEquals(invalid, ShadowDialog.getLatestDialog());
        pay(resume);
        assertEquals(CheckoutFinishActivity.class.getName(), nextStarted(resume).getComponent().getClassName());
        JsonObject search = JsonParser.parseString("{\"client\":{\"email\":\"ana@example.com\"},\"cart\":{\"redemptionCode\":\"7000000000005000\"}}").getAsJsonObject();
        // 4302.0 is what the card keeps after paying $698.00 ($599.00 line plus $99.00 shipping,
        // as the OXXO test shows): 4302 + 698 = 5000 was its balance. The delta allows for
        // floating-point rounding.
        assertEquals(4302.0, Controller.getInstanceOtherSite(resume, "balanceGiftcard").mainAPI
                .getBalanceGiftCard("YOUR_VTEX_APP_KEY", "YOUR_VTEX_APP_TOKEN", search).execute().body().get(0).getTotalBalance(), 0.001);
    }

    @Test
    public void oxxoThenTheConfirmationAndTheRating() throws Exception {
        ResumeActivity resume = toPayment("100101", 1);
        View oxxo = current(resume).getView().findViewById(R.id.cvOxxoPay);
        oxxo.performClick();
        pay(resume);
        Intent next = nextStarted(resume);
        CheckoutFinishActivity finish = Robolectric.buildActivity(CheckoutFinishActivity.class, next).setup().get();
        // $698.00 = $599.00 for 100101 plus $99.00 shipping, shown once the order is loaded.
        waitFor(() -> ((TextView) finish.findViewById(R.id.txtTotal)).getText().toString().equals("$698.00"));
        assertEquals("Gracias Ana", ((TextView) finish.findViewById(R.id.txtNameFinish)).getText().toString());
        assertEquals("$99.00", ((TextView) finish.findViewById(R.id.txtEnvio)).getText().toString());

        // The rating dialog is the latest one shown by the confirmation.
        Dialog rate = ShadowDialog.getLatestDialog();
        // buttonSi, then a 3-star rating and btnRate, lead to the comment field. An empty comment
        // is refused with the required-value error before a text is accepted.
        rate.findViewById(R.id.buttonSi).performClick();
        ((RatingBar) rate.findViewById(R.id.ratingBarStar)).setRating(3);
        rate.findViewById(R.id.btnRate).performClick();
        rate.findViewById(R.id.btnSendComment).performClick();
        assertEquals(finish.getString(R.string.textinput_error_required_value), String.valueOf(((EditText) rate.findViewById(R.id.edit_Comment)).getError()));
        ((EditText) rate.findViewById(R.id.edit_Comment)).setText("Falta pagar con puntos");
        rate.findViewById(R.id.btnSendComment).performClick();
        // Sending a comment replaces the dialog header with the thanks text.
        assertEquals(finish.getString(R.string.txt_thanks_comment), ((TextView) rate.findViewById(R.id.header)).getText().toString());
    }

    @Test
    public void theCreditCardChosenAfterTheDebitCardShowsItsExpiryDate() throws Exception {
        ResumeActivity resume = toPayment("100201", 1);
        View step = current(resume).getView();
        step.findViewById(R.id.cvTarjetaDebito).performClick();
        // Debit first, then credit, checks that switching back does not leave the expiry field
        // hidden; isShown needs the field and all its parents visible.
        step.findViewById(R.id.cvTarjeta).performClick();
        assertTrue(step.findViewById(R.id.text_edit_expiration_date).isShown());
    }

    @Test
    public void anIncompleteExpiryDateIsRefusedBeforeAnythingIsSent() throws Exception {
        ResumeActivity resume = toPayment("100201", 1);
        int before = placedOrders();
        View step = current(resume).getView();
        step.findViewById(R.id.cvTarjeta).performClick();
        ((EditText) step.findViewById(R.id.text_edit_holder_name)).setText("Ana López");
        ((EditText) step.findViewById(R.id.text_edit_card_number)).setText("4111111111111111");
        EditText expiry = step.findViewById(R.id.text_edit_expiration_date);
        // "12/3" is one digit short of MM/YY.
        expiry.setText("12/3");
        ((EditText) step.findViewById(R.id.text_edit_cvv)).setText("123");
        pay(resume);
        settle();
        assertEquals("Fecha inválida", String.valueOf(expiry.getError()));
        // The refusal happens on the device: the order count on the server is unchanged.
        assertEquals(before, placedOrders());
    }
}
