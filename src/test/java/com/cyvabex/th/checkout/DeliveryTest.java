/*
 * Covers the shipping step, DeliveryFragment, reached through CheckoutTest.startCheckout and
 * PaymentTest.toDelivery with a single $1,499.00 line. A new address is checked on btnPay one
 * field at a time. Typing a postal code triggers a lookup that fills the address and offers
 * colonias in a PopupMenu. Each test checks what reached the server by reading the order back over
 * the API, not only what the screen shows.
 */
package com.cyvabex.th.checkout;

import static com.cyvabex.th.checkout.CheckoutTest.current;
import static com.cyvabex.th.checkout.CheckoutTest.startCheckout;
import static com.cyvabex.th.checkout.PaymentTest.toDelivery;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.cyvabex.th.BackendTest;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Bag.CheckoutFinishActivity;
import com.cyvabex.th.Bag.DeliveryFragment;
import com.cyvabex.th.Bag.PaymentMethodFragment;
import com.cyvabex.th.Bag.StorePickupFragment;
import com.cyvabex.th.Bag.ResumeActivity;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.Orders.Order;
import com.cyvabex.th.Services.API.Models.Orders.Sla;
import com.cyvabex.th.Services.API.Models.User.Address;
import com.cyvabex.th.Services.Controller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** Checkout step 2: the address (saved or new, with the postal-code lookup) and the delivery option. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryTest extends BackendTest {

    @Test
    public void aNewAddressIsCheckedFieldByFieldAndThenUsed() throws Exception {
        ResumeActivity resume = startCheckout("100201", 1);
        View step = toDelivery(resume).getView();
        EditText cp = step.findViewById(R.id.edtCP);
        EditText street = step.findViewById(R.id.edtStreet);
        // clAddAddress toggles the new-address form: one tap opens it and a second tap closes it.
        step.findViewById(R.id.clAddAddress).performClick();

        step.findViewById(R.id.btnPay).performClick();
        // The checks run in this order: postal code, then colonia, then street. Each press reports
        // only the first failure.
        assertEquals("Campo obligatorio", String.valueOf(cp.getError()));
        cp.setText("1152");
        step.findViewById(R.id.btnPay).performClick();
        // Four digits fail the length check before any lookup is made.
        assertEquals(resume.getString(R.string.error_cp), String.valueOf(cp.getError()));
        cp.setText("99999");
        // A five-digit code is looked up as it is typed; 99999 is unknown, so a toast answers.
        waitFor(() -> "Código postal inválido".equals(ShadowToast.getTextOfLatestToast()));

        cp.setText("11520");
        // 11520 fills the address with the Granada colonias of Miguel Hidalgo, but no colonia has
        // been chosen yet.
        waitFor(() -> ((EditText) step.findViewById(R.id.edtAddress)).getText().toString().startsWith("Granada, Miguel Hidalgo"));
        step.findViewById(R.id.btnPay).performClick();
        assertEquals("Colonia inválida, por favor ingresa un código postal válido y selecciona otra colonia", String.valueOf(cp.getError()));
        PopupMenu colonias = ShadowPopupMenu.getLatestPopupMenu();
        // Menu item 1 is the colonia the server later returns as Ampliación Granada.
        shadowOf(colonias).getOnMenuItemClickListener().onMenuItemClick(colonias.getMenu().getItem(1));
        step.findViewById(R.id.btnPay).performClick();
        assertEquals("Campo obligatorio", String.valueOf(street.getError()));

        street.setText("Lago Alberto");
        ((EditText) step.findViewById(R.id.edtNExt)).setText("320");
        ((EditText) step.findViewById(R.id.edtNameRecive)).setText("Ana López");
        step.findViewById(R.id.btnPay).performClick();
        waitFor(() -> current(resume) instanceof PaymentMethodFragment);
        Address sent = Controller.getInstance().mainAPI.getOrder("v1", "guess", "cyvabex", GeneralManager.getInstance().getOrderId())
                .execute().body().getShippingData().getAddress();
        // The address is read back from the stored order, which shows it was sent and not only
        // displayed.
        assertEquals("Lago Alberto 320 Ampliación Granada 11520", sent.getStreet() + " " + sent.getNumber() + " " + sent.getNeighborhood() + " " + sent.getPostalCode());

        // no delivery option was chosen for the new address: the first one offered is taken, and the order is placed
        waitFor(() -> current(resume).getView() != null);
        // OXXO is picked so that pay() needs nothing more typed before placing the order.
        current(resume).getView().findViewById(R.id.cvOxxoPay).performClick();
        PaymentTest.pay(resume);
        assertEquals(CheckoutFinishActivity.class.getName(), nextStarted(resume).getComponent().getClassName());
    }

    @Test
    public void aRefusedAddressShowsTheMessageOfTheOrderForm() throws Exception {
        ResumeActivity resume = startCheckout("100201", 1);
        View step = toDelivery(resume).getView();
        EditText cp = step.findViewById(R.id.edtCP);
        step.findViewById(R.id.clAddAddress).performClick();
        cp.setText("11520");
        // The lookup must have filled the address before the other fields are typed.
        waitFor(() -> ((EditText) step.findViewById(R.id.edtAddress)).getText().length() > 0);
        ((EditText) step.findViewById(R.id.edtStreet)).setText("Lago Alberto");
        ((EditText) step.findViewById(R.id.edtNExt)).setText("320");
        ((EditText) step.findViewById(R.id.edtNameRecive)).setText("Ana López");
        step.findViewById(R.id.btnPay).performClick(); // the colonia is still to be chosen
        PopupMenu colonias = ShadowPopupMenu.getLatestPopupMenu();
        // The colonia is chosen through the popup's listener, as a tap on the menu would choose
        // it.
        shadowOf(colonias).getOnMenuItemClickListener().onMenuItemClick(colonias.getMenu().getItem(0));
        cp.setText("99999"); // a code that no lookup knows
        waitFor(() -> "Código postal inválido".equals(ShadowToast.getTextOfLatestToast()));
        step.findViewById(R.id.btnPay).performClick();
        // This message names 99999 and comes from the order form's answer, not from the lookup
        // toast above.
        waitFor(() -> "El código postal 99999 no es válido".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void storePickupFromTheListOfStores() throws Exception {
        ResumeActivity resume = startCheckout("100201", 1);
        View step = toDelivery(resume).getView();
        waitFor(() -> step.findViewById(R.id.txtNamePaymentMethod).getVisibility() == View.VISIBLE);
        // Delivery options arrive with the order, so the standard estimate is read only after
        // txtNamePaymentMethod shows.
        assertEquals("Entrega estimada 5 días hábiles", ((TextView) step.findViewById(R.id.tvDeliveryDateStandar)).getText().toString());
        step.findViewById(R.id.cvDeliveryStore).performClick();
        // Choosing store pickup and then Find store opens StorePickupFragment in the same
        // container.
        step.findViewById(R.id.btnFindStore).performClick();
        waitFor(() -> current(resume) instanceof StorePickupFragment && current(resume).getView() != null);

        // The list is built only once the device's location and map are ready (Play services):
        // the choice is what the list hands the screen for a store of the order's options.
        Order order = Controller.getInstance().mainAPI.getOrder("v1", "guess", "cyvabex", GeneralManager.getInstance().getOrderId()).execute().body();
        for (Sla sla : order.getShippingData().getLogisticsInfo().get(0).getSlas()) {
            // selectStore is called with the pickup info of each SLA whose id ends in "(GS02)".
            // One match is expected, as only one store name is asserted below.
            if (sla.getId().endsWith("(GS02)")) ((StorePickupFragment) current(resume)).selectStore(1, sla.getPickupStoreInfo());
        }
        waitFor(() -> current(resume) instanceof DeliveryFragment && current(resume).getView() != null);
        View back = current(resume).getView();
        // Back on the shipping step, the chosen store's name and its 2-day estimate replace the
        // standard option.
        waitFor(() -> ((TextView) back.findViewById(R.id.tvDeliveryDateStore2)).getText().toString().equals("Alvera Sur"));
        assertEquals("Entrega estimada 2 días hábiles", ((TextView) back.findViewById(R.id.tvDeliveryDateStore)).getText().toString());

        back.findViewById(R.id.btnPay).performClick();
        waitFor(() -> current(resume) instanceof PaymentMethodFragment);
        String chosen = Controller.getInstance().mainAPI.getOrder("v1", "guess", "cyvabex", GeneralManager.getInstance().getOrderId())
                .execute().body().getShippingData().getLogisticsInfo().get(0).getSelectedSla();
        // The SLA stored on the order is the pickup one, so continuing saved the choice, not just
        // the screen state.
        assertEquals("Envío Regular SFS Pickup (GS02)", chosen);
        // the payment step names the chosen pickup store
        waitFor(() -> current(resume).getView() != null
                && ((TextView) current(resume).getView().findViewById(R.id.textEnvio)).getText().toString().equals("Alvera Sur"));
    }

    @Test
    public void aSavedAddressTappedAfterClosingTheNewAddressFormIsTheOneSent() throws Exception {
        ResumeActivity resume = startCheckout("100201", 1);
        View step = toDelivery(resume).getView();
        // The saved addresses must be loaded before the form is toggled and a row is tapped.
        waitFor(() -> step.findViewById(R.id.txtNamePaymentMethod).getVisibility() == View.VISIBLE);
        step.findViewById(R.id.clAddAddress).performClick(); // opens the new-address form
        step.findViewById(R.id.clAddAddress).performClick(); // and closes it again
        // Opening and closing the form first must not leave the form's address in use: the address
        // sent is the one in row 1, read back below.
        BagTest.row(step.findViewById(R.id.rvAddresses), 1).itemView.performClick(); // "Oficina"
        // settle() lets the tap's work finish before Pay is pressed.
        settle();
        step.findViewById(R.id.btnPay).performClick();
        waitFor(() -> current(resume) instanceof PaymentMethodFragment);
        Address sent = Controller.getInstance().mainAPI.getOrder("v1", "guess", "cyvabex", GeneralManager.getInstance().getOrderId())
                .execute().body().getShippingData().getAddress();
        assertEquals("Blvd. Puerta de Hierro 5000", sent.getStreet() + " " + sent.getNumber());
    }
}
