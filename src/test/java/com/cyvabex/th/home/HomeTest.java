package com.cyvabex.th.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.cyvabex.th.BackendTest;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.Main.ui.home.HorizontalBannerSliderFragment;
import com.cyvabex.th.Main.ui.home.HorizontalBannerWithButtonsSliderFragment;
import com.cyvabex.th.Main.ui.home.StaticBannerFragment;
import com.cyvabex.th.Services.API.Models.Authentication.RequestAuthenticateWithCredentials;
import com.cyvabex.th.Services.API.Models.Authentication.ResponseSignUp;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.Splash.SplashActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBiometricPrompt;

/** Home: the sections built from the cached home layout, and taps on them. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends BackendTest {

    /** Stores a session as a log-in does, then starts as the launcher does: Splash, biometrics, Navigation. */
    private NavigationActivity startAsUser() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out; // DEBUG
        ResponseSignUp session = Controller.getInstance().mainAPI.authenticateWithCredentials("v1", "guess", "vtex",
                new RequestAuthenticateWithCredentials("ana@example.com", "Secreto1!", false)).execute().body();
        GeneralManager.saveObjectToSharedPreference(RuntimeEnvironment.getApplication(), "authenticationInfo", session);
        GeneralManager.saveObjectToSharedPreference(RuntimeEnvironment.getApplication(), "userObject", session.getData().getUser());
        dropProcessState();
        GeneralManager.getInstance(RuntimeEnvironment.getApplication());
        Controller.getInstance(RuntimeEnvironment.getApplication());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        Intent next = nextStarted(splash);
        return Robolectric.buildActivity(NavigationActivity.class, next).setup().get();
    }

    /** As waitFor, letting the main looper's clock run on, for the screens' delayed posts. */
    private static void waitRunning(BooleanSupplier condition) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    @Test
    public void homeBuildsOneSectionPerComponentType() throws Exception {
        NavigationActivity navigation = startAsUser();
        waitRunning(() -> navigation.getSupportFragmentManager().findFragmentByTag("hb-05") != null);
        Fragment carousel = navigation.getSupportFragmentManager().findFragmentByTag("hb-01");
        assertTrue(carousel instanceof HorizontalBannerSliderFragment);
        assertTrue(navigation.getSupportFragmentManager().findFragmentByTag("hb-02") instanceof HorizontalBannerSliderFragment);
        assertTrue(navigation.getSupportFragmentManager().findFragmentByTag("hb-03") instanceof StaticBannerFragment);
        assertTrue(navigation.getSupportFragmentManager().findFragmentByTag("hb-04") instanceof HorizontalBannerWithButtonsSliderFragment);
        assertTrue(navigation.getSupportFragmentManager().findFragmentByTag("hb-05") instanceof HorizontalBannerSliderFragment);
    }
}
