/*
 * Drives the contact screens of a signed-in user under Robolectric and checks the tickets the test
 * backend receives. Most tests sign in, open the contact hub through the Perfil fragment's
 * selection callback, then fill forms with the SignedInTest helpers, waiting for each navigation
 * destination before touching its views. Sent tickets are read as JSON strings from
 * backend.tickets(), newest last, and checked by substring. The order flows share their first two
 * steps through orderAndTopic, so the return and invoice tests start on the message step with the
 * order already chosen.
 */
package com.cyvabex.th.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.core.util.Pair;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.th.BackendTest;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.Main.ui.perfil.PerfilFragment;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.Authentication.RequestAuthenticateWithCredentials;
import com.cyvabex.th.Services.API.Models.Authentication.ResponseSignUp;
import com.cyvabex.th.Services.API.API;
import com.cyvabex.th.Services.Controller;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.List;

import retrofit2.Retrofit;

/** Contact: the hub, the general form (a ticket) and contacting about an order. */
@RunWith(RobolectricTestRunner.class)
public class ContactTest extends SignedInTest {

    /**
     * Newest entry of the list; on an empty list get(-1) throws IndexOutOfBoundsException, so a
     * test that reaches the send screen without a posted ticket fails loudly here.
     */
    static String last(List<String> list) {
        return list.get(list.size() - 1);
    }

    @Test
    public void generalContactFormCreatesATicketWithTheTopic() throws Exception {
        // The Contacto entry is chosen by calling the Perfil fragment's selection callback
        // directly rather than tapping a menu row.
        signIn("ana@example.com", "Secreto1!");
        ((PerfilFragment) current()).onSelection(new Pair<>(11, "Contacto"));
        waitForDestination(R.id.contactFragment);
        click(R.id.button_2);
        waitForDestination(R.id.contactFormFragment);
        // For this account the name field arrives already filled with "Ana" before anything is
        // typed.
        assertEquals("Ana", text(R.id.textinput_1_edittext));
        pick(R.id.textinput_4_autocomplete, "Tiendas");
        type(R.id.editTextTextMultiLine, "¿Abren en domingo?");
        click(R.id.btnEditBag);

        waitForDestination(R.id.contactFormSendFragment);
        String ticket = last(backend.tickets());
        // The greedy leading .* makes the last "id":"digits" pair win, so {"id":"42",...} yields
        // 42; "." skips line breaks, so this expects single-line JSON, and with no match the whole
        // ticket is returned and the wait below cannot succeed.
        String id = ticket.replaceAll(".*\"id\":\"(\\d+)\".*", "$1");
        // Polled because the send screen may fill its ticket number after the navigation has
        // finished.
        waitFor(() -> text(R.id.textView20).equals("NO. TICKET: " + id));
        // The ticket is the failure message so the whole JSON is printed; the subject carries the
        // label "Tiendas" while the custom field holds "tiendas", and the phone comes from the
        // account since none is typed.
        assertTrue(ticket, ticket.contains("\"subject\":\"Tiendas\"") && ticket.contains("\"value\":\"tiendas\"")
                && ticket.contains("¿Abren en domingo?") && ticket.contains("+525512345678")
                && ticket.contains("\"email_ccs\":[{\"user_id\":1516568987901,\"action\":\"put\"}]"));
    }

    @Test
    public void generalContactFormPickingATopicAgainFromTheNarrowedListKeepsIt() throws Exception {
        signIn("ana@example.com", "Secreto1!");
        ((PerfilFragment) current()).onSelection(new Pair<>(11, "Contacto"));
        waitForDestination(R.id.contactFragment);
        click(R.id.button_2);
        waitForDestination(R.id.contactFormFragment);
        pick(R.id.textinput_4_autocomplete, "Tiendas");
        // the picked text filters the dropdown down to that topic, where it is picked again
        AutoCompleteTextView topic = current().getView().findViewById(R.id.textinput_4_autocomplete);
        // Waiting for exactly one entry proves the narrowing happened first, so the next pick
        // finds "Tiendas" at position 0 of the narrowed list.
        waitFor(() -> topic.getAdapter().getCount() == 1);
        pick(R.id.textinput_4_autocomplete, "Tiendas");
        type(R.id.editTextTextMultiLine, "¿Abren en domingo?");
        click(R.id.btnEditBag);

        waitForDestination(R.id.contactFormSendFragment);
        String ticket = last(backend.tickets());
        // Proves the second pick, made at a position in the narrowed list, maps to the same topic
        // and not to whatever sits at that position in the full list.
        assertTrue(ticket, ticket.contains("\"subject\":\"Tiendas\"") && ticket.contains("\"value\":\"tiendas\""));
    }

    @Test
    public void generalContactFormChecksItsFieldsInScreenOrder() throws Exception {
        signIn("ana@example.com", "Secreto1!");
        ((PerfilFragment) current()).onSelection(new Pair<>(11, "Contacto"));
        waitForDestination(R.id.contactFragment);
        click(R.id.button_2);
        waitForDestination(R.id.contactFormFragment);
        // Baseline count, compared at the end to prove that no rejected submit posted a ticket.
        int tickets = backend.tickets().size();
        // Emptying the prefilled name makes it the first field to fail.
        type(R.id.textinput_1_edittext, "");
        click(R.id.btnEditBag);
        // String.valueOf turns a missing error into "null", so a mismatch shows text; the name's
        // layout is found under tilSearchStore.
        assertEquals(navigation.getString(R.string.textinput_error_required_value), String.valueOf(error(R.id.tilSearchStore)));
        type(R.id.textinput_1_edittext, "Ana");
        type(R.id.textinput_2_edittext, "ana@example");
        click(R.id.btnEditBag);
        // Once the name passes its error must be gone, so each submit clears errors of fields that
        // now pass.
        assertEquals(null, error(R.id.tilSearchStore));
        assertEquals(navigation.getString(R.string.textinput_error_invalid_email), String.valueOf(error(R.id.textinput_2)));
        type(R.id.textinput_2_edittext, "ana@example.com");
        // Five digits is rejected; the ten digits typed next are accepted.
        type(R.id.textinput_6_edittext, "55123");
        click(R.id.btnEditBag);
        assertEquals(navigation.getString(R.string.textinput_error_invalid_phone), String.valueOf(error(R.id.textinput_6)));
        type(R.id.textinput_6_edittext, "5512345678");
        click(R.id.btnEditBag);
        assertEquals(navigation.getString(R.string.textinput_error_required_value), String.valueOf(error(R.id.textinput_4)));
        pick(R.id.textinput_4_autocomplete, "Facturación");
        click(R.id.btnEditBag);
        // The message box is a plain EditText, so its error is read from the view rather than from
        // a TextInputLayout.
        assertEquals(navigation.getString(R.string.textinput_error_required_value),
                String.valueOf(((EditText) current().getView().findViewById(R.id.editTextTextMultiLine)).getError()));
        assertEquals(tickets, backend.tickets().size());
    }

    /** Steps 1 and 2 of contacting about an order: the order, then the topic; returns on step 3. */
    void orderAndTopic(String orderId, String topic) throws Exception {
        signIn("ana@example.com", "Secreto1!");
        ((PerfilFragment) current()).onSelection(new Pair<>(11, "Contacto"));
        waitForDestination(R.id.contactFragment);
        // button_1 starts the order flow, button_2 the general form.
        click(R.id.button_1);
        waitForDestination(R.id.contactFormFragmentPrivate);
        pick(R.id.textinput_4_autocomplete, orderId);
        click(R.id.btnEditBag);
        waitForDestination(R.id.contactOrderDetailFragmentPrivate);
        // Waits until the detail screen shows the chosen order, which may arrive after the
        // navigation.
        waitFor(() -> text(R.id.text_view_2).equals(orderId));
        click(R.id.btnEditBag);
        // Submitting with no topic must show the required error and stay on this step.
        assertEquals(navigation.getString(R.string.textinput_error_required_value), String.valueOf(error(R.id.textinput_4)));
        pick(R.id.textinput_4_autocomplete, topic);
        click(R.id.btnEditBag);
        waitForDestination(R.id.contactMessageFragmentPrivate);
        // The message step also shows the order; callers continue from here.
        waitFor(() -> text(R.id.text_view_2).equals(orderId));
    }

    @Test
    public void returnAboutAnOrderSendsTheChosenProductWithQuantityAndReason() throws Exception {
        orderAndTopic("1400102-01", "Devoluciones");
        RecyclerView products = current().getView().findViewById(R.id.product_recycler_view);
        // Both the single item and a bound holder are required, since the row's fields are reached
        // through its holder.
        waitFor(() -> products.getAdapter().getItemCount() == 1 && products.findViewHolderForAdapterPosition(0) != null);
        View row = products.findViewHolderForAdapterPosition(0).itemView;
        ((CheckBox) row.findViewById(R.id.checkbox)).setChecked(true);
        AutoCompleteTextView quantity = row.findViewById(R.id.textinput_1_autocomplete);
        // Position and id 1 choose the second quantity offered; the ticket check for ",2," expects
        // that choice to be 2.
        quantity.getOnItemClickListener().onItemClick(null, null, 1, 1);
        AutoCompleteTextView reason = row.findViewById(R.id.textinput_2_autocomplete);
        // Position 1 of the reasons; "No me quedó" in the ticket can only come from this choice,
        // because the typed message reads "No me quedaron".
        reason.getOnItemClickListener().onItemClick(null, null, 1, 1);
        type(R.id.editTextTextMultiLine, "No me quedaron");
        click(R.id.btnEditBag);

        waitForDestination(R.id.contactFormSendFragment);
        waitFor(() -> text(R.id.textView20).startsWith("NO. TICKET: "));
        String ticket = last(backend.tickets());
        assertTrue(ticket, ticket.contains("\"subject\":\"Devoluciones\"") && ticket.contains("\"value\":\"1400102-01\"")
                && ticket.contains(",2,") && ticket.contains("No me quedó"));
    }

    @Test
    public void returnAboutAnOrderKeepsTheChosenReasonWhenItsFieldIsFocusedAgain() throws Exception {
        orderAndTopic("1400102-01", "Devoluciones");
        RecyclerView products = current().getView().findViewById(R.id.product_recycler_view);
        waitFor(() -> products.getAdapter().getItemCount() == 1 && products.findViewHolderForAdapterPosition(0) != null);
        View row = products.findViewHolderForAdapterPosition(0).itemView;
        ((CheckBox) row.findViewById(R.id.checkbox)).setChecked(true);
        AutoCompleteTextView reason = row.findViewById(R.id.textinput_2_autocomplete);
        reason.getOnItemClickListener().onItemClick(null, null, 1, 1);
        // the reason field is focused again and left without a new choice
        reason.getOnFocusChangeListener().onFocusChange(reason, true);
        type(R.id.editTextTextMultiLine, "No me quedaron");
        click(R.id.btnEditBag);

        waitForDestination(R.id.contactFormSendFragment);
        String ticket = last(backend.tickets());
        // The reason must survive the refocus; the message "No me quedaron" does not contain "No
        // me quedó", so only the kept reason satisfies this.
        assertTrue(ticket, ticket.contains(",No me quedó"));
    }

    @Test
    public void invoiceAboutAnOrderNeedsTheCfdiUseAndAValidRfc() throws Exception {
        orderAndTopic("1400102-01", "Factura"); // the fiscal address goes with the order's shipping postal code
        type(R.id.editTextTextMultiLine, "Calle 1, CDMX");
        // The first submit lacks a CFDI use, so its layout shows the required error.
        click(R.id.btnEditBag);
        String required = navigation.getString(R.string.textinput_error_required_value);
        assertEquals(required, String.valueOf(error(R.id.textinput_CFDI)));
        pick(R.id.autocomplete_CFDI, "Gastos en general");
        // "ABC" is rejected as an RFC, while the 13-character value typed next is accepted.
        type(R.id.textinput_rfc, "ABC");
        click(R.id.btnEditBag);
        assertEquals(navigation.getString(R.string.textinput_error_invalid_rfc),
                String.valueOf(((EditText) current().getView().findViewById(R.id.textinput_rfc)).getError()));
        type(R.id.textinput_rfc, "LOAA900412AB1");
        click(R.id.btnEditBag);

        waitForDestination(R.id.contactFormSendFragment);
        String ticket = last(backend.tickets());
        // The ticket names the CFDI use with a code in front, and the typed address followed by
        // the order's postal code.
        assertTrue(ticket, ticket.contains("G03 Gastos en general") && ticket.contains("LOAA900412AB1")
                && ticket.contains("Calle 1, CDMX 11520"));
    }

    @Test
    public void returnWizardStepsFollowEachOther() throws Exception {
        // no screen leads here and its product list is given no products; its steps are joined by their buttons
        signIn("ana@example.com", "Secreto1!");
        navigation.navController.navigate(R.id.contactProductFragment);
        waitForDestination(R.id.contactProductFragment);
        // The product list starts with no items.
        assertEquals(0, ((RecyclerView) current().getView().findViewById(R.id.rvContactProduct)).getAdapter().getItemCount());
        navigation.navController.navigate(R.id.contactActionProductFragment);
        waitForDestination(R.id.contactActionProductFragment);
        // btnSendReturn leads from the action step to the return step, and btnEditBag from there
        // to the return list.
        click(R.id.btnSendReturn);
        waitForDestination(R.id.contactReturnProductFragment);
        click(R.id.btnEditBag);
        waitForDestination(R.id.contactReturnProductListFragment);
    }

    @Test
    public void aUserWithoutOrdersIsToldAndSentBack() throws Exception {
        signIn("carla@example.com", "Inicio123!");
        ((PerfilFragment) current()).onSelection(new Pair<>(11, "Contacto"));
        waitForDestination(R.id.contactFragment);
        click(R.id.button_1);
        // String.valueOf keeps a missing toast as "null", so the wait goes on polling until the
        // toast appears.
        waitFor(() -> "No cuentas con pedidos válidos para aclaración.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // After the toast the user is back on, or still on, the contact hub.
        waitForDestination(R.id.contactFragment);
    }
}
