/*
 * Checks how APIResponse.callRetrofit routes each reply to a listener's success, error or failure
 * method, using real Controller requests. A Recorder keeps every callback as a string in arrival
 * order. Each test waits for the first callback, because replies arrive after callRetrofit
 * returns. The cases are: the whole Response on success, a single password prompt across repeated
 * 401s, messages taken from error bodies, and the connectivity message when no network is active.
 */
package com.cyvabex.th.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.cyvabex.th.BackendTest;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Main.RefreshSessionActivity;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.Authentication.RequestAuthenticateWithCredentials;
import com.cyvabex.th.Services.API.Models.Banner.ResponseBanner;
import com.cyvabex.th.Services.API.Models.Wishlist.RequestByMail;
import com.cyvabex.th.Services.Controller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/** APIResponse's contract, through the real Controller against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class APIResponseTest extends BackendTest {

    /** Records the callbacks as "kind:service:message". */
    static class Recorder implements APIListener {
        /**
         * Callbacks in arrival order; success records only its kind and service, while error and
         * failure also append their message.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * Object from the latest success; for Retrofit calls this is the whole Response, not just
         * its body.
         */
        Object last;

        @Override
        public void success(String apiName, String serviceName, Object object) {
            calls.add("success:" + serviceName);
            last = object;
        }

        @Override
        public void error(String apiName, String serviceName, Object object, String error) {
            calls.add("error:" + serviceName + ":" + error);
        }

        @Override
        public void failure(String apiName, String serviceName, String error) {
            calls.add("failure:" + serviceName + ":" + error);
        }
    }

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void successHandsTheWholeResponseOn() {
        Recorder recorder = new Recorder();
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getBannersAuth("v1", "guess", "lightsoft"), "mainAPI", "getBannersAuth", app, recorder);
        waitFor(() -> !recorder.calls.isEmpty());

        assertEquals("success:getBannersAuth", recorder.calls.get(0));
        // The cast works because the listener receives the Response envelope, and body() then
        // yields the parsed banners.
        ResponseBanner body = ((Response<ResponseBanner>) recorder.last).body();
        assertEquals("Nueva colección", body.getData().get(0).getTitle());
    }

    @Test
    public void onlyTheFirst401AsksForThePasswordAgain() throws Exception {
        // Only the user is set, with no auth info, which is what leaves the wishlist request below
        // unauthenticated.
        GeneralManager.getInstance().setUser(Controller.getInstance().mainAPI.authenticateWithCredentials("v1", "guess", "vtex",
                new RequestAuthenticateWithCredentials("ana@example.com", "Secreto1!", false)).execute().body().getData().getUser());
        Recorder recorder = new Recorder();
        // no session cookie is sent: the wishlist answers 401
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getWishlistByEmail("v1", "guess", "cyvabex", new RequestByMail("ana@example.com")), "mainAPI", "getWishlist", app, recorder);
        waitFor(() -> !recorder.calls.isEmpty());
        // A second identical 401 must add no callback and start no second prompt; the 300 ms sleep
        // and a waitFor that passes at once give it time to surface before the assertions.
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getWishlistByEmail("v1", "guess", "cyvabex", new RequestByMail("ana@example.com")), "mainAPI", "getWishlist", app, recorder);
        Thread.sleep(300);
        waitFor(() -> true);

        // Exactly one error, carrying the 401 message, proves that the second call was absorbed.
        assertEquals(List.of("error:getWishlist:Unauthorized Token"), recorder.calls);
        Intent refresh = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RefreshSessionActivity.class.getName(), refresh.getComponent().getClassName());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anErrorBodysMessageToDisplayReachesError() {
        Recorder recorder = new Recorder();
        // An unknown order id makes the backend answer with an error body, and error receives that
        // body's message, including the id.
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getOrder("v1", "guess", "cyvabex", "no-such-order"), "mainAPI", "getOrder", app, recorder);
        waitFor(() -> !recorder.calls.isEmpty());

        assertEquals("error:getOrder:La orden no-such-order no existe", recorder.calls.get(0));
    }

    @Test
    public void aPaymentAuthorizationErrorReachesErrorOnceWithItsBody() {
        Recorder recorder = new Recorder();
        // For payment authorization, error receives the raw JSON body as its message, so the test
        // checks the opening brace and the contained text, and that error fired only once.
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.authorizePayment("v1", "guess", "vtex", "no-such-group"), "mainAPI", "PaymentAuthorizationRequest", app, recorder);
        waitFor(() -> !recorder.calls.isEmpty());

        assertEquals(1, recorder.calls.size());
        assertTrue(recorder.calls.get(0).startsWith("error:PaymentAuthorizationRequest:{"));
        assertTrue(recorder.calls.get(0).contains("El grupo de órdenes no-such-group no existe"));
    }

    @Test
    public void noConnectivityGivesTheConnectivityMessage() {
        // With no active network, callRetrofit must report failure with its connectivity text.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Recorder recorder = new Recorder();
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getBannersAuth("v1", "guess", "lightsoft"), "mainAPI", "getBannersAuth", app, recorder);
        waitFor(() -> !recorder.calls.isEmpty());

        assertEquals("failure:getBannersAuth:Error de conectividad, por favor asegúrese de tener acceso a internet.", recorder.calls.get(0));
    }
}
