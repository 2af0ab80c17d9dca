/*
 * Checks the two-step password change reached from the profile menu. stepOne taps the "Actualizar
 * contraseña" row, types the current password and submits. A right password leads to the second
 * step, where the new password is typed twice. Success is confirmed by logging in against the
 * server with the new password, and the failure test walks the checks of both steps in order.
 */
package com.cyvabex.th.perfil;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.Main.ui.perfil.PerfilFragment;
import com.cyvabex.th.Main.ui.perfil.UpdatePasswordStepOne;
import com.cyvabex.th.Main.ui.perfil.UpdatePasswordStepTwo;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.Authentication.RequestAuthenticateWithCredentials;
import com.cyvabex.th.Services.Controller;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** R3: changing the password in two steps. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest extends PerfilScreens {

    /**
     * Returns the first step's view so a test can retry with another password without reopening
     * the screen.
     */
    private View stepOne(NavigationActivity navigation, String current) {
        tapRow(navigation, R.id.my_account_recyclerview, "Actualizar contraseña");
        View one = shown(navigation, UpdatePasswordStepOne.class).getView();
        ((EditText) one.findViewById(R.id.currentPassword)).setText(current);
        one.findViewById(R.id.btnEditBag).performClick();
        return one;
    }

    @Test
    public void currentThenNewPasswordChangesIt() throws Exception {
        NavigationActivity navigation = perfilTab("bruno@example.com", "Clave2024!");
        stepOne(navigation, "Clave2024!");
        // Reaching step two means the current password was accepted.
        View two = shown(navigation, UpdatePasswordStepTwo.class).getView();
        ((EditText) two.findViewById(R.id.textinput_1_edittext)).setText("Nueva2025");
        ((EditText) two.findViewById(R.id.textinput_2_edittext)).setText("Nueva2025");
        two.findViewById(R.id.btnEditBag).performClick();
        shown(navigation, PerfilFragment.class);
        assertEquals("Tu contraseña se actualizó correctamente", ShadowToast.getTextOfLatestToast());
        // Logs in again with the new password through the app's API client. A true success flag
        // shows the change was stored.
        assertEquals(true, Controller.getInstance().mainAPI.authenticateWithCredentials("v1", "guess", "vtex",
                new RequestAuthenticateWithCredentials("bruno@example.com", "Nueva2025", false)).execute().body().getSuccess());
    }

    @Test
    public void stepOneNeedsTheRightCurrentPasswordAndStepTwoARuleMatchingPair() throws Exception {
        NavigationActivity navigation = perfilTab("ana@example.com", "Secreto1!");
        View one = stepOne(navigation, "");
        // An empty field gets the required-field error, and the screen stays on step one.
        assertEquals("Campo obligatorio", ((TextInputLayout) one.findViewById(R.id.updatePasswordTextInputLayout)).getError());
        ((EditText) one.findViewById(R.id.currentPassword)).setText("Otra1234");
        one.findViewById(R.id.btnEditBag).performClick();
        // The toast for a wrong password appears asynchronously, hence the wait.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Datos incorrectos, intenta de nuevo", ShadowToast.getTextOfLatestToast());

        ((EditText) one.findViewById(R.id.currentPassword)).setText("Secreto1!");
        one.findViewById(R.id.btnEditBag).performClick();
        View two = shown(navigation, UpdatePasswordStepTwo.class).getView();
        TextInputLayout error = two.findViewById(R.id.textinput_2);
        ((EditText) two.findViewById(R.id.textinput_1_edittext)).setText("corta1");
        ((EditText) two.findViewById(R.id.textinput_2_edittext)).setText("corta1");
        two.findViewById(R.id.btnEditBag).performClick();
        // corta1 has six characters, under the minimum of eight, so this rule fails even though
        // both fields match. The length rule is therefore checked before the match.
        assertEquals("La contraseña debe tener al menos 8 caracteres, una letra y un número", error.getError());
        ((EditText) two.findViewById(R.id.textinput_2_edittext)).setText("Distinta99");
        two.findViewById(R.id.btnEditBag).performClick();
        // Both errors appear on the second field's layout, textinput_2, which is why one
        // TextInputLayout is read for both.
        assertEquals("Las contraseñas no coinciden", error.getError());
    }
}
