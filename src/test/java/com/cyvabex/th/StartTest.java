/*
 * Drives the app's start-up in Robolectric against the test backend from BackendTest: each test
 * builds SplashActivity, reads the Intent it started and builds the next screen from that Intent.
 * Which screen follows depends on whether a session was stored before the splash runs. With a
 * stored session the biometric prompt has to be passed, or failed and then passed, first, and
 * newProcess() must come between storing the session and building the splash.
 */
package com.cyvabex.th;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.cyvabex.th.Landing.LandingActivity;
import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.Splash.SplashActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBiometricPrompt;

/** The start: Splash bootstraps the bag, then Landing (no stored user) or Navigation (stored user). */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends BackendTest {

    @Test
    public void withoutStoredUserTheStartReachesLandingShowingTheServedBanner() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The component of this Intent is checked, and the Intent is then reused to build Landing,
        // so any extras it carries reach that screen.
        Intent next = nextStarted(splash);
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());

        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class, next).setup().get();
        TextView title = landing.findViewById(R.id.title);
        // The banner text comes from the backend after setup, so the title starts empty; the
        // asserts below run only once it has text.
        waitFor(() -> title.getText().length() > 0);
        assertEquals("Nueva colección", title.getText().toString());
        assertEquals("Primavera", ((TextView) landing.findViewById(R.id.subtitle)).getText().toString());
        // the bag was created on the server and its id kept
        assertEquals(false, GeneralManager.getInstance().getOrderId() == null || GeneralManager.getInstance().getOrderId().isEmpty());
    }

    @Test
    public void withStoredUserTheStartReachesNavigationWithItsFiveTabs() throws Exception {
        storeSession("ana@example.com", "Secreto1!");
        newProcess(); // a new process reads the stored user

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        passBiometricPrompt();
        Intent next = nextStarted(splash);
        assertEquals(NavigationActivity.class.getName(), next.getComponent().getClassName());

        NavigationActivity navigation = Robolectric.buildActivity(NavigationActivity.class, next).setup().get();
        BottomNavigationView tabs = navigation.findViewById(R.id.nav_view);
        assertEquals(5, tabs.getMenu().size());
        assertEquals(R.id.navigation_home, tabs.getSelectedItemId());
    }

    @Test
    public void anUnrecognisedFingerprintLetsTheUserTryAgain() throws Exception {
        storeSession("ana@example.com", "Secreto1!");
        newProcess();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The prompt must exist before failCurrentSessionOnce can act on it. One failed try must
        // not end the start: the next pass still leads to Navigation with the stored user loaded.
        waitFor(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.failCurrentSessionOnce();
        passBiometricPrompt();
        assertEquals(NavigationActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertEquals("ana@example.com", GeneralManager.getInstance().getUser().getEmail());
    }
}
