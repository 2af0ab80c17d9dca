/*
 * Drives the session screens under Robolectric against the backend held by the base class. The
 * static pages must load their served HTML. The guest prompt leads to a modal log-in whose field
 * checks run in order. An expired session starts the password prompt once per expiry. Both the
 * back key on that prompt and the profile's log-out button must clear the user. Tests share the
 * GeneralManager singleton, so signedIn writes a session into it before a screen opens, and
 * started intents are read back one by one in launch order.
 */
package com.cyvabex.th.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import com.cyvabex.th.BackendTest;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Landing.LandingActivity;
import com.cyvabex.th.Landing.PrivacyPolicyActivity;
import com.cyvabex.th.Landing.TermsAndConditionsActivity;
import com.cyvabex.th.Main.GuestLoginActivity;
import com.cyvabex.th.Main.LoginModalActivity;
import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.Main.RefreshSessionActivity;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.Authentication.ResponseSignUp;
import com.cyvabex.th.Services.API.Models.Tommy.RequestBase64;
import com.cyvabex.th.Services.Controller;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Terms and privacy pages, the guest prompt and modal log-in, the password after a 401, log-out. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest extends BackendTest {

    /**
     * Listener that drops every callback; the expiry test judges APIResponse only by the activity
     * it starts, not by what the listener receives.
     */
    private static final APIListener IGNORE = new APIListener() {
        @Override public void success(String api, String method, Object result) { }
        @Override public void error(String api, String method, Object result, String message) { }
        @Override public void failure(String api, String method, String message) { }
    };

    /**
     * Builds the activity with the given intent and runs setup(), which takes it through create,
     * start and resume, so its views exist and their click listeners are wired before the test
     * uses them.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Sets text directly on the EditText with that id; a ClassCastException follows if the id
     * names another kind of view.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Matches only the latest toast, so an earlier toast with identical text would satisfy it at
     * once; callers wait for a message that differs from the one before.
     */
    private static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A stored session of the user, as a log-in leaves it, held by the running process too. */
    private static ResponseSignUp signedIn(String mail, String password) throws Exception {
        // The stored session is also copied into the singleton, as both auth info and user, so
        // screens opened afterwards act as logged in without going through the log-in UI.
        ResponseSignUp session = storeSession(mail, password);
        GeneralManager.getInstance().setAuthInfo(session);
        GeneralManager.getInstance().setUser(session.getData().getUser());
        return session;
    }

    private static String shownHtml(Activity activity) {
        WebView web = activity.findViewById(R.id.text);
        // The HTML can arrive after setup, so the shadow's last loadDataWithBaseURL is awaited;
        // reading it earlier would give null and fail on .data.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void termsAndPrivacyShowTheirServedPages() {
        // Only the heading is checked, so the rest of the served markup can change without
        // breaking the test.
        assertTrue(shownHtml(open(TermsAndConditionsActivity.class, new Intent())).contains("<h1>Términos y condiciones</h1>"));
        assertTrue(shownHtml(open(PrivacyPolicyActivity.class, new Intent())).contains("<h1>Aviso de privacidad</h1>"));
    }

    @Test
    public void theGuestPromptLeadsToTheModalLogInWhichChecksItsFieldsAndKeepsTheUser() {
        // The singleton is fetched with the application context here, and the prompt it starts is
        // read from the application rather than from an activity.
        GeneralManager.getInstance(RuntimeEnvironment.getApplication()).showGuestLogin();
        Intent prompt = nextStartedFromApp();
        assertEquals(GuestLoginActivity.class.getName(), prompt.getComponent().getClassName());
        GuestLoginActivity guest = open(GuestLoginActivity.class, prompt);
        // nextStarted consumes intents in order, so the register intent must be read before the
        // log-in click adds the modal's intent.
        guest.findViewById(R.id.btnRegister).performClick();
        assertEquals(LandingActivity.class.getName(), nextStarted(guest).getComponent().getClassName());
        guest.findViewById(R.id.btnLogin).performClick();
        Intent toModal = nextStarted(guest);
        assertEquals(LoginModalActivity.class.getName(), toModal.getComponent().getClassName());

        LoginModalActivity modal = open(LoginModalActivity.class, toModal);
        TextInputLayout mail = modal.findViewById(R.id.tilSearchStore);
        // Each click stops at the first failing field. An empty mail shows the sign-up mail error,
        // and 'ana@example', with no dot after the @, shows the invalid-mail error; both errors
        // appear on the same layout. Only then does the empty password raise an error on
        // textinput_2.
        modal.findViewById(R.id.btnLogin).performClick();
        assertEquals(modal.getString(R.string.textinput_error_signup_email), mail.getError().toString());
        type(modal, R.id.textinput_1_edittext, "ana@example");
        modal.findViewById(R.id.btnLogin).performClick();
        assertEquals(modal.getString(R.string.textinput_error_invalid_email), mail.getError().toString());
        type(modal, R.id.textinput_1_edittext, "ana@example.com");
        modal.findViewById(R.id.btnLogin).performClick();
        assertTrue(((TextInputLayout) modal.findViewById(R.id.textinput_2)).getError() != null);
        type(modal, R.id.textinput_2_edittext, "Secreto1!");
        modal.findViewById(R.id.btnLogin).performClick();
        // A valid log-in finishes the modal instead of starting a screen, so success is judged by
        // isFinishing and by the user now held in GeneralManager.
        waitFor(modal::isFinishing);
        assertEquals("ana@example.com", GeneralManager.getInstance().getUser().getEmail());
    }

    @Test
    public void anExpiredSessionAsksForThePasswordOnceAndTheRightOneRenewsIt() throws Exception {
        ResponseSignUp old = signedIn("ana@example.com", "Secreto1!");
        // After the backend expires sessions, the next authenticated call gets the 401 that makes
        // APIResponse start RefreshSessionActivity.
        backend.expireSessions();
        RequestBase64 byMail = new RequestBase64("ana@example.com");
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getUserByMail("v1", "guess", "vtex", byMail), "mainAPI", "getUserByMail", RuntimeEnvironment.getApplication(), IGNORE);
        Intent refresh = nextStartedFromApp();
        assertEquals(RefreshSessionActivity.class.getName(), refresh.getComponent().getClassName());
        // A second 401 while the prompt is pending must start nothing. The test waits for
        // askPassword to read false, sleeps 300 ms and idles the main looper so that any late
        // start is recorded, then asserts that none happened.
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getUserByMail("v1", "guess", "vtex", byMail), "mainAPI", "getUserByMail", RuntimeEnvironment.getApplication(), IGNORE);
        waitFor(() -> !APIResponse.askPassword);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        RefreshSessionActivity session = open(RefreshSessionActivity.class, refresh);
        // A wrong password leaves the prompt open with the error toast; only the right one
        // finishes it.
        type(session, R.id.textinput_2_edittext, "Otra1234!");
        session.findViewById(R.id.btnAction).performClick();
        waitForToast("Datos incorrectos, intenta de nuevo");
        type(session, R.id.textinput_2_edittext, "Secreto1!");
        session.findViewById(R.id.btnAction).performClick();
        waitFor(session::isFinishing);
        String token = GeneralManager.getInstance().getAuthInfo().getData().getVtexIdclientAutCookie();
        // Renewal must yield a different cookie value, and a synchronous call made with it must
        // now answer 200.
        assertNotEquals(old.getData().getVtexIdclientAutCookie(), token);
        assertEquals(200, Controller.getInstance().mainAPI.getUserByMail("v1", "guess", "vtex", byMail).execute().code());

        // the renewed session expires in its turn: the prompt shows again
        backend.expireSessions();
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getUserByMail("v1", "guess", "vtex", byMail), "mainAPI", "getUserByMail", RuntimeEnvironment.getApplication(), IGNORE);
        assertEquals(RefreshSessionActivity.class.getName(), nextStartedFromApp().getComponent().getClassName());
    }

    @Test
    public void backFromThePasswordPromptLogsOutToLanding() throws Exception {
        signedIn("ana@example.com", "Secreto1!");
        // The prompt is opened with an empty intent; the session written by signedIn is all the
        // back key needs in order to log out.
        RefreshSessionActivity session = open(RefreshSessionActivity.class, new Intent());
        session.onBackPressed();
        assertEquals(LandingActivity.class.getName(), nextStarted(session).getComponent().getClassName());
        // Log-out must clear both the in-memory user and the saved 'userObject' preference.
        assertNull(GeneralManager.getInstance().getUser());
        assertNull(GeneralManager.getSavedObjectFromPreference(RuntimeEnvironment.getApplication(), "userObject", Object.class));
    }

    @Test
    public void logOutFromPerfilClearsTheUserAndOpensLanding() throws Exception {
        signedIn("ana@example.com", "Secreto1!");
        NavigationActivity navigation = open(NavigationActivity.class, new Intent());
        ((BottomNavigationView) navigation.findViewById(R.id.nav_view))
                .setSelectedItemId(R.id.navigation_perfil);
        // Selecting the profile tab posts work to the main looper; idling it makes button_2 exist
        // before the click.
        shadowOf(Looper.getMainLooper()).idle();
        navigation.findViewById(R.id.button_2).performClick();
        Intent next;
        // Log-out can start other activities before landing, so intents are consumed until the
        // landing one comes up.
        do {
            next = nextStarted(navigation);
        } while (!LandingActivity.class.getName().equals(next.getComponent().getClassName()));
        assertNull(GeneralManager.getInstance().getUser());
        // This checks the 'authenticationInfo' preference, while the back-key test checks
        // 'userObject'.
        assertNull(GeneralManager.getSavedObjectFromPreference(RuntimeEnvironment.getApplication(), "authenticationInfo", Object.class));
    }
}
