/*
 * Checks the landing and log-in screens under Robolectric against the test backend. Landing's
 * buttons and footer lead to sign-up, log-in, terms and guest navigation. typeLogin builds
 * LoginActivity with media extras, fills in email and password and taps log in; the tests then
 * read the next started activity, field errors or toasts. The cases cover complete and incomplete
 * profiles, the order of input checks, blocking after repeated wrong passwords, and results handed
 * back from the Google and Facebook sign-in screens.
 */
package com.cyvabex.th.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvabex.th.BackendTest;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Landing.LandingActivity;
import com.cyvabex.th.Landing.TermsAndConditionsActivity;
import com.cyvabex.th.Login.LoginActivity;
import com.cyvabex.th.Login.UpdateProfileLoginActivity;
import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.R;
import com.cyvabex.th.SignUp.SignUpMailActivity;
import com.google.android.material.textfield.TextInputLayout;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Landing, log in by email and password, and the log-in checks. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends BackendTest {

    private static String started(Activity from) {
        // Class name of the next activity started from the given one.
        return nextStarted(from).getComponent().getClassName();
    }

    private static LoginActivity typeLogin(String mail, String password) {
        // Built with the fileType and url extras landing passes on, so later checks can confirm
        // fileType is forwarded to the profile form.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("fileType", "video").putExtra("url", "http://127.0.0.1/media/landing.mp4")).setup().get();
        ((EditText) login.findViewById(R.id.textinput_1_edittext)).setText(mail);
        ((EditText) login.findViewById(R.id.textinput_2_edittext)).setText(password);
        login.findViewById(R.id.button_login).performClick();
        return login;
    }

    /** Waits for this toast, then forgets the toasts shown, so the next wait needs a new one. */
    private static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        // Without the reset, a second wait for the same message would pass at once on the toast
        // already shown.
        ShadowToast.reset();
    }

    @Test
    public void landingShowsTheBannerAndLeadsToSignUpLogInTermsAndGuest() {
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        TextView footer = landing.findViewById(R.id.footer);
        // The footer text arrives later, so it is awaited before being compared.
        waitFor(() -> footer.getText().length() > 0);
        assertEquals("Términos y condiciones", footer.getText().toString());

        landing.findViewById(R.id.button_1).performClick();
        assertEquals(SignUpMailActivity.class.getName(), started(landing));
        landing.findViewById(R.id.button_2).performClick();
        Intent login = nextStarted(landing);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Landing passes the media kind and its url on to the log-in screen.
        assertEquals("image", login.getStringExtra("fileType"));
        assertEquals("http://127.0.0.1:8089/media/landing.png", login.getStringExtra("url"));
        footer.performClick();
        assertEquals(TermsAndConditionsActivity.class.getName(), started(landing));
        landing.findViewById(R.id.button_invited).performClick();
        assertEquals(NavigationActivity.class.getName(), started(landing));
        // Entering as a guest leaves no user stored.
        assertNull(GeneralManager.getInstance().getUser());
    }

    @Test
    public void logInWithACompleteProfileReachesNavigationWithTheStoredUser() {
        LoginActivity login = typeLogin("ana@example.com", "Secreto1!");
        assertEquals(NavigationActivity.class.getName(), started(login));
        assertEquals("Ana", GeneralManager.getInstance().getUser().getFirstName());
        // The user must also be persisted in preferences under userObject, not only held in
        // memory.
        assertNotNull(GeneralManager.getSavedObjectFromPreference(RuntimeEnvironment.getApplication(), "userObject",
                com.cyvabex.th.Services.API.Models.User.User.class));
    }

    @Test
    public void logInWithAnIncompleteProfileOpensTheProfileFormWithTheTypedCredentials() {
        LoginActivity login = typeLogin("carla@example.com", "Inicio123!");
        Intent next = nextStarted(login);
        assertEquals(UpdateProfileLoginActivity.class.getName(), next.getComponent().getClassName());
        // The typed credentials are forwarded so the profile form can finish the log-in.
        assertEquals("carla@example.com", next.getStringExtra("email"));
        assertEquals("Inicio123!", next.getStringExtra("password"));
        // fileType is carried on from the extras typeLogin set.
        assertEquals("video", next.getStringExtra("fileType"));
    }

    @Test
    public void logInChecksEmptyEmailThenEmptyPasswordThenEmailFormat() {
        // With the email empty, the email error shows even though a password is given.
        LoginActivity login = typeLogin("", "x");
        TextInputLayout mail = login.findViewById(R.id.tilSearchStore);
        TextInputLayout password = login.findViewById(R.id.textinput_2);
        assertEquals(login.getString(R.string.textinput_error_signup_email), mail.getError().toString());

        // With an email but no password, the password error is reported and the email format is
        // not yet checked.
        login = typeLogin("ana", "");
        password = login.findViewById(R.id.textinput_2);
        assertEquals(login.getString(R.string.textinput_error_signup_password), password.getError().toString());

        // Only when both fields are filled is the email format checked; "ana" fails it.
        login = typeLogin("ana", "x");
        mail = login.findViewById(R.id.tilSearchStore);
        assertEquals(login.getString(R.string.textinput_error_invalid_email), mail.getError().toString());
        // None of the failed checks may start another screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aWrongPasswordIsToldAndTooManyBlockTheUser() {
        // Three wrong passwords in a row: the first two report wrong data, the third reports the
        // block.
        typeLogin("bruno@example.com", "mala");
        waitForToast("Datos incorrectos, intenta de nuevo");
        typeLogin("bruno@example.com", "mala");
        waitForToast("Datos incorrectos, intenta de nuevo");
        typeLogin("bruno@example.com", "mala");
        waitForToast("Ha excedido el límite de intentos, su usuario ha sido bloqueado temporalmente. Intente de nuevo más tarde.");
        // Even the right password is refused while the user is blocked, and no user is stored.
        LoginActivity login = typeLogin("bruno@example.com", "Clave2024!");
        waitForToast("Ha excedido el límite de intentos, su usuario ha sido bloqueado temporalmente. Intente de nuevo más tarde.");
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(GeneralManager.getInstance().getUser() == null);
    }

    @Test
    public void googleSignInHandsItsAccountToTheLogIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.textinput_2_edittext)).setText("Secreto1!");
        login.findViewById(R.id.button_login_google).performClick();
        Intent google = nextStarted(login);
        // no Play services here: the SDK's sign-in screen is started in its no-service form
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", google.getComponent().getClassName());
        // the Google service's answer, as its sign-in screen returns it
        Intent answer = new Intent()
                .putExtra("googleSignInAccount", GoogleSignInAccount.fromAccount(new Account("ana@example.com", "com.google")))
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        // Delivers the sign-in screen's answer as the activity result the log-in screen receives
        // for that request.
        shadowOf(login).receiveResult(google, Activity.RESULT_OK, answer);
        assertEquals(NavigationActivity.class.getName(), started(login));
        // The stored user carries the email of the Google account.
        assertEquals("ana@example.com", GeneralManager.getInstance().getUser().getEmail());
    }

    @Test
    public void facebookLogInOpensTheSdkAndACancelIsTold() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.button_login_fb).performClick();
        Intent facebook = nextStarted(login);
        assertTrue(facebook.getComponent().getClassName().startsWith("com.facebook."));
        // A cancelled result with no data must make the screen show the "Login Canceled" toast.
        shadowOf(login).receiveResult(facebook, Activity.RESULT_CANCELED, null);
        assertEquals("Login Canceled", ShadowToast.getTextOfLatestToast());
    }
}
