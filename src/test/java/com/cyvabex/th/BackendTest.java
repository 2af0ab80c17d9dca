package com.cyvabex.th;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.Authentication.RequestAuthenticateWithCredentials;
import com.cyvabex.th.Services.API.Models.Authentication.ResponseSignUp;
import com.cyvabex.th.Services.Controller;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBiometricPrompt;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.StoreBackend;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Runs the store backend replacement on the port the app's settings name, and gives each test a
 * fresh process state: the app's singletons are dropped after every test, as a new process would.
 */
public abstract class BackendTest {
    protected static StoreBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = StoreBackend.start(8089);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @After
    public void dropProcessState() throws Exception {
        setStatic(GeneralManager.class, "instance", null);
        setStatic(Controller.class, "instance", null);
        ((Map<?, ?>) getStatic(Controller.class, "sites")).clear();
        APIResponse.askPassword = true;
    }

    /**
     * Runs the main looper until no call of the app is on its way and the condition holds
     * (network answers arrive on other threads and are handed to the main looper).
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (callsOnTheirWay() == 0) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.getAsBoolean()) {
                    return;
                }
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    /** Logs in through the app's own API and stores the session as a log-in leaves it. */
    protected static ResponseSignUp storeSession(String email, String password) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ResponseSignUp session = Controller.getInstance(app).mainAPI.authenticateWithCredentials("v1", "guess", "vtex",
                new RequestAuthenticateWithCredentials(email, password, false)).execute().body();
        GeneralManager.saveObjectToSharedPreference(app, "authenticationInfo", session);
        GeneralManager.saveObjectToSharedPreference(app, "userObject", session.getData().getUser());
        return session;
    }

    /** A new process: the app's singletons made again as MyApplication makes them, reading what is stored. */
    protected void newProcess() throws Exception {
        dropProcessState();
        GeneralManager.getInstance(RuntimeEnvironment.getApplication());
        Controller.getInstance(RuntimeEnvironment.getApplication());
    }

    /** The user answers the biometric prompt that the start shows for a stored user. */
    protected static void passBiometricPrompt() {
        waitFor(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
    }

    /** The list laid out on a large screen, so that its rows exist as views. */
    protected static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    /** Runs the main looper for a while, so that the answers already asked for have arrived. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 700;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** The next activity the app started, waiting for it. */
    protected static Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static Intent nextStartedFromApp() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The calls that the app's API clients are running or have queued. */
    private static int callsOnTheirWay() {
        try {
            List<Controller> controllers = new ArrayList<>(((Map<String, Controller>) getStatic(Controller.class, "sites")).values());
            if (Controller.getInstance() != null) {
                controllers.add(Controller.getInstance());
            }
            int calls = 0;
            for (Controller controller : controllers) {
                InvocationHandler handler = Proxy.getInvocationHandler(controller.mainAPI);
                for (Field field : handler.getClass().getDeclaredFields()) {
                    if (field.getType() == Retrofit.class) {
                        field.setAccessible(true);
                        Dispatcher dispatcher = ((OkHttpClient) ((Retrofit) field.get(handler)).callFactory()).dispatcher();
                        calls += dispatcher.runningCallsCount() + dispatcher.queuedCallsCount();
                    }
                }
            }
            return calls;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private static Object getStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }
}
