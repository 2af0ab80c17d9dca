package com.cyvabex.th.perfil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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

    private View form;

    private EditProfileFragment openForm() throws Exception {
        NavigationActivity navigation = perfilTab("ana@example.com", "Secreto1!");
        tapRow(navigation, R.id.my_account_recyclerview, "Editar perfil");
        EditProfileFragment edit = shown(navigation, EditProfileFragment.class);
        form = edit.getView();
        AutoCompleteTextView state = form.findViewById(R.id.textinput_4_autocomplete);
        waitFor(() -> text(R.id.textinput_2_edittext).length() > 0 && state.getAdapter() != null);
        return edit;
    }

    private String text(int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    private void type(int id, String value) {
        ((EditText) form.findViewById(id)).setText(value);
    }

    private CharSequence saveError(int layout) {
        form.findViewById(R.id.btnEditBag).performClick();
        return ((TextInputLayout) form.findViewById(layout)).getError();
    }

    @Test
    public void savedChangesReachTheServerAndTheStoredUser() throws Exception {
        EditProfileFragment edit = openForm();
        NavigationActivity navigation = (NavigationActivity) edit.getActivity();
        assertEquals("Ana", text(R.id.textinput_1_edittext));
        assertEquals("12-04-1990", text(R.id.textinput_3_edittext));
        assertEquals("Femenino", text(R.id.edit_gender));
        assertEquals("5512345678", text(R.id.textinput_6_edittext));
        // the state must be picked from the catalogue
        assertEquals("Campo obligatorio", saveError(R.id.textinput_4));
        AutoCompleteTextView state = form.findViewById(R.id.textinput_4_autocomplete);
        state.getOnItemClickListener().onItemClick(null, null, 2, 2); // sorted: Aguascalientes, Ciudad de México, Jalisco, ...
        type(R.id.textinput_1_edittext, "Anabel");
        type(R.id.textinput_6_edittext, "5587654321");
        form.findViewById(R.id.btnEditBag).performClick();

        waitFor(() -> current(navigation) instanceof PerfilFragment);
        assertEquals("Anabel", GeneralManager.getInstance().getUser().getFirstName());
        assertEquals("Anabel López", ((TextView) navigation.findViewById(R.id.user_name)).getText().toString());
        List<User> served = Controller.getInstance().mainAPI.getUserByMail("v1", "guess", "vtex",
                new RequestBase64("ana@example.com")).execute().body();
        assertEquals("5587654321", served.get(0).getPhone());
        assertEquals("JAL", served.get(0).getStateRegistration());
        assertEquals("1990-04-12 00:00:00:000", served.get(0).getBirthDate());
        assertEquals("f", served.get(0).getGender());
    }

    @Test
    public void requiredFieldsThenEmailThenPhoneRulesAreCheckedInOrder() throws Exception {
        openForm();
        type(R.id.textinput_1_edittext, "");
        type(R.id.textinput_2_edittext, "ana@");
        assertEquals("Campo obligatorio", saveError(R.id.tilSearchStore));
        type(R.id.textinput_1_edittext, "Ana");
        assertEquals("Correo electrónico no válido", saveError(R.id.textinput_2));
        assertNull(((TextInputLayout) form.findViewById(R.id.tilSearchStore)).getError());
        type(R.id.textinput_2_edittext, "ana@example.com");
        type(R.id.textinput_6_edittext, "");
        assertEquals("Campo obligatorio", saveError(R.id.textinput_6));
        type(R.id.textinput_6_edittext, "55123");
        assertEquals("Teléfono no válido, debe tener 10 dígitos", saveError(R.id.textinput_6));
    }
}
