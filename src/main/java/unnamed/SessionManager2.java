/*
 * Keeps the app's login session in a process-wide singleton. The constructor restores the user
 * profile, order id and authentication info from the private preference_file, and logout removes
 * them and queues a token-deletion request. getOrCreate also starts the runtime-protection SDK
 * once, while getInstance2 builds the singleton from the application object without that step. The
 * static helpers savePref, readPref and removePref store Gson JSON under a tag in the same
 * preference file.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.cyvabex.app.Main.GuestLoginActivity;
import com.cyvabex.app.MyApplication;
import com.cyvabex.th.Services.API.Models.HomePage.HomeBannerCounter;
import com.cyvabex.rasp.CorrelationPolicy;
import com.cyvabex.rasp.RaspConfig;
import com.cyvabex.rasp.RaspSdk;
import com.cyvabex.rasp.TelemetryConfig;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class SessionManager2 {
    public static final ConcurrentHashMap.KeySetView activeKeys = ConcurrentHashMap.newKeySet();

    public final boolean enabled = true;
    public long expireTimeA;
    public long expireTimeB;
    public List pendingList;
    public List listA;
    public List listB;
    public UserProfile2 userObject;
    public UserStore userStore;
    public AccountResponse apiService;
    public List listenerList = new ArrayList<>();
    public String loginType = "";
    public String apiVersion = "";
    public String orderId = "";
    public HomeBannerCounter bannerCounter = new HomeBannerCounter();
    public String extraToken = "";
    public String token = "";
    public Boolean isLoggedIn = Boolean.FALSE;
    public AuthenticationInfo authenticationInfo;
    public List historyA = new ArrayList<>();
    public List historyB = new ArrayList<>();
    public Boolean flagA = Boolean.FALSE;
    public Boolean flagB = Boolean.FALSE;
    public List pendingSorts = new ArrayList<>();
    public List pendingSortIds = new ArrayList<>();
    public String sessionState;
    public String stringA;
    public String stringB;
    public final Context appContext;
    public NetworkState networkState;
    public ItemData authClient;
    public SessionStore sessionStore = new SessionStore();
    public Boolean raspReady;
    public ArrayList cachedList;

    public final ProductOffer.Cache gsonCache = new ProductOffer.Cache();
    public List pendingCallbacks = new ArrayList<>();
    public List pendingRequests = new ArrayList<>();
    public int retryCount = -1;


    /**
     * Both factory methods are static synchronized on the class, so concurrent callers going
     * through them never create two instances.
     */
    public static SessionManager2 instance;

    /**
     * The SDK setup runs only when this call creates the instance. If getInstance2 created the
     * instance earlier, this path never calls initSecurity.
     */
    public static synchronized SessionManager2 getOrCreate(final Context context) {
        if (instance == null) {
            instance = new SessionManager2(context);
            initSecurity(context);
        }
        return instance;
    }

    /**
     * Returns early when RaspSdk already has a current instance, so repeated calls start the SDK
     * at most once per process.
     */
    public static void initSecurity(Context context) {
        if (RaspSdk.Companion.current() != null) return;

        // Certificate pins and the installer sources the app trusts
        List<String> pins = Arrays.asList(
                "CbhdxufNVKKMWcIj/GF9frrfi5kIvRTe0CyF+Pa6FjA=",
                "WiEtJooo7FgVvsn65DyuhzmewfPVlTWyXrKxesbOI4E=",
                "2FBVpJ2nX/Sdp7mvcRnNAy2QvG+oFQ+vjoiOROnkD3o=",
                "j34A5C41yOR2yR3WP5e2rYX5pmI6I6H9cQ8NeVMvndE="
        );

        HashSet<String> accepted = new HashSet<>(Arrays.asList(
                "com.android.vending",
                "com.amazon.venezia",
                "com.huawei.appmarket"
        ));

        // Besides the pins, the config carries the package name, the set of accepted installer
        // package names, a flag set to true, a CorrelationPolicy built with 3, disabled telemetry,
        // a null argument and the value 15000L.
        RaspConfig cfg = new RaspConfig(
                context.getPackageName(),
                pins,
                accepted,
                true,
                new CorrelationPolicy(3),
                TelemetryConfig.Companion.disabled(),
                null,
                15000L
        );

        // The key string is encoded as UTF-8 bytes before being handed to RaspSdk.start with the
        // config.
        byte[] hmac = "RASP_SIGNING_KEY_PLACEHOLDER"
                .getBytes(StandardCharsets.UTF_8);

        // Two RaspEventHandler instances, built with 0 and 1, are registered alongside the config
        // and key bytes.
        RaspSdk.Companion.start(
                context,
                cfg,
                hmac,
                new RaspEventHandler(context, 0),
                new RaspEventHandler(context, 1));
    }

    /**
     * Unlike getOrCreate, this path requires MyApplication.instance to be set and throws
     * IllegalStateException otherwise. It builds the instance from the application object and
     * never calls initSecurity.
     */
    public static synchronized SessionManager2 getInstance2() {
        if (instance == null) {
            MyApplication app;
            synchronized (MyApplication.class) {
                app = MyApplication.instance;
            }
            if (app == null) {
                throw new IllegalStateException(SessionManager2.class.getSimpleName() + " is not initialized, call getInstance(...) first");
            }
            MyApplication initializedApp;
            synchronized (MyApplication.class) {
                initializedApp = MyApplication.instance;
            }
            instance = new SessionManager2(initializedApp);
        }
        return instance;
    }

    public SessionManager2(final Context context) {
        new ArrayList<>();
        new ArrayList<>();
        appContext = context;
        loginType = "guess";
        apiVersion = "v1";
        raspReady = false;

        // readPref returns null for a missing tag, so orderId becomes null rather than keeping its
        // "" initializer. Any exception thrown here is swallowed, which leaves the later fields at
        // their defaults.
        try {
            userObject = (UserProfile2) readPref(context, "userObject", UserProfile2.class);
            orderId = (String) readPref(context, "orderId", String.class);
            authenticationInfo = (AuthenticationInfo) readPref(context, "authenticationInfo", AuthenticationInfo.class);

            // When a restored profile has a uid, it is copied into the separate preference_uid
            // file under the key held in MessagingPrefs.senderId.
            final SharedPreferences sp = context.getSharedPreferences("preference_uid", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = sp.edit();
            if (userObject != null && userObject.getUid() != null) {
                editor.putString(MessagingPrefs.senderId, userObject.getUid());
                editor.apply();
            }
        } catch (final Exception e) {
            e.getMessage();
        }
    }

    /**
     * A null object is skipped, leaving any earlier value under the tag in place. Otherwise the
     * object is serialized with Gson and written asynchronously with apply.
     */
    public static void savePref(Context context, Object obj, String tag) {
        try {
            if (obj != null) {
                final SharedPreferences sharedPreferences = context.getSharedPreferences("preference_file", Context.MODE_PRIVATE);
                final SharedPreferences.Editor editor = sharedPreferences.edit();
                final Gson gson = new Gson();
                final String json = gson.toJson(obj);
                editor.putString(tag, json);
                editor.apply();
            }
        } catch (final IllegalArgumentException e) {
            e.toString();
        }


    }

    /**
     * Stores the current time, not a future deadline, under expire_time; the Date wrapper yields
     * the same millisecond value as curTime.
     */
    public static void saveExpireTime(Context context) {
        final long curTime = System.currentTimeMillis();
        Date date = new Date(curTime);

        SharedPreferences sharedPreferences = context.getSharedPreferences("preference_file", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("expire_time", date.getTime());
        editor.apply();
    }

    /**
     * Returns null when the tag is absent or parsing throws. Otherwise Gson converts the stored
     * JSON to the type described by a TypeWrapper built from className.
     */
    public static Object readPref(Context context, String tag, Class className) {

        try {
            final SharedPreferences sharedPreferences = context.getSharedPreferences("preference_file", Context.MODE_PRIVATE);
            if (sharedPreferences.contains(tag)) {
                final String json = sharedPreferences.getString(tag, "");
                final Gson gson = new Gson();
                return gson.fromJson(json, new TypeWrapper<>(className));
            }
            return null;
        } catch (final Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * A missing profile or any null name, phone or id field throws inside the try and yields
     * false. The session therefore counts as valid only when all four strings are present and
     * non-empty.
     */
    public final boolean isSessionValid() {
        try {
            if (userObject.getFirstName().length() == 0) return false;
            if (userObject.getHomePhone().length() == 0) return false;
            if (userObject.getUserId().length() == 0) return false;
            return userObject.getLastName().length() != 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The stored profile and auth info are removed with commit, which writes synchronously, before
     * the in-memory fields are cleared. The token field itself is left as is and is still sent in
     * the request below.
     */
    public final void logout() {
        final SharedPreferences sharedPreferences = appContext.getSharedPreferences("preference_file", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove("userObject");
        editor.commit();

        final SharedPreferences sharedPreferences2 = appContext.getSharedPreferences("preference_file", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor2 = sharedPreferences2.edit();
        editor2.remove("authenticationInfo");
        editor2.commit();

        userObject = null;
        authenticationInfo = null;
        raspReady = false;

        // The request body holds only the token. It is sent to deleteFcmToken with apiVersion,
        // loginType and a fixed language string, and is queued through ApiCallHandler with a
        // Factory built from 15.
        JsonObjectValue object = new JsonObjectValue();
        object.putString("token", token);
        MainApiService api = (MainApiService) ApiClientFactory.getInstance().mainApi;
        String language ="lightsoft";
        ApiCallHandler.enqueue(
                api.deleteFcmToken(apiVersion, loginType, language, object),
                "mainAPI",
                "getAuthenticationToken",
                new Factory(15)
        );
    }

    /**
     * Opens the guest login screen only when no profile is loaded. The intent names the activity
     * class both as its target and as its action, and it starts from appContext with a fixed flag
     * set.
     */
    public final void redirectToGuestLogin() {
        if (userObject == null) {
            Intent intent = new Intent();
            intent.setClass(appContext.getApplicationContext(), GuestLoginActivity.class);
            intent.setAction(GuestLoginActivity.class.getName());
            intent.setFlags(813826048);
            appContext.startActivity(intent);
        }
    }

    /**
     * Unlike savePref, this uses commit, so the removal is written before the method returns.
     */
    public static void removePref(Context context, String tag) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences("preference_file", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(tag);
        editor.commit();

    }
}
