/*
 * Robolectric tests of the profile's address list and its add and edit form. openList signs in and
 * opens the list only on its first call, then reuses that navigation screen and polls for an exact
 * row count, so the email and password fields must be set before that first call. form waits until
 * the state dropdown has its adapter before a test types, and type focuses each field first so
 * focus-driven behavior runs. Carla's cases add an address through the API and remove it in a
 * finally block, since other cases expect her to have none.
 */
package com.cyvabex.th.perfil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.Main.ui.perfil.AddressesFragment;
import com.cyvabex.th.Main.ui.perfil.EditAddressFragment;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.Tommy.RequestBase64;
import com.cyvabex.th.Services.API.Models.User.Address;
import com.cyvabex.th.Services.Controller;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** R4 and R5: the address list, and adding, editing and deleting an address. */
@RunWith(RobolectricTestRunner.class)
public class AddressesTest extends PerfilScreens {

    /**
     * Set by the first openList or perfilTab call; JUnit makes a new instance per test, so each
     * test starts with null.
     */
    private NavigationActivity navigation;

    /**
     * Read by openList's first call to sign in; a test that wants another user changes these
     * first.
     */
    private String email = "ana@example.com", password = "Secreto1!";

    /**
     * expected is the exact row count awaited, for example 3 after a third address is saved.
     */
    private RecyclerView openList(int expected) throws Exception {
        // Only the first call navigates; later calls read the AddressesFragment already shown.
        if (navigation == null) {
            navigation = perfilTab(email, password);
            tapRow(navigation, R.id.my_account_recyclerview, "Direcciones");
        }
        RecyclerView list = shown(navigation, AddressesFragment.class).getView().findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getItemCount() == expected);
        // laidOut makes getChildAt return real rows for the callers.
        return laidOut(list);
    }

    private View form() {
        View form = shown(navigation, EditAddressFragment.class).getView();
        AutoCompleteTextView state = form.findViewById(R.id.textinput_8_autocomplete);
        // The state list is filled asynchronously, and tests that check or fill the state need it
        // loaded.
        waitFor(() -> state.getAdapter() != null);
        return form;
    }

    /** Types into a field as a user does: the field has the focus. */
    private static void type(View form, int id, String value) {
        EditText field = form.findViewById(id);
        // Focus comes before text so listeners tied to focus behave as for a user; focusing the
        // colonia field is what opens its menu.
        field.requestFocus();
        field.setText(value);
    }

    private static String text(View form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    @Test
    public void newAddressTakesColoniaAndCityFromItsPostalCode() throws Exception {
        openList(2).getRootView();
        shown(navigation, AddressesFragment.class).getView().findViewById(R.id.btnEditBag).performClick();
        View form = form();
        type(form, R.id.textinput_1_edittext, "Ana López");
        // A five-digit code triggers the lookup that fills city, colonia and state, so the city is
        // polled for.
        type(form, R.id.textinput_2_edittext, "45116");
        waitFor(() -> text(form, R.id.textinput_7_edittext).length() > 0);
        assertEquals("Zapopan", text(form, R.id.textinput_7_edittext));
        assertEquals("Puerta de Hierro", text(form, R.id.textinput_6_edittext));
        assertEquals("Jalisco", text(form, R.id.textinput_8_autocomplete)); // the postal code's state
        form.findViewById(R.id.textinput_6_edittext).requestFocus(); // the colonias of the code
        PopupMenu colonias = ShadowPopupMenu.getLatestPopupMenu();
        // Item 1 is the second colonia of the code, which the reopened form shows as Real de
        // Acueducto.
        shadowOf(colonias).getOnMenuItemClickListener().onMenuItemClick(colonias.getMenu().getItem(1));
        type(form, R.id.textinput_3_edittext, "Av. Patria");
        type(form, R.id.textinput_4_edittext, "12");
        // The same button id adds on the list screen and saves on the form.
        form.findViewById(R.id.btnEditBag).performClick();

        RecyclerView list = openList(3);
        assertEquals("Dirección registrada", ShadowToast.getTextOfLatestToast());
        // The new address is the third row, its street and number joined by a space.
        assertEquals("Av. Patria 12", ((TextView) list.getChildAt(2).findViewById(R.id.text2)).getText().toString());
        // opened again, it keeps the colonia chosen
        list.getChildAt(2).performClick();
        View again = form();
        waitFor(() -> text(again, R.id.textinput_8_autocomplete).equals("Jalisco"));
        settle();
        // Settling first shows the chosen colonia is kept, not overwritten by the code's default.
        assertEquals("Real de Acueducto", text(again, R.id.textinput_6_edittext));
    }

    @Test
    public void anAddressIsEditedThenDeleted() throws Exception {
        email = "bruno@example.com";
        password = "Clave2024!";
        // Bruno has a single address, which row 0 opens.
        openList(1).getChildAt(0).performClick();
        View form = form();
        waitFor(() -> text(form, R.id.textinput_8_autocomplete).equals("Nuevo León"));
        settle(); // the saved postal code asks for no lookup
        assertEquals("Av. José Vasconcelos", text(form, R.id.textinput_3_edittext));
        type(form, R.id.textinput_4_edittext, "110");
        form.findViewById(R.id.btnEditBag).performClick();
        RecyclerView list = openList(1);
        // The row text is refreshed asynchronously after the save.
        waitFor(() -> ((TextView) list.getChildAt(0).findViewById(R.id.text2)).getText().toString().equals("Av. José Vasconcelos 110"));

        list.getChildAt(0).performClick();
        // On an existing address the cancel button removes it, as the empty list that follows
        // shows.
        form().findViewById(R.id.button_cancel).performClick();
        openList(0);
    }

    @Test
    public void formRequiresItsFieldsAndAKnownPostalCode() throws Exception {
        email = "carla@example.com";
        password = "Inicio123!";
        openList(0);
        shown(navigation, AddressesFragment.class).getView().findViewById(R.id.btnEditBag).performClick();
        View form = form();
        // Saving an empty form marks the first required field.
        form.findViewById(R.id.btnEditBag).performClick();
        assertEquals("Campo obligatorio", ((TextInputLayout) form.findViewById(R.id.tilSearchStore)).getError());
        type(form, R.id.textinput_1_edittext, "Ana López");
        // A four-digit code fails the local check before any lookup is made.
        type(form, R.id.textinput_2_edittext, "1152");
        form.findViewById(R.id.btnEditBag).performClick();
        assertEquals("Código postal no válido", ((TextInputLayout) form.findViewById(R.id.textinput_2)).getError());
        // Five digits pass the local check, but the lookup finds no such code and shows a toast.
        type(form, R.id.textinput_2_edittext, "99999");
        waitFor(() -> "Código postal inválido".equals(ShadowToast.getTextOfLatestToast()));
        type(form, R.id.textinput_3_edittext, "Av. Patria");
        type(form, R.id.textinput_4_edittext, "12");
        form.findViewById(R.id.btnEditBag).performClick();
        assertEquals("Campo obligatorio", ((TextInputLayout) form.findViewById(R.id.textinput_8)).getError()); // no state
    }

    @Test
    public void anOpenedAddressKeepsItsCityAndReference() throws Exception {
        // The list is opened here without openList, since the row count depends on whether the add
        // test ran first.
        navigation = perfilTab(email, password);
        tapRow(navigation, R.id.my_account_recyclerview, "Direcciones");
        RecyclerView list = shown(navigation, AddressesFragment.class).getView().findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getItemCount() > 0); // two, or three after the new address
        laidOut(list).getChildAt(0).performClick();
        View form = form();
        waitFor(() -> text(form, R.id.textinput_8_autocomplete).equals("Ciudad de México"));
        settle();
        assertEquals("Miguel Hidalgo", text(form, R.id.textinput_7_edittext));
        type(form, R.id.textinput_4_edittext, "501");
        form.findViewById(R.id.btnEditBag).performClick();
        shown(navigation, AddressesFragment.class);
        // The saved address is read back through the API for doc-0001, so the check covers the
        // stored data rather than the screen.
        Address saved = Controller.getInstance().mainAPI.getAddressByUserId("v1", "guess", "vtex", new RequestBase64("doc-0001")).execute().body().get(0);
        assertEquals("501 Miguel Hidalgo Frente al parque", saved.getNumber() + " " + saved.getCity() + " " + saved.getReference());
    }

    @Test
    public void aSwipedAddressComesBackWhenItCannotBeDeleted() throws Exception {
        RecyclerView list = openList(2);
        // With no active network the delete cannot be sent.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        swipeToStart(list, list.getChildAt(0));
        waitFor(() -> "Error de conectividad, por favor asegúrese de tener acceso a internet.".equals(ShadowToast.getTextOfLatestToast()));
        // Drawing after layout lets the swipe's restore animation settle the row.
        drawn(laidOut(list));
        assertEquals(2, list.getChildCount());
        // Both rows remain and the swiped content is back at translation 0.
        assertEquals(0f, list.getChildAt(0).findViewById(R.id.swipeable_content).getTranslationX(), 0f);
    }

    /** A finger drags the row toward the start and lifts; the list is drawn as a device draws its frames. */
    private static void swipeToStart(RecyclerView list, View row) {
        // The touch runs along the row's vertical center.
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 950, y, 0));
        int x = 950;
        // x falls by 50 every 20 ms from 950 while above 100: seventeen moves ending at x 100 and
        // time down + 340.
        for (long t = down + 20; x > 100; t += 20) {
            x -= 50;
            list.dispatchTouchEvent(MotionEvent.obtain(down, t, MotionEvent.ACTION_MOVE, x, y, 0));
            drawn(list);
        }
        // The lift comes at down + 400, after the last move.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 400, MotionEvent.ACTION_UP, x, y, 0));
        // Sixty 16 ms frames advance the main looper by about 960 ms, drawing each so the release
        // animation runs.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawn(list);
        }
    }

    private static RecyclerView drawn(RecyclerView list) {
        // The bitmap is the list's width and 400 high, so the list must be laid out with a
        // non-zero width.
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), 400, Bitmap.Config.ARGB_8888)));
        return list;
    }

    /** Carla's address as another client saves it, with the given fields; the list then holds it. */
    private RecyclerView carlasAddress(String fields) throws Exception {
        email = "carla@example.com";
        password = "Inicio123!";
        navigation = perfilTab(email, password);
        // fields is spliced in as JSON members after number, so it must have no braces; userId
        // doc-0003 ties the address to Carla.
        Controller.getInstance().mainAPI.registerNewAddress("v1", "guess", "vtex", new RequestBase64(
                "{\"userId\":\"doc-0003\",\"receiverName\":\"Carla Ruiz\",\"street\":\"Av. Lázaro Cárdenas\",\"number\":\"12\"," + fields + "}")).execute();
        // The list is opened after the address is posted, so its fetch includes it.
        tapRow(navigation, R.id.my_account_recyclerview, "Direcciones");
        return openList(1);
    }

    /** Carla has no addresses again, as the other cases expect. */
    private static void removeCarlasAddresses() throws Exception {
        // Every address of doc-0003 is deleted by its id, leaving her list empty.
        for (Address a : Controller.getInstance().mainAPI.getAddressByUserId("v1", "guess", "vtex", new RequestBase64("doc-0003")).execute().body()) {
            Controller.getInstance().mainAPI.deleteAddress("v1", "guess", "vtex", new RequestBase64(a.getId())).execute();
        }
    }

    @Test
    public void anAddressWithoutComplementShowsItsReceiverAndStreet() throws Exception {
        // The finally block removes the address even when an assertion fails.
        try {
            // Only a postal code is given, with no complement, so the row shows just receiver and
            // street.
            View row = carlasAddress("\"postalCode\":\"66260\"").getChildAt(0);
            assertEquals("Carla Ruiz", text(row, R.id.text1));
            assertEquals("Av. Lázaro Cárdenas 12", text(row, R.id.text2));
        } finally {
            removeCarlasAddresses();
        }
    }

    @Test
    public void anAddressWhoseStateIsSpelledOtherwiseCanBeEdited() throws Exception {
        try {
            // The state is spelled without the accent, unlike the list's Nuevo León.
            carlasAddress("\"postalCode\":\"66260\",\"state\":\"Nuevo Leon\"").getChildAt(0).performClick();
            View form = form(); // the state list is offered
            assertEquals("Av. Lázaro Cárdenas", text(form, R.id.textinput_3_edittext));
        } finally {
            removeCarlasAddresses();
        }
    }
}
