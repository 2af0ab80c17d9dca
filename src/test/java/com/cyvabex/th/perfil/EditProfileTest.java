/*
 * Drives the edit-profile form inside the navigation shell and checks what it shows, what saving
 * sends to the server and how it validates. openForm stores a session through perfilTab, taps the
 * "Editar perfil" row and keeps the form's root view in the shared field form. It then waits until
 * the email field is filled and the state drop-down has an adapter. The helpers text, type and
 * saveError all read form, so openForm must run first in each test. After a save, the tests read
 * the user back from the server through the app's API client and compare the stored values with
 * those shown.
 */
package com.cyvabex.th.perfil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.Main.ui.perfil.EditProfileFragment;
import com.cyvabex.th.Main.ui.perfil.PerfilFragment;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.Tommy.RequestBase64;
import com.cyvabex.th.Services.API.Models.User.User;
import com.cyvabex.th.Services.Controller;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** R2: editing the profile. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest extends PerfilScreens {

    /**
     * Root view of the open edit form. openForm sets it and every helper reads it, so it holds
     * whichever form was opened last in the current test.
     */
    private View form;

    /**
     * Opens the form for the default account that most tests here use.
     */
    private EditProfileFragment openForm() throws Exception {
        return openForm("ana@example.com", "Secreto1!");
    }

    private EditProfileFragment openForm(String email, String password) throws Exception {
        NavigationActivity navigation = perfilTab(email, password);
        tapRow(navigation, R.id.my_account_recyclerview, "Editar perfil");
        EditProfileFragment edit = shown(navigation, EditProfileFragment.class);
        form = edit.getView();
        AutoCompleteTextView state = form.findViewById(R.id.textinput_4_autocomplete);
        // Waits for two signs of a loaded form: a non-empty email field and an adapter on the
        // state drop-down. The assertions that follow read those fields, so reading them earlier
        // could see them empty.
        waitFor(() -> text(R.id.textinput_2_edittext).length() > 0 && state.getAdapter() != null);
        return edit;
    }

    /**
     * Works for any TextView subclass found by id under form, including the EditText and
     * AutoCompleteTextView fields.
     */
    private String text(int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    private void type(int id, String value) {
        ((EditText) form.findViewById(id)).setText(value);
    }

    /**
     * Taps save once and returns the error of the given TextInputLayout. A null result means that
     * layout shows no error, which a test uses to confirm that an earlier error was cleared.
     */
    private CharSequence saveError(int layout) {
        form.findViewById(R.id.btnEditBag).performClick();
        return ((TextInputLayout) form.findViewById(layout)).getError();
    }

    @Test
    public void savedChangesReachTheServerAndTheStoredUser() throws Exception {
        EditProfileFragment edit = openForm();
        NavigationActivity navigation = (NavigationActivity) edit.getActivity();
        assertEquals("Ana", text(R.id.textinput_1_edittext));
        // The form shows the date as day-month-year, while the server keeps it as 1990-04-12
        // 00:00:00:000 (see the later assertion), so the form converts between the two.
        assertEquals("12-04-1990", text(R.id.textinput_3_edittext));
        assertEquals("Femenino", text(R.id.edit_gender));
        assertEquals("5512345678", text(R.id.textinput_6_edittext));
        assertEquals("Ciudad de México", text(R.id.textinput_4_autocomplete)); // the stored key CDMX
        type(R.id.textinput_1_edittext, "Anabel");
        type(R.id.textinput_6_edittext, "5587654321");
        // Saving must return to the profile hub, and the wait below depends on that.
        form.findViewById(R.id.btnEditBag).performClick();

        waitFor(() -> current(navigation) instanceof PerfilFragment);
        assertEquals("Anabel", GeneralManager.getInstance().getUser().getFirstName());
        // The hub header shows first and last name, so the new first name must reach the user_name
        // view as well as the stored user.
        assertEquals("Anabel López", ((TextView) navigation.findViewById(R.id.user_name)).getText().toString());
        // Fetches the account fresh from the server, with the email wrapped in RequestBase64.
        // These checks therefore see what was persisted, not the app's cached user.
        List<User> served = Controller.getInstance().mainAPI.getUserByMail("v1", "guess", "vtex",
                new RequestBase64("ana@example.com")).execute().body();
        assertEquals("5587654321", served.get(0).getPhone());
        assertEquals("CDMX", served.get(0).getStateRegistration());
        assertEquals("1990-04-12 00:00:00:000", served.get(0).getBirthDate());
        // Gender is stored as a one-letter code, here f for the Femenino shown in the form.
        assertEquals("f", served.get(0).getGender());
    }

    @Test
    public void dropDownsShowTheirWholeListOnFocusAndTakeTheTappedEntry() throws Exception {
        NavigationActivity navigation = (NavigationActivity) openForm("bruno@example.com", "Clave2024!").getActivity();
        assertEquals("Masculino", text(R.id.edit_gender));
        AutoCompleteTextView gender = form.findViewById(R.id.edit_gender);
        shadowOf(navigation).setCurrentFocus(gender); // the focus that a device's activity reports itself
        gender.requestFocus();
        // Focus alone opens the full two-entry list. Typing F then filters it down to the one
        // entry that tapEntry searches for.
        waitFor(() -> gender.isPopupShowing() && gender.getAdapter().getCount() == 2);
        gender.setText("F");
        waitFor(() -> gender.getAdapter().getCount() == 1);
        tapEntry(gender, "Femenino");
        assertEquals("Femenino", text(R.id.edit_gender));

        AutoCompleteTextView state = form.findViewById(R.id.textinput_4_autocomplete);
        state.requestFocus(); // takes no typing
        // More than two entries shows that the state list opened unfiltered on focus.
        waitFor(() -> state.isPopupShowing() && state.getAdapter().getCount() > 2);
        tapEntry(state, "Ciudad de México");
        form.findViewById(R.id.btnEditBag).performClick();
        waitFor(() -> current(navigation) instanceof PerfilFragment);
        List<User> served = Controller.getInstance().mainAPI.getUserByMail("v1", "guess", "vtex",
                new RequestBase64("bruno@example.com")).execute().body();
        // Picking Ciudad de México saves the key CDMX, and the earlier gender tap saves f.
        assertEquals("CDMX", served.get(0).getStateRegistration());
        assertEquals("f", served.get(0).getGender());
    }

    @Test
    public void requiredFieldsThenEmailThenPhoneRulesAreCheckedInOrder() throws Exception {
        // Each saveError call taps save once, and the sequence shows the checking order: a missing
        // name wins over a bad email, then the email is checked, then the phone.
        openForm();
        type(R.id.textinput_1_edittext, "");
        type(R.id.textinput_2_edittext, "ana@");
        assertEquals("Campo obligatorio", saveError(R.id.tilSearchStore));
        type(R.id.textinput_1_edittext, "Ana");
        assertEquals("Correo electrónico no válido", saveError(R.id.textinput_2));
        // The save just made also cleared the name field's earlier error, because the name is now
        // filled.
        assertNull(((TextInputLayout) form.findViewById(R.id.tilSearchStore)).getError());
        type(R.id.textinput_2_edittext, "ana@example.com");
        type(R.id.textinput_6_edittext, "");
        assertEquals("Campo obligatorio", saveError(R.id.textinput_6));
        type(R.id.textinput_6_edittext, "55123");
        // Five digits fail the rule of exactly ten digits, which is checked only once the field is
        // non-empty.
        assertEquals("Teléfono no válido, debe tener 10 dígitos", saveError(R.id.textinput_6));
    }
}
