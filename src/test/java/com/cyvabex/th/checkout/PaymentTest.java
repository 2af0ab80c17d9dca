package com.cyvabex.th.checkout;

import static com.cyvabex.th.checkout.CheckoutTest.current;
import static com.cyvabex.th.checkout.CheckoutTest.startCheckout;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvabex.th.BackendTest;
import com.cyvabex.th.Bag.CheckoutFinishActivity;
import com.cyvabex.th.Bag.DeliveryFragment;
import com.cyvabex.th.Bag.PaymentMethodFragment;
import com.cyvabex.th.Bag.ResumeActivity;
import com.cyvabex.th.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Checkout steps 2 and 3: the shipping address and option, then paying. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest extends BackendTest {

    /** Through step 1 and step 2 (the saved address, regular delivery) to the payment step. */
    static ResumeActivity toPayment(Object... skuQty) throws Exception {
        ResumeActivity resume = startCheckout(skuQty);
        DeliveryFragment delivery = toDelivery(resume);
        waitFor(() -> delivery.getView().findViewById(R.id.cvDeliveryStandar).getVisibility() == View.VISIBLE);
        delivery.getView().findViewById(R.id.cvDeliveryStandar).performClick();
        delivery.getView().findViewById(R.id.btnPay).performClick();
        waitFor(() -> current(resume) instanceof PaymentMethodFragment && current(resume).getView() != null);
        return resume;
    }

    /** Step 1 continued with the prefilled personal data: the shipping step, once it has the order. */
    static DeliveryFragment toDelivery(ResumeActivity resume) {
        current(resume).getView().findViewById(R.id.btnContinueSend).performClick();
        waitFor(() -> current(resume) instanceof DeliveryFragment && current(resume).getView() != null);
        DeliveryFragment delivery = (DeliveryFragment) current(resume);
        waitFor(() -> ((TextView) delivery.getView().findViewById(R.id.tvPrice)).getText().length() > 0);
        return delivery;
    }

    static void payByCard(ResumeActivity resume, String number) {
        View step = current(resume).getView();
        step.findViewById(R.id.cvTarjeta).performClick();
        ((EditText) step.findViewById(R.id.text_edit_holder_name)).setText("Ana López");
        ((EditText) step.findViewById(R.id.text_edit_card_number)).setText(number);
        ((EditText) step.findViewById(R.id.text_edit_expiration_date)).setText("12/30");
        ((EditText) step.findViewById(R.id.text_edit_cvv)).setText("123");
        ((CheckBox) step.findViewById(R.id.cb_privacy)).setChecked(true);
        step.findViewById(R.id.btnPay).performClick();
    }

    @Test
    public void aCardDeclinedThenApprovedReachesTheConfirmation() throws Exception {
        ResumeActivity resume = toPayment("100201", 1);
        payByCard(resume, "4000000000000002");
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("rechazó el pago"));
        payByCard(resume, "4111111111111111");
        Intent next = nextStarted(resume);
        assertEquals(CheckoutFinishActivity.class.getName(), next.getComponent().getClassName());
    }
}
