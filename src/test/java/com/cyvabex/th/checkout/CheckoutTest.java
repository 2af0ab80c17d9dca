/*
 * Covers the first checkout step, ShippingDetailFragment inside ResumeActivity, reached as a user
 * would reach it. A bag is built with signedInWithBag, its "Iniciar pago" button is pressed, and
 * ResumeActivity is built from the Intent the bag started. checkout() and startCheckout() return
 * only once that fragment has a view. current() reads whatever fragment sits in resumeContainer,
 * so tests read it again after each step; DeliveryTest and PaymentTest start from these helpers.
 */
package com.cyvabex.th.checkout;

import static com.cyvabex.th.checkout.BagTest.signedInWithBag;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.th.BackendTest;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Bag.DeliveryFragment;
import com.cyvabex.th.Bag.GiftSelectFragment;
import com.cyvabex.th.Bag.ResumeActivity;
import com.cyvabex.th.Bag.ShippingDetailFragment;
import com.cyvabex.th.Main.BagActivity;
import com.cyvabex.th.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Checkout step 1: start from the bag, the lines and totals, personal data and the coupon. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest extends BackendTest {

    /** From a bag with the given lines, "Iniciar pago" to the first checkout step. */
    static ResumeActivity startCheckout(Object... skuQty) throws Exception {
        return checkout(skuQty).get();
    }

    /** The same, keeping the checkout's lifecycle at hand (another screen may come over it). */
    static ActivityController<ResumeActivity> checkout(Object... skuQty) throws Exception {
        signedInWithBag(skuQty);
        BagActivity bag = Robolectric.buildActivity(BagActivity.class).setup().get();
        RecyclerView list = bag.findViewById(R.id.list);
        // skuQty holds SKU and quantity pairs, so the expected row count is half its length:
        // ("100101", 1, "100201", 1) waits for 2 rows.
        waitFor(() -> list.getAdapter().getItemCount() == skuQty.length / 2);
        bag.findViewById(R.id.button_1).performClick();
        Intent next = nextStarted(bag);
        assertEquals(ResumeActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<ResumeActivity> controller = Robolectric.buildActivity(ResumeActivity.class, next).setup();
        ResumeActivity resume = controller.get();
        // Both conditions are needed: the fragment can be attached before its view exists, and
        // callers go straight to findViewById on that view.
        waitFor(() -> current(resume) instanceof ShippingDetailFragment && current(resume).getView() != null);
        return controller;
    }

    static Fragment current(ResumeActivity resume) {
        // Returns null while the container is empty; callers test with instanceof, which is false
        // for null.
        return resume.getSupportFragmentManager().findFragmentById(R.id.resumeContainer);
    }

    @Test
    public void stepOneShowsTheLinesAndContinuesToShipping() throws Exception {
        ResumeActivity resume = startCheckout("100101", 1, "100201", 1);
        Fragment step = current(resume);
        RecyclerView products = step.getView().findViewById(R.id.rvProducts);
        waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 2);
        // $599.00 + $1,499.00 = $2,098.00; the last name comes from the stored profile of the
        // signed-in user.
        assertEquals("$2,098.00", ((TextView) step.getView().findViewById(R.id.tvPrice)).getText().toString());
        assertEquals("López", ((EditText) step.getView().findViewById(R.id.tietLastName)).getText().toString());
        step.getView().findViewById(R.id.btnContinueSend).performClick();
        waitFor(() -> current(resume) instanceof DeliveryFragment);
    }

    @Test
    public void couponEmptyInvalidAndValid() throws Exception {
        ResumeActivity resume = startCheckout("100201", 1);
        Fragment step = current(resume);
        EditText code = step.getView().findViewById(R.id.editTextPromoCode);
        TextView total = step.getView().findViewById(R.id.tvPriceWithoutIVA);
        waitFor(() -> total.getText().toString().equals("$1,499.00"));

        step.getView().findViewById(R.id.buttonAddCoupon).performClick();
        // An empty code is refused on the spot, so the toast can be read without waiting.
        assertEquals("Es necesario ingresar un cupón.", ShadowToast.getTextOfLatestToast());

        code.setText("NOEXISTE");
        step.getView().findViewById(R.id.buttonAddCoupon).performClick();
        // An unknown code goes to the server, so the toast naming it comes later.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("NOEXISTE"));

        code.setText("BIENVENIDA10");
        step.getView().findViewById(R.id.buttonAddCoupon).performClick();
        // A valid code takes 10% off: $1,499.00 − $149.90 = $1,349.10. Clearing it restores the
        // full price.
        waitFor(() -> total.getText().toString().equals("$1,349.10"));
        assertEquals("BIENVENIDA10", ((TextView) step.getView().findViewById(R.id.editTextCode)).getText().toString());

        step.getView().findViewById(R.id.buttonClearCoupon).performClick();
        waitFor(() -> total.getText().toString().equals("$1,499.00"));
    }

    @Test
    public void personalDataIsCheckedInOrder() throws Exception {
        ResumeActivity resume = startCheckout("100201", 1);
        Fragment step = current(resume);
        EditText name = step.getView().findViewById(R.id.tietName);
        EditText lastName = step.getView().findViewById(R.id.tietLastName);
        EditText phone = step.getView().findViewById(R.id.tietPhone);
        // All three fields start out wrong, so each press reports only the first bad field: name,
        // then last name, then the two-digit phone.
        name.setText("");
        lastName.setText("");
        phone.setText("12");
        step.getView().findViewById(R.id.btnContinueSend).performClick();
        assertEquals(resume.getString(R.string.Nombre_incorrecto), String.valueOf(name.getError()));
        name.setText("Ana");
        step.getView().findViewById(R.id.btnContinueSend).performClick();
        assertEquals(resume.getString(R.string.Apellido_incorrecto), String.valueOf(lastName.getError()));
        lastName.setText("López");
        step.getView().findViewById(R.id.btnContinueSend).performClick();
        assertEquals(resume.getString(R.string.Telefono_incorrecto), String.valueOf(phone.getError()));
        // With the phone still invalid, the step does not advance.
        assertTrue(current(resume) instanceof ShippingDetailFragment);
    }

    @Test
    public void aFreeGiftMustBeChosenAndJoinsTheLines() throws Exception {
        ResumeActivity resume = startCheckout("100101", 1, "100201", 1);
        View step = current(resume).getView();
        // The gift offer appears after setup, so it is waited for before being opened.
        waitFor(() -> step.findViewById(R.id.gift_layout_container).getVisibility() == View.VISIBLE);
        step.findViewById(R.id.select_gift_container).performClick();
        waitFor(() -> current(resume) instanceof GiftSelectFragment && current(resume).getView() != null);
        View gifts = current(resume).getView();
        RecyclerView list = gifts.findViewById(R.id.rvProducts);
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        gifts.findViewById(R.id.btnContinueSend).performClick();
        // Continuing with no gift checked is refused with a toast, and the gift list stays open.
        assertEquals("Debes seleccionar un regalo.", ShadowToast.getTextOfLatestToast());

        ((CheckBox) laidOut(list).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkBox)).setChecked(true);
        // The checkbox was ticked on the list's laid-out holder from laidOut(list), not on a
        // detached one from BagTest.row, so the selection the screen reads is the one changed;
        // continuing then returns to step one.
        gifts.findViewById(R.id.btnContinueSend).performClick();
        waitFor(() -> current(resume) instanceof ShippingDetailFragment && current(resume).getView() != null);
        RecyclerView products = current(resume).getView().findViewById(R.id.rvProducts);
        waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 3);
        // The gift becomes a third line but leaves the total at $2,098.00.
        assertEquals("$2,098.00", ((TextView) current(resume).getView().findViewById(R.id.tvPrice)).getText().toString());
    }

    @Test
    public void aProfileWithoutALastNameStaysOnStepOneToTypeIt() throws Exception {
        signedInWithBag("100201", 1);
        // Switches to a user whose profile has no last name; the bag was created under the first
        // session.
        GeneralManager.getInstance().setUser(storeSession("carla@example.com", "Inicio123!").getData().getUser());
        BagActivity bag = Robolectric.buildActivity(BagActivity.class).setup().get();
        RecyclerView list = bag.findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        bag.findViewById(R.id.button_1).performClick();
        ResumeActivity resume = Robolectric.buildActivity(ResumeActivity.class, nextStarted(bag)).setup().get();
        // No condition is waited on here. settle() lets pending work run, and then the activity
        // must still be open on step one with an empty last name for the user to type.
        settle();
        assertFalse(resume.isFinishing());
        assertTrue(current(resume) instanceof ShippingDetailFragment);
        assertEquals("", ((EditText) current(resume).getView().findViewById(R.id.tietLastName)).getText().toString());
    }
}
