/*
 * One adapter class serves many unrelated callback and provider interfaces: the type code picks a
 * role, and the single payload field holds the object for that role, set by whichever constructor
 * was used. Each interface method casts payload to the class it needs, so calling a method meant
 * for another role fails with ClassCastException. One group of methods reads push-message fields
 * from a copied Bundle; getNotificationString resolves short "gcm.n." keys, and the typed getters
 * and localization lookups build on it. Only success branches on type, while the other methods
 * forward to the payload.
 */
package unnamed;

import com.cyvabex.th.Services.API.API;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.github.ybq.android.spinkit.SpinKitView;
import com.cyvabex.app.Bag.PaymentMethodFragment;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Login.LoginActivity;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.MissingFormatArgumentException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NotificationPayload implements ChildrenProvider, OutcomeSink, MapSource, ApiCallback, FormatSource, InstanceProvider, RequestDelegate, PointSource, ResultHandler, KeyUpdater, DigestUpdater, CallbackDispatcher, ResolutionListener, WritableFactory, RequestCallback {
    /**
     * Role code chosen at construction; success switches on 4, 7 and 9, and the int-only
     * constructor treats 17 specially.
     */
    public final int type;
    /**
     * Role-specific target; its runtime class must match what the called method casts it to, or
     * the call throws ClassCastException.
     */
    public Object payload;

    public NotificationPayload(int i, boolean z) {
        this.type = i;
    }

    /**
     * Role 15 wraps a SQLite open helper for openWritable; getClass() makes a null helper throw
     * NullPointerException here rather than later.
     */
    public NotificationPayload(SupportSQLiteOpenHelper delegate) {
        this.type = 15;
        delegate.getClass();
        this.payload = delegate;
    }

    public NotificationPayload(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    /**
     * Type 17 gets an 8-byte buffer, exactly one long, which update reuses; every other type gets
     * an empty insertion-ordered set.
     */
    public NotificationPayload(int type) {
        this.type = type;
        switch (type) {
            case 17:
                this.payload = ByteBuffer.allocate(8);
                return;
            default:
                this.payload = new LinkedHashSet<>();
                return;
        }
    }

    /**
     * True when the flag "e" holds the string "1" under either the short "gcm.n." or the long
     * "gcm.notification." prefix; any other value, including absence, gives false.
     */
    public static boolean hasNotificationFlag(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    /**
     * Only a string of exactly one character is mapped through CodeStatuses.fromChar; null, empty
     * or longer input becomes UNINITIALIZED, and either way the status is wrapped as role 21.
     */
    public static NotificationPayload forCode(String str) {
        CodeStatus codeStatus = !TextUtils.isEmpty(str) && str.length() <= 1 ? CodeStatuses.fromChar(str.charAt(0)) : CodeStatus.UNINITIALIZED;
        return new NotificationPayload(21, codeStatus);
    }

    private final void logVerbose(String str, String str2, Object obj, String str3) {
    }

    private final void logDebug(String str, String str2, Object obj, String str3) {
    }

    private final void logInfo(String str, String str2, Object obj, String str3) {
    }

    private final void logWarn(String str, String str2, Object obj, String str3) {
    }

    private final void reportInfo(String str, String str2, String str3) {
    }

    private final void reportDebug(String str, String str2, String str3) {
    }

    private final void reportWarn(String str, String str2, String str3) {
    }

    private final void reportError(String str, String str2, String str3) {
    }

    /**
     * Reads a string from the Bundle payload; e.g. when "gcm.n.title" is missing but
     * "gcm.notification.title" is present, the long key's value is returned. Keys without the
     * short prefix, or keys found as given, are read unchanged, and a key absent in both forms
     * yields null.
     */
    public String getNotificationString(String str) {
        Bundle bundle = (Bundle) this.payload;
        // Fall back to the long "gcm.notification." form of a "gcm.n." key
        if (!bundle.containsKey(str) && str.startsWith("gcm.n.")) {
            String replace;
            if (!str.startsWith("gcm.n.")) {
                replace = str;
            } else {
                replace = str.replace("gcm.n.", "gcm.notification.");
            }
            if (bundle.containsKey(replace)) {
                str = replace;
            }
        }
        return bundle.getString(str);
    }

    public static void stripNotificationPrefix(String str) {
        if (str.startsWith("gcm.n.")) {
            str.substring(6);
        }
    }

    /**
     * True for "1" or "true" in any casing; a missing key reads as null and gives false.
     */
    public boolean getBoolean(String str) {
        String notificationString = getNotificationString(str);
        return "1".equals(notificationString) || Boolean.parseBoolean(notificationString);
    }

    /**
     * Empty or missing values give null, as does text that is not a decimal int, such as "1.5" or
     * a number beyond int range.
     */
    public Integer getInteger(String str) {
        String notificationString = getNotificationString(str);
        if (!TextUtils.isEmpty(notificationString)) {
            try {
                return Integer.valueOf(Integer.parseInt(notificationString));
            } catch (NumberFormatException unused) {
                stripNotificationPrefix(str);
            }
        }
        return null;
    }

    /**
     * Parses the vibrate timings array; fewer than two entries, a missing key or malformed JSON
     * all give null. Each entry is read with optLong, so an entry that is not a number becomes 0
     * rather than failing.
     */
    public long[] getVibrateTimings() {
        JSONArray jsonArray = getJsonArray("gcm.n.vibrate_timings");
        long[] jArr = null;
        if (jsonArray == null) {
            return null;
        }
        try {
            if (jsonArray.length() <= 1) {
                throw new JSONException("vibrateTimings have invalid length");
            }
            int length = jsonArray.length();
            jArr = new long[length];
            for (int i = 0; i < length; i++) {
                jArr[i] = jsonArray.optLong(i);
            }
            return jArr;
        } catch (JSONException | NumberFormatException e) {
            jsonArray.toString();
            return null;
        }
    }

    /**
     * A missing value and text that is not a JSON array both yield null, so callers cannot tell
     * the two apart.
     */
    public JSONArray getJsonArray(String str) {
        String notificationString = getNotificationString(str);
        if (TextUtils.isEmpty(notificationString)) {
            return null;
        }
        try {
            return new JSONArray(notificationString);
        } catch (JSONException unused) {
            stripNotificationPrefix(str);
            return null;
        }
    }

    /**
     * Expects exactly three entries, a color string and then two ints, and returns them in that
     * order as a new array. A wrong length, a color string that Color.parseColor cannot parse, or
     * the one color value rejected below all return null.
     */
    public int[] getLightSettings() {
        JSONArray jsonArray = getJsonArray("gcm.n.light_settings");
        int[] iArr = null;
        if (jsonArray == null) {
            return null;
        }
        int[] iArr2 = new int[3];
        try {
            if (jsonArray.length() != 3) {
                throw new JSONException("lightSettings don't have all three fields");
            }
            int parseColor = Color.parseColor(jsonArray.optString(0));
            if (parseColor != -16777216) {
                iArr2[0] = parseColor;
                iArr2[1] = jsonArray.optInt(1);
                iArr2[2] = jsonArray.optInt(2);
                return iArr2;
            }
            throw new IllegalArgumentException("Transparent color is invalid");
        } catch (JSONException unused) {
            jsonArray.toString();
            return iArr;
        } catch (IllegalArgumentException e) {
            jsonArray.toString();
            e.getMessage();
            return iArr;
        }
    }

    /**
     * The resource name for a localized field lives under the field key plus "_loc_key", e.g.
     * "gcm.n.body_loc_key".
     */
    public String getLocalizedKey(String str) {
        return getNotificationString(str.concat("_loc_key"));
    }

    /**
     * Format arguments come from the JSON array under the key plus "_loc_args", and each element
     * is converted with optString.
     */
    public Object[] getLocalizedArgs(String str) {
        JSONArray jsonArray = getJsonArray(str.concat("_loc_args"));
        if (jsonArray == null) {
            return null;
        }
        int length = jsonArray.length();
        String[] strArr = new String[length];
        for (int i = 0; i < length; i++) {
            strArr[i] = jsonArray.optString(i);
        }
        return strArr;
    }

    /**
     * Resolves display text in three steps. A literal value under the key wins; otherwise the
     * "_loc_key" name is looked up as a string resource in the given package, and identifier 0
     * means not found, which gives null. The resource is then formatted with the "_loc_args" array
     * if present, and too few arguments for its placeholders make it return null.
     */
    public String getLocalizedMessage(Resources resources, String str, String str2) {
        String notificationString = getNotificationString(str2);
        if (!TextUtils.isEmpty(notificationString)) {
            return notificationString;
        }
        String localizedKey = getLocalizedKey(str2);
        if (TextUtils.isEmpty(localizedKey)) {
            return null;
        }
        int identifier = resources.getIdentifier(localizedKey, "string", str);
        if (identifier == 0) {
            stripNotificationPrefix(str2.concat("_loc_key"));
            return null;
        }
        Object[] localizedArgs = getLocalizedArgs(str2);
        if (localizedArgs == null) {
            return resources.getString(identifier);
        }
        try {
            return resources.getString(identifier, localizedArgs);
        } catch (MissingFormatArgumentException unused) {
            stripNotificationPrefix(str2);
            Arrays.toString(localizedArgs);
            return null;
        }
    }

    /**
     * Role 0 wraps an event logger for this context, with null as the second argument here and the
     * given string in the next constructor.
     */
    public NotificationPayload(Context context) {
        this.type = 0;
        this.payload = new AppEventLogger(context, null);
    }

    public NotificationPayload(Context context, String str) {
        this.type = 0;
        this.payload = new AppEventLogger(context, str);
    }

    /**
     * Role 5 copies the Bundle, so later changes by the caller do not affect reads here; a null
     * Bundle is reported and then throws NullPointerException via throw null.
     */
    public NotificationPayload(Bundle bundle) {
        this.type = 5;
        if (bundle != null) {
            this.payload = new Bundle(bundle);
            return;
        }
        Checks.reportNull("data");
        throw null;
    }

    /**
     * Forwards the Bundle and name to the event logger only while FeatureToggles reports enabled;
     * otherwise the call does nothing. It requires a role 0 instance.
     */
    public void deliverMessage(Bundle bundle, String str) {
        AppContextProvider appContextProvider = AppContextProvider.instance;
        if (FeatureToggles.isEnabled()) {
            ((AppEventLogger) this.payload).logEvent(bundle, str);
        }
    }

    /**
     * Returns a copy holding only "from" and keys prefixed "google.c.a."; removals hit the copy
     * while the loop iterates the original's keys, so no key set changes during its own iteration.
     */
    public Bundle stripNonGoogleExtras() {
        Bundle bundle = new Bundle((Bundle) this.payload);
        for (String str : ((Bundle) this.payload).keySet()) {
            if (!str.startsWith("google.c.a.") && !str.equals("from")) {
                bundle.remove(str);
            }
        }
        return bundle;
    }

    /**
     * Role 4 keeps only the session, which success later uses to request topic subscriptions.
     */
    public NotificationPayload(MultiTypeCallback source, SessionManager2 sessionManager2) {
        this.type = 4;
        this.payload = sessionManager2;
    }

    /**
     * Delegates the lookup to the resolver held in payload; a null resolver is reported and then
     * throws NullPointerException.
     */
    public ClassNode resolveRequest(ClassLookup request) {
        ActivityLauncher3 activityLauncher3 = (ActivityLauncher3) this.payload;
        if (activityLauncher3 == null) {
            NullSafeEquality.reportNull("resolver");
            throw null;
        }
        return activityLauncher3.resolve(request);
    }

    /**
     * Loads key/value pairs from the provider at the cache's URI, with column 0 as key and column
     * 1 as value. A missing client or cursor, zero rows, a cursor that stops before its end, or a
     * RemoteException all give an empty immutable map. Up to 256 rows go into an ObjectCache; more
     * rows use a HashMap sized to the row count with load factor 1.0, e.g. 300 rows, so filling it
     * never triggers a resize.
     */
    public Object queryProviderMap() {
        SettingsObserverCache cache = (SettingsObserverCache) this.payload;
        ContentProviderClient client = cache.resolver.acquireUnstableContentProviderClient(cache.uri);
        if (client == null) {
            return Collections.emptyMap();
        }
        try {
            Cursor cursor = client.query(cache.uri, SettingsObserverCache.COLUMNS, null, null, null);
            if (cursor == null) {
                return Collections.emptyMap();
            }
            try {
                int count = cursor.getCount();
                if (count == 0) {
                    return Collections.emptyMap();
                }
                Map objectCache = count <= 256 ? new ObjectCache(count) : new HashMap(count, 1.0f);
                while (cursor.moveToNext()) {
                    objectCache.put(cursor.getString(0), cursor.getString(1));
                }
                // moveToNext returning false before the end signals an incomplete read, so a
                // partial result is discarded.
                if (!cursor.isAfterLast()) {
                    return Collections.emptyMap();
                }
                return objectCache;
            } finally {
                // The cursor is closed before the client is released, on every path including the
                // early returns.
                cursor.close();
            }
        } catch (RemoteException unused) {
            return Collections.emptyMap();
        } finally {
            client.release();
        }
    }

    /**
     * Marks the pending task behind the adapter's target complete when the callback fires.
     */
    @Override
    public void onCompleted(Object obj) {
        ((PendingTask) ((ResultAdapter) this.payload).target).task.complete();
    }

    /**
     * Requires name, email and id in the result JSON, since getString throws when one is missing;
     * only then is the email stored, the progress bar shown and login continued. A missing field
     * is printed and nothing else happens, and a null JSON object does nothing.
     */
    @Override
    public void onLoginSuccess(GraphResult graphResult) {
        LoginActivity loginActivity = (LoginActivity) this.payload;
        JSONObject jSONObject = graphResult.json;
        try {
            if (jSONObject != null) {
                jSONObject.getString("name");
                jSONObject.getString("email");
                jSONObject.getString("id");
                loginActivity.userEmail = jSONObject.getString("email");
                MyTools activityHelper = BaseActivity.listener;
                ProgressBar progressBar = loginActivity.progressBar;
                activityHelper.getClass();
                MyTools.showLoading(loginActivity, progressBar);
                loginActivity.performLogin();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Computes the axis-aligned box of the scanned code's points as (minX, minY, maxX, maxY); e.g.
     * points (1,5) and (4,2) give Rect(1, 2, 4, 5). A null array gives null, and an empty array
     * leaves the starting extremes in place.
     */
    @Override
    public Rect getBoundingRect() {
        ScannedCode scannedCode = (ScannedCode) this.payload;
        if (scannedCode.appState != null) {
            int i = Integer.MIN_VALUE;
            int i2 = Integer.MAX_VALUE;
            int i3 = Integer.MAX_VALUE;
            int i4 = Integer.MIN_VALUE;
            int i5 = 0;
            while (true) {
                Point[] pointArr = ((ScannedCode) this.payload).appState;
                if (i5 >= pointArr.length) {
                    return new Rect(i2, i3, i, i4);
                }
                Point point = pointArr[i5];
                i2 = Math.min(i2, point.x);
                i = Math.max(i, point.x);
                i3 = Math.min(i3, point.y);
                i4 = Math.max(i4, point.y);
                i5++;
            }
        } else {
            return null;
        }
    }

    /**
     * Feeds the key bytes, then the long as 8 big-endian bytes through the shared 8-byte buffer.
     * The lock and the position reset make concurrent callers take turns and write from the start
     * each time; without the reset, a second putLong would overflow the buffer.
     */
    @Override
    public void update(byte[] bArr, Object obj, MessageDigest messageDigest) {
        Long l = (Long) obj;
        messageDigest.update(bArr);
        synchronized (((ByteBuffer) this.payload)) {
            ((Buffer) ((ByteBuffer) this.payload)).position(0);
            messageDigest.update(((ByteBuffer) this.payload).putLong(l.longValue()).array());
        }
    }

    /**
     * Passes the outcome straight to the wrapped result callback.
     */
    @Override
    public void deliver(Outcome outcome) {
        ((ResultCallback5) this.payload).onResult(outcome);
    }

    /**
     * Label, priority, format and points are each read directly from fields of the wrapped
     * ScannedCode, so these methods require that payload.
     */
    @Override
    public String getLabel() {
        return ((ScannedCode) this.payload).listener;
    }

    @Override
    public void error(String str, String str2, Object obj, String str3) {
        int i = this.type;
    }

    @Override
    public int getPriority() {
        return ((ScannedCode) this.payload).loadingBar;
    }

    @Override
    public void failure(String str, String str2, String str3) {
        int i = this.type;
    }

    /**
     * Maps each supertype to the original of its class declaration and keeps only those the module
     * owner can find. Supertypes without a class declaration, and classes that are not found, are
     * dropped; the getClass call makes a null iterable throw.
     */
    @Override
    public Iterable getChildren(Object obj) {
        ClassReference found;
        ModuleOwner moduleOwner = (ModuleOwner) this.payload;
        Iterable supertypes = ((ClassNode) obj).getTypeInfo().getSupertypes();
        supertypes.getClass();
        ArrayList arrayList = new ArrayList();
        for (Object obj2 : supertypes) {
            DeclarationNode declaration = ((TypeBase) obj2).getClassifier().getDeclaration();
            DeclarationNode original = declaration != null ? declaration.getOriginal() : null;
            ClassNode classNode = original instanceof ClassNode ? (ClassNode) original : null;
            if (classNode != null) {
                found = moduleOwner.findClass(classNode);
            } else {
                found = null;
            }
            if (found != null) {
                arrayList.add(found);
            }
        }
        return arrayList;
    }

    /**
     * Builds a new ContextService from the held Context on every call; nothing is cached.
     */
    @Override
    public Object get() {
        return new ContextService((Context) ((Holder) this.payload).value);
    }

    @Override
    public int getFormat() {
        return ((ScannedCode) this.payload).items;
    }

    @Override
    public Object delegate(HandlerRequest obj) {
        return ((RequestHandler) this.payload).invoke(obj);
    }

    @Override
    public Point[] getPoints() {
        return ((ScannedCode) this.payload).appState;
    }

    /**
     * Role 4 asks the API to subscribe to topics for the session's version and login type; role 7
     * reloads stock status; role 9 republishes the session's latest value to its live data; any
     * other role forwards the response body as a StoreEvent.
     */
    @Override
    public void success(String str, String str2, Object obj) {
        switch (this.type) {
            case 4:
                API storeApi2 = (API) ApiClient.getInstance().context;
                SessionManager2 sessionManager2 = (SessionManager2) this.payload;
                ApiCaller.enqueue(storeApi2.subscribeAndroidTopics(sessionManager2.apiVersion, sessionManager2.loginType, "lightsoft", "prod"), "mainAPI", "getFirebaseTopics", new TopicsCallback());
                return;
            case 7:
                StockResponse stockResponse = (StockResponse) ((ApiResponse) obj).body;
                ((ProductSliderAdapter) this.payload).loadStockStatus();
                return;
            case 9:
                SessionManager2 session = ((ProductViewHolder) ((ItemBinding) this.payload).owner).adapter.appState;
                session.liveData.publish(session.latestValue);
                return;
            default:
                ApiResponse apiResponse = (ApiResponse) obj;
                ((StoreEventReceiver) this.payload).onEvent((StoreEvent) apiResponse.body);
                return;
        }
    }

    /**
     * Acts only when the bundle's recurring flag is set. It builds an agreement source from the
     * fragment's agreement token and adds a billing plan only when term exceeds 1; a missing term
     * reads as 0, so no plan. It then wraps the source in a recurring order with the interval and
     * term and posts it as an order. The client registry is configured before its session token is
     * read into pendingOption, which the order call then sends, and the fragment receives the
     * response. Any exception is swallowed.
     */
    @Override
    public void startBillingAgreement(Bundle bundle, String str) {
        PaymentMethodFragment paymentMethodFragment = (PaymentMethodFragment) this.payload;
        try {
            if (bundle.getBoolean("PayPalRTApps", false)) {
                BillingPlan billingPlan = null;
                if (bundle.getInt("term") > 1) {
                    String string = bundle.getString("interval_duration", "");
                    Integer term = Integer.valueOf(bundle.getInt("term"));
                    BillingInterval billingInterval = new BillingInterval();
                    billingInterval.items = string;
                    billingInterval.listener = term;
                    billingPlan = new BillingPlan();
                    billingPlan.items = billingInterval;
                }
                String str2 = paymentMethodFragment.baToken;
                AgreementSource agreementSource = new AgreementSource();
                agreementSource.items = str2;
                agreementSource.listener = "BILLING_AGREEMENT";
                agreementSource.context = billingPlan;
                PaymentSource paymentSource = new PaymentSource();
                paymentSource.items = agreementSource;
                String string2 = bundle.getString("interval_duration", "");
                int i = bundle.getInt("term");
                RecurringOrder recurringOrder = new RecurringOrder();
                recurringOrder.items = paymentSource;
                recurringOrder.listener = string2;
                recurringOrder.context = i;
                Context context = paymentMethodFragment.requireContext();
                ClientSettings clientSettings = new ClientSettings();
                clientSettings.listener = context;
                ClientRegistry.getInstance().configure(clientSettings);
                paymentMethodFragment.pendingOption = ClientRegistry.getInstance().getSession(paymentMethodFragment.requireContext()).token;
                MyTools activityHelper = BaseActivity.listener;
                FragmentActivity activity = paymentMethodFragment.getActivity();
                SpinKitView spinKitView = paymentMethodFragment.progressView;
                activityHelper.getClass();
                MyTools.showLoading(activity, spinKitView);
                PaymentRequest paymentRequest = paymentMethodFragment.buildPaymentRequest(paymentMethodFragment.transactionKey);
                OrderRequest orderRequest = new OrderRequest();
                orderRequest.items = recurringOrder;
                orderRequest.listener = paymentRequest;
                ApiCall<OrderResponse> orderCall = ((API) ApiClient.getInstance().context).createPaypalOrder(paymentMethodFragment.session.authToken, paymentMethodFragment.pendingOption, orderRequest);
                paymentMethodFragment.getContext();
                ApiCaller.enqueue(orderCall, "mainAPI", "createOrderRT", paymentMethodFragment);
            }
        } catch (Exception e) {
            e.toString();
        }
    }

    @Override
    public void onFailure(ApiCall call, Throwable th) {
    }

    /**
     * Acts only when raw.loadingBar is 200: stores the order form id, the item count as text (3
     * items give "3") and the response on the session, then refreshes the adapter. Other values
     * are ignored.
     */
    @Override
    public void onResponse(ApiCall call, ApiResponse response) {
        ProductSliderAdapter2 productSliderAdapter2 = (ProductSliderAdapter2) this.payload;
        SessionManager2 sessionManager2 = productSliderAdapter2.appState;
        if (response.raw.loadingBar == 200) {
            AccountResponse accountResponse = (AccountResponse) response.body;
            sessionManager2.orderId = accountResponse.getOrderFormId();
            sessionManager2.extraToken = "" + accountResponse.getItems().size();
            sessionManager2.apiService = accountResponse;
            productSliderAdapter2.refresh();
        }
    }

    /**
     * Returns a fresh wrapper around the helper's writable database on each call; the name
     * argument is only null-checked.
     */
    @Override
    public StatementProvider openWritable(String str) {
        str.getClass();
        return new SqliteDatabaseWrapper(((SupportSQLiteOpenHelper) this.payload).getWritableDatabase());
    }
}
