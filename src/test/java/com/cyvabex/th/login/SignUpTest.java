/*
 * Walks the account screens end to end: password recovery through the mailed access code, checking
 * and registering a new mail, the sign-up form, completing a partial profile after log-in, and the
 * newsletter step that follows. Tests click the real buttons and read back layout errors through
 * error, toasts through waitForToast and started intents through nextStarted. Each started intent
 * goes straight to open, so the next screen receives the same extras. Where the outcome lives on
 * the server, signsIn authenticates directly through Controller to prove that the new password or
 * account works. Two tests call an activity's listener methods directly to reach branches that the
 * backend does not produce on its own.
 */
package com.cyvabex.th.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cyvabex.th.BackendTest;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.MyTools;
import com.cyvabex.th.Login.LoginActivity;
import com.cyvabex.th.Login.RecoverPassword;
import com.cyvabex.th.Login.RecoverPasswordStepThree;
import com.cyvabex.th.Login.UpdateProfileLoginActivity;
import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.Main.ui.home.NewsletterActivity;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.Authentication.RequestAuthenticateWithCredentials;
import com.cyvabex.th.Services.API.Models.Authentication.ResponseSignUp;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.SignUp.AccessCodeActivity;
import com.cyvabex.th.SignUp.SignUpActivity;
import com.cyvabex.th.SignUp.SignUpMailActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import retrofit2.Response;

/** Forgotten password, sign-up, completing the profile after log-in, and the newsletter opt-in. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest extends BackendTest {

    /**
     * Builds the activity and runs setup() so its views and click listeners exist before the test
     * uses them.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Returns the TextInputLayout's error as a String, or null when none is shown, so it can be
     * compared with a string resource.
     */
    private static String error(Activity activity, int layoutId) {
        CharSequence e = ((TextInputLayout) activity.findViewById(layoutId)).getError();
        return e == null ? null : e.toString();
    }

    private static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Synchronous credential check that bypasses the UI. execute() runs on the calling thread, and
     * Retrofit's body() is null on a non-2xx answer, so such an answer throws NullPointerException
     * instead of returning false.
     */
    private static boolean signsIn(String mail, String password) throws Exception {
        return Controller.getInstance().mainAPI.authenticateWithCredentials("v1", "guess", "vtex",
                new RequestAuthenticateWithCredentials(mail, password, false)).execute().body().getSuccess();
    }

    @Test
    public void forgottenPasswordSetsANewOneWithTheMailedCode() throws Exception {
        RecoverPassword recover = open(RecoverPassword.class, new Intent());
        // Recovery checks the mail in order: empty gives the sign-up mail error, and 'bruno@'
        // gives the invalid-mail error, both on tilSearchStore.
        recover.findViewById(R.id.button_recover_password).performClick();
        assertEquals(recover.getString(R.string.textinput_error_signup_email), error(recover, R.id.tilSearchStore));
        type(recover, R.id.textinput_1_edittext, "bruno@");
        recover.findViewById(R.id.button_recover_password).performClick();
        assertEquals(recover.getString(R.string.textinput_error_invalid_email), error(recover, R.id.tilSearchStore));
        type(recover, R.id.textinput_1_edittext, "bruno@example.com");
        recover.findViewById(R.id.button_recover_password).performClick();
        Intent toCode = nextStarted(recover);
        // Recovery marks the code screen with type 2 and sign-up with type 1; here a valid code
        // then leads to RecoverPasswordStepThree rather than SignUpActivity.
        assertEquals(2, toCode.getIntExtra("type", 0));

        AccessCodeActivity code = open(AccessCodeActivity.class, toCode);
        // The info line repeats the mail carried in the intent.
        assertEquals("Ahora necesitas ingresar el código que fue enviado a: bruno@example.com",
                ((TextView) code.findViewById(R.id.text_info)).getText().toString());
        // The backend holds an access code only after the recovery request reaches it, so the test
        // waits for one before it can type the real code.
        waitFor(() -> backend.accessCode("bruno@example.com") != null);
        // Code checks: empty gives error_campo_vacio, a short '123' gives 'Valor inválido', and
        // only the code the backend issued moves on.
        code.findViewById(R.id.btnEditBag).performClick();
        assertEquals(code.getString(R.string.error_campo_vacio), error(code, R.id.tilSearchStore));
        type(code, R.id.textinput_1_edittext, "123");
        code.findViewById(R.id.btnEditBag).performClick();
        assertEquals("Valor inválido", error(code, R.id.tilSearchStore));
        type(code, R.id.textinput_1_edittext, backend.accessCode("bruno@example.com"));
        code.findViewById(R.id.btnEditBag).performClick();
        Intent toPassword = nextStarted(code);
        assertEquals(RecoverPasswordStepThree.class.getName(), toPassword.getComponent().getClassName());

        RecoverPasswordStepThree step = open(RecoverPasswordStepThree.class, toPassword);
        // New-password checks stop at the first failure. The order is: empty first field, empty
        // second field, then the weak 'abc', reported on the EditText itself rather than its
        // layout, then the mismatch between 'Nueva2024!' and 'abc' on tilSearchStore.
        step.findViewById(R.id.btnEditBag).performClick();
        assertEquals(step.getString(R.string.textinput_error_required_value), error(step, R.id.tilSearchStore));
        type(step, R.id.textinput_1_edittext, "abc");
        step.findViewById(R.id.btnEditBag).performClick();
        assertEquals(step.getString(R.string.textinput_error_required_value), error(step, R.id.textinput_2));
        type(step, R.id.textinput_2_edittext, "abc");
        step.findViewById(R.id.btnEditBag).performClick();
        assertEquals(step.getString(R.string.error_password),
                ((EditText) step.findViewById(R.id.textinput_1_edittext)).getError().toString());
        type(step, R.id.textinput_1_edittext, "Nueva2024!");
        step.findViewById(R.id.btnEditBag).performClick();
        assertEquals(step.getString(R.string.textinput_error_matching_password), error(step, R.id.tilSearchStore));
        type(step, R.id.textinput_2_edittext, "Nueva2024!");
        step.findViewById(R.id.btnEditBag).performClick();
        // A successful change starts the log-in screen and shows the confirmation toast; signsIn
        // then proves that the backend accepted the new password.
        Intent toLogin = nextStarted(step);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertEquals("Tu contraseña se actualizó correctamente", ShadowToast.getTextOfLatestToast());
        assertTrue(signsIn("bruno@example.com", "Nueva2024!"));
    }

    @Test
    public void signUpMailTellsEmptyMalformedTakenAndRemovedMails() {
        SignUpMailActivity mail = open(SignUpMailActivity.class, new Intent());
        // This screen's mail field is textinput_1_child, unlike the _edittext ids on the other
        // screens.
        mail.findViewById(R.id.button_login).performClick();
        assertEquals(mail.getString(R.string.error_campo_vacio), error(mail, R.id.tilSearchStore));
        type(mail, R.id.textinput_1_child, "ana.example.com");
        mail.findViewById(R.id.button_login).performClick();
        assertEquals(mail.getString(R.string.textinput_error_invalid_email), error(mail, R.id.tilSearchStore));
        type(mail, R.id.textinput_1_child, "ana@example.com");
        mail.findViewById(R.id.button_login).performClick();
        waitForToast("Este correo ya se encuentra registrado.");
        type(mail, R.id.textinput_1_child, "baja@example.com");
        mail.findViewById(R.id.button_login).performClick();
        waitForToast("Usuario fue eliminado previamente");
        // Read from the activity's shadow: none of the four clicks may have started the code
        // screen.
        assertNull(shadowOf(mail).getNextStartedActivity());
    }

    @Test
    public void signUpGoesFromTheMailThroughTheCodeToTheFormAndTheNewsletter() throws Exception {
        SignUpMailActivity mail = open(SignUpMailActivity.class, new Intent());
        type(mail, R.id.textinput_1_child, "nuevo@example.com");
        mail.findViewById(R.id.button_login).performClick();
        Intent toCode = nextStarted(mail);
        // Type 1 marks the sign-up path, where a code leads to the form instead of a new password.
        assertEquals(1, toCode.getIntExtra("type", 0));

        AccessCodeActivity code = open(AccessCodeActivity.class, toCode);
        // '135790' passes the code screen here, and registration accepts it later; the wrong-code
        // test shows that registration is where a bad code is rejected.
        type(code, R.id.textinput_1_edittext, "135790");
        code.findViewById(R.id.btnEditBag).performClick();
        Intent toForm = nextStarted(code);
        assertEquals(SignUpActivity.class.getName(), toForm.getComponent().getClassName());

        SignUpActivity form = open(SignUpActivity.class, toForm);
        // The form prefills the read-only mail from the extras passed on by the code screen.
        assertEquals("nuevo@example.com", ((EditText) form.findViewById(R.id.textinput_2_edittext)).getText().toString());
        // The trailing space in 'Nora Inés ' must be trimmed before saving, as the first-name
        // assertion below shows.
        fillSignUp(form, "Nora Inés ", "Nuñez", "5511223344", "Alta2024!", "Alta2024!", true);
        form.findViewById(R.id.button_sign_up).performClick();
        assertEquals(NewsletterActivity.class.getName(), nextStarted(form).getComponent().getClassName());
        assertEquals("Nora Inés", GeneralManager.getInstance().getUser().getFirstName());
        assertTrue(signsIn("nuevo@example.com", "Alta2024!"));
    }

    /**
     * Overwrites every field, empty strings included, so each validation case starts from a known
     * state; the privacy checkbox is set last.
     */
    private static void fillSignUp(SignUpActivity form, String name, String lastName, String phone,
                                   String password, String confirm, boolean privacy) {
        type(form, R.id.textinput_1_edittext, name);
        type(form, R.id.textinput_9_edittext, lastName);
        type(form, R.id.textinput_3_edittext, phone);
        type(form, R.id.textinput_7_edittext, password);
        type(form, R.id.textinput_8_edittext, confirm);
        ((CheckBox) form.findViewById(R.id.cb_privacy)).setChecked(privacy);
    }

    @Test
    public void signUpFormChecksItsFieldsInOrderAndAWrongCodeGoesBack() {
        // The extras are built by hand, so registration reaches the backend with '0000' as the
        // code, and 'social' is empty.
        Intent intent = new Intent().putExtra("mail", "otro@example.com").putExtra("code", "0000").putExtra("social", "");
        SignUpActivity form = open(SignUpActivity.class, intent);
        // With all fields empty, the first name fails first. After 'Olga' is typed, the phone
        // fails next, even though the last name is still empty.
        fillSignUp(form, "", "", "", "", "", false);
        form.findViewById(R.id.button_sign_up).performClick();
        assertEquals(form.getString(R.string.textinput_error_required_value), error(form, R.id.tilSearchStore));
        type(form, R.id.textinput_1_edittext, "Olga");
        form.findViewById(R.id.button_sign_up).performClick();
        assertEquals(form.getString(R.string.textinput_error_required_value), error(form, R.id.textinput_3));
        type(form, R.id.textinput_3_edittext, "5511223344");
        form.findViewById(R.id.button_sign_up).performClick();
        assertEquals(form.getString(R.string.textinput_error_signup_password), error(form, R.id.textinput_7));
        // Each fillSignUp isolates one rule: a five-digit phone '55112', then a weak 'alta', then
        // a mismatch on the final character, reported on textinput_7, then the unchecked privacy
        // box, reported by toast.
        fillSignUp(form, "Olga", "Ortiz", "55112", "Alta2024!", "Alta2024!", true);
        form.findViewById(R.id.button_sign_up).performClick();
        assertEquals(form.getString(R.string.textinput_error_invalid_phone), error(form, R.id.textinput_3));
        fillSignUp(form, "Olga", "Ortiz", "5511223344", "alta", "alta", true);
        form.findViewById(R.id.button_sign_up).performClick();
        assertEquals(form.getString(R.string.error_password), error(form, R.id.textinput_7));
        fillSignUp(form, "Olga", "Ortiz", "5511223344", "Alta2024!", "Alta2024?", true);
        form.findViewById(R.id.button_sign_up).performClick();
        assertEquals(form.getString(R.string.textinput_error_matching_password), error(form, R.id.textinput_7));
        fillSignUp(form, "Olga", "Ortiz", "5511223344", "Alta2024!", "Alta2024!", false);
        form.findViewById(R.id.button_sign_up).performClick();
        assertEquals("Es necesario aceptar las políticas de privacidad de datos y los términos y condiciones para continuar.",
                ShadowToast.getTextOfLatestToast());

        ((CheckBox) form.findViewById(R.id.cb_privacy)).setChecked(true);
        // With every local check passing, the backend's rejection of the code shows the toast and
        // makes the form finish itself.
        form.findViewById(R.id.button_sign_up).performClick();
        waitForToast("Clave de acceso incorrecta, por favor verifique la clave enviada a su correo.");
        assertTrue(form.isFinishing());
    }

    @Test
    public void aRefusedRegistrationReleasesTheFormAndSaysSo() {
        SignUpActivity form = open(SignUpActivity.class, new Intent().putExtra("mail", "otro@example.com").putExtra("code", "0000").putExtra("social", ""));
        ProgressBar progress = form.findViewById(R.id.progress);
        new MyTools().freezeScreen(form, progress); // as the sign-up button does before its request
        // The case under test is an HTTP success whose body reports success false; success()
        // receives the whole Retrofit Response, in the same form APIResponse hands to listeners.
        ResponseSignUp refused = new ResponseSignUp();
        refused.setSuccess(false);
        form.success("mainAPI", "registerNewUser", Response.success(refused));
        // The screen must be released: the progress bar hidden and FLAG_NOT_TOUCHABLE cleared from
        // the window flags, or the user could not touch the form to retry.
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(0, form.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        assertEquals("No pudimos completar su registro, intente de nuevo más tarde.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anIncompleteProfileIsCompletedAfterLogInAndLeadsToTheNewsletter() throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent());
        type(login, R.id.textinput_1_edittext, "carla@example.com");
        type(login, R.id.textinput_2_edittext, "Inicio123!");
        login.findViewById(R.id.button_login).performClick();
        // This account's profile is incomplete, so log-in starts the profile screen, prefilled
        // with the first name already known.
        UpdateProfileLoginActivity profile = open(UpdateProfileLoginActivity.class, nextStarted(login));
        assertEquals("Carla", ((EditText) profile.findViewById(R.id.txtNombre)).getText().toString());
        AutoCompleteTextView state = profile.findViewById(R.id.txtState);
        // The state list arrives after setup, so the test waits for the dropdown's adapter before
        // any click.
        waitFor(() -> state.getAdapter() != null);

        // Required checks run in order: last name, then postal code, where the four-digit '1152'
        // counts as missing, then state, even with the privacy box ticked.
        profile.findViewById(R.id.btnUpdate).performClick();
        assertEquals(profile.getString(R.string.textinput_error_required_value), error(profile, R.id.tilLastName));
        type(profile, R.id.txtLastName, "Campos");
        type(profile, R.id.txtPhone, "5598765432");
        type(profile, R.id.txtDate, "05-06-1992");
        type(profile, R.id.txtPostal, "1152");
        profile.findViewById(R.id.btnUpdate).performClick();
        assertEquals(profile.getString(R.string.textinput_error_required_value), error(profile, R.id.tilPostal));
        type(profile, R.id.txtPostal, "11520");
        ((CheckBox) profile.findViewById(R.id.cb_privacy)).setChecked(true);
        profile.findViewById(R.id.btnUpdate).performClick();
        assertEquals(profile.getString(R.string.textinput_error_required_value), error(profile, R.id.tilState));
        // The adapter is searched for the state name instead of using a fixed position, and the
        // item listener is fired as a tap would fire it; the user then stores the code 'CDMX', not
        // the name.
        int cdmx = 0;
        while (!"Ciudad de México".equals(state.getAdapter().getItem(cdmx))) cdmx++;
        state.getOnItemClickListener().onItemClick(null, null, cdmx, 0);
        profile.findViewById(R.id.btnUpdate).performClick();
        assertEquals(NewsletterActivity.class.getName(), nextStarted(profile).getComponent().getClassName());
        assertEquals("5598765432", GeneralManager.getInstance().getUser().getHomePhone());
        assertEquals("CDMX", GeneralManager.getInstance().getUser().getStateRegistration());
    }

    @Test
    public void aMalformedMailIsToldAndTheStateTappedInTheNarrowedDropdownIsTheOneSent() throws Exception {
        // The profile screen is opened directly with only the mail extra, after storeSession and
        // newProcess, instead of being reached through the log-in screen.
        storeSession("carla@example.com", "Inicio123!");
        newProcess();
        UpdateProfileLoginActivity profile = open(UpdateProfileLoginActivity.class, new Intent().putExtra("email", "carla@example.com"));
        AutoCompleteTextView state = profile.findViewById(R.id.txtState);
        waitFor(() -> state.getAdapter() != null);
        type(profile, R.id.txtLastName, "Campos");
        type(profile, R.id.txtPhone, "5598765432");
        type(profile, R.id.txtDate, "05-06-1992");
        type(profile, R.id.txtPostal, "11520");
        ((CheckBox) profile.findViewById(R.id.cb_privacy)).setChecked(true);
        // The malformed 'carla@' is reported on tilMail while no state is picked yet, so the mail
        // is checked before the state.
        type(profile, R.id.textinput_2_edittext, "carla@");
        profile.findViewById(R.id.btnUpdate).performClick();
        assertEquals(profile.getString(R.string.textinput_error_invalid_email), error(profile, R.id.tilMail));
        type(profile, R.id.textinput_2_edittext, "carla@example.com");

        state.getOnItemClickListener().onItemClick(null, null, 1, 1); // Ciudad de México
        // the picked name narrows the dropdown: reopened, it lists that state alone
        waitFor(() -> state.getAdapter().getCount() == 1);
        // Position 0 is now the only entry of the narrowed list, so the 'CDMX' assertion proves
        // that the tapped position is resolved through the filtered list and not the full one.
        state.getOnItemClickListener().onItemClick(null, null, 0, 0);
        profile.findViewById(R.id.btnUpdate).performClick();
        assertEquals(NewsletterActivity.class.getName(), nextStarted(profile).getComponent().getClassName());
        assertEquals("CDMX", GeneralManager.getInstance().getUser().getStateRegistration());
    }

    @Test
    public void newsletterAcceptanceIsSavedAndLeadsToNavigation() throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent());
        type(login, R.id.textinput_1_edittext, "ana@example.com");
        type(login, R.id.textinput_2_edittext, "Secreto1!");
        // Logs in so the newsletter has a user; the intent that log-in starts is consumed and
        // ignored.
        login.findViewById(R.id.button_login).performClick();
        nextStarted(login);

        NewsletterActivity newsletter = open(NewsletterActivity.class, new Intent());
        ViewPager pager = newsletter.findViewById(R.id.view_pager);
        // Pages appear only once the banners load, so the pager's first child is awaited before
        // its title is read and button_1 pressed.
        waitFor(() -> pager.getChildCount() > 0);
        assertEquals("Recibe nuestras novedades", ((TextView) pager.getChildAt(0).findViewById(R.id.title)).getText().toString());
        pager.getChildAt(0).findViewById(R.id.button_1).performClick();
        assertEquals(NavigationActivity.class.getName(), nextStarted(newsletter).getComponent().getClassName());
    }

    @Test
    public void aNewsletterWhoseBannersCannotLoadGoesOnToNavigation() {
        NewsletterActivity newsletter = open(NewsletterActivity.class, new Intent());
        newsletter.failure("mainAPI", "getBannersNewsletter", "timeout"); // as APIResponse reports a network failure
        // A banner failure must not strand the user: the failure callback moves straight on to
        // navigation.
        assertEquals(NavigationActivity.class.getName(), nextStarted(newsletter).getComponent().getClassName());
    }
}
