/*
 * Groups unrelated behaviour behind one class whose int type picks the branch readFlag takes.
 * Static helpers build a reflective bridge to the billing library, log app activate and deactivate
 * events with an idle-time bucket, and continue an incremental UTF-8 check; the instance methods
 * are mostly empty or simple delegations. Much of the code follows one guard pattern: skip when
 * the key is in ClassBlacklist.blocked, otherwise run inside try and hand any Throwable to
 * ClassBlacklist.handle with the same key, so failures do not propagate. Shared state lives in the
 * static appEventsLogger, the INSTANCE_ constants and BillingBridge.instance.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.perf.session.SessionManager;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class ProviderHub implements Converter3, SeekController, KeyGeneratorFactory, ObjectSupplier, LockHandle, FlagSupplier, InstanceSupplier, ApiCallback, ResultListener, EventHook {
    /**
     * Set by the constructors; the TemplateBuilder form always stores 15, which readFlag handles
     * in its default branch.
     */
    public final int type;
    public static final ProviderHub INSTANCE_10;
    public static final ProviderHub INSTANCE_9;
    /**
     * Nineteen ascending idle-time thresholds in milliseconds, from 300000 (5 minutes) to
     * 31536000000 (365 days), used to bucket the gap between sessions.
     */
    public static final long[] SESSION_QUANTA_MS;
    public static final ProviderHub INSTANCE_8;
    public static final ProviderHub INSTANCE_7;
    public static SessionEventLogger appEventsLogger;
    public static final ProviderHub INSTANCE_6;
    public static final ProviderHub INSTANCE_5;
    public static final ProviderHub INSTANCE_3;
    public static final ProviderHub INSTANCE_2;
    public static final ProviderHub INSTANCE_1;
    public static final ProviderHub INSTANCE_0;

    static {
        INSTANCE_0 = new ProviderHub(0);
        SESSION_QUANTA_MS = new long[]{300000L, 900000L, 1800000L, 3600000L, 21600000L, 43200000L, 86400000L, 172800000L, 259200000L, 604800000L, 1209600000L, 1814400000L, 2419200000L, 5184000000L, 7776000000L, 10368000000L, 12960000000L, 15552000000L, 31536000000L};
        INSTANCE_1 = new ProviderHub(1);
        INSTANCE_2 = new ProviderHub(2);
        INSTANCE_3 = new ProviderHub(3);
        INSTANCE_5 = new ProviderHub(5);
        INSTANCE_6 = new ProviderHub(6);
        INSTANCE_7 = new ProviderHub(7);
        INSTANCE_8 = new ProviderHub(8);
        INSTANCE_9 = new ProviderHub(9);
        INSTANCE_10 = new ProviderHub(10);
    }

    public ProviderHub(final int type) {
        this.type = type;
    }

    public ProviderHub(final TemplateBuilder enumProxy) {
        this.type = 15;
    }

    /**
     * Builds the billing bridge through reflection alone. It returns null when no
     * SkuParamsReflection is available, when a class or method lookup fails, or when the builder
     * chain yields null; lookup and build failures also call BillingBridge.markUnavailable. On
     * success the bridge is stored in BillingBridge.instance and read back as the result.
     */
    public static BillingBridge createBillingClient(final Context context) {
        SkuParamsReflection cachedType;
        // The cached holder is read, or loaded with RuleStore.load when absent, under one lock so
        // the read and the load act as a single step.
        synchronized (SkuParamsReflection.LOCK) {
            SkuParamsReflection cachedType2;
            if (!ClassBlacklist.blocked.contains(SkuParamsReflection.class)) {
                try {
                    cachedType2 = SkuParamsReflection.cached;
                }
                catch (Throwable t) {
                    ClassBlacklist.handle(t, SkuParamsReflection.class);
                    cachedType2 = null;
                }
            }
            else {
                cachedType2 = null;
            }
            cachedType = cachedType2 == null ? RuleStore.load() : cachedType2;
        }
        if (cachedType == null) {
            return null;
        }
        final Class<?> billingClientClass = ReflectionHelper.findClass("com.android.billingclient.api.BillingClient");
        final Class<?> purchaseClass = ReflectionHelper.findClass("com.android.billingclient.api.Purchase");
        final Class<?> purchasesResultClass = ReflectionHelper.findClass("com.android.billingclient.api.Purchase$PurchasesResult");
        final Class<?> skuDetailsClass = ReflectionHelper.findClass("com.android.billingclient.api.SkuDetails");
        final Class<?> historyRecordClass = ReflectionHelper.findClass("com.android.billingclient.api.PurchaseHistoryRecord");
        final Class<?> skuDetailsListenerClass = ReflectionHelper.findClass("com.android.billingclient.api.SkuDetailsResponseListener");
        final Class<?> historyListenerClass = ReflectionHelper.findClass("com.android.billingclient.api.PurchaseHistoryResponseListener");
        // If any of the seven classes is missing, billing is marked unavailable and null is
        // returned with no method lookups.
        if (billingClientClass != null && purchasesResultClass != null && purchaseClass != null && skuDetailsClass != null && skuDetailsListenerClass != null && historyRecordClass != null && historyListenerClass != null) {
            final Method queryPurchasesMethod = ReflectionHelper.findMethod(billingClientClass, "queryPurchases", String.class);
            final Method purchasesListMethod = ReflectionHelper.findMethod(purchasesResultClass, "getPurchasesList", new Class[0]);
            final Method purchaseJsonMethod = ReflectionHelper.findMethod(purchaseClass, "getOriginalJson", new Class[0]);
            final Method skuDetailsJsonMethod = ReflectionHelper.findMethod(skuDetailsClass, "getOriginalJson", new Class[0]);
            final Method historyJsonMethod = ReflectionHelper.findMethod(historyRecordClass, "getOriginalJson", new Class[0]);
            Class<?> cachedField;
            if (!ClassBlacklist.blocked.contains(cachedType)) {
                try {
                    cachedField = (Class<?>) cachedType.paramsClass;
                }
                catch (Throwable t2) {
                    ClassBlacklist.handle(t2, cachedType);
                    cachedField = null;
                }
            }
            else {
                cachedField = null;
            }
            // The SKU-details query is matched with the parameter class read from cachedType; if
            // that read is blocked or throws, null is passed as that parameter type.
            final Method querySkuDetailsMethod = ReflectionHelper.findMethod(billingClientClass, "querySkuDetailsAsync", cachedField, skuDetailsListenerClass);
            final Method queryHistoryMethod = ReflectionHelper.findMethod(billingClientClass, "queryPurchaseHistoryAsync", String.class, historyListenerClass);
            if (queryPurchasesMethod != null && purchasesListMethod != null && purchaseJsonMethod != null && skuDetailsJsonMethod != null && historyJsonMethod != null && querySkuDetailsMethod != null && queryHistoryMethod != null) {
                final Class<?> builderClass = ReflectionHelper.findClass("com.android.billingclient.api.BillingClient$Builder");
                final Class<?> updatedListenerClass = ReflectionHelper.findClass("com.android.billingclient.api.PurchasesUpdatedListener");
                Object o = null;
                if (builderClass != null && updatedListenerClass != null) {
                    final Method newBuilderMethod = ReflectionHelper.findMethod(billingClientClass, "newBuilder", Context.class);
                    final Method enablePendingMethod = ReflectionHelper.findMethod(builderClass, "enablePendingPurchases", new Class[0]);
                    final Method setListenerMethod = ReflectionHelper.findMethod(builderClass, "setListener", updatedListenerClass);
                    final Method buildMethod = ReflectionHelper.findMethod(builderClass, "build", new Class[0]);
                    // The calls form a chain: newBuilder with the context, then setListener, then
                    // enablePendingPurchases, then build. Each runs on what the previous one
                    // returned, and a null at any step leaves o null.
                    if (newBuilderMethod != null && enablePendingMethod != null && setListenerMethod != null && buildMethod != null) {
                        final Object builder = ReflectionHelper.invoke(billingClientClass, newBuilderMethod, null, context);
                        if (builder != null) {
                            // The purchases-updated listener is a dynamic proxy for the library's
                            // listener interface, with every call routed to
                            // ListenerInvocationHandler(0).
                            final Object[] listenerArgs = new Object[] { Proxy.newProxyInstance(updatedListenerClass.getClassLoader(), new Class[] { updatedListenerClass }, new ListenerInvocationHandler(0)) };
                            final Object listenerBuilder = ReflectionHelper.invoke(builderClass, setListenerMethod, builder, listenerArgs);
                            Object pendingBuilder;
                            if (listenerBuilder != null && (pendingBuilder = ReflectionHelper.invoke(builderClass, enablePendingMethod, listenerBuilder)) != null) {
                                o = ReflectionHelper.invoke(builderClass, buildMethod, pendingBuilder);
                            }
                        }
                    }
                }
                if (o != null) {
                    final BillingBridge h = new BillingBridge(o, billingClientClass, skuDetailsClass, historyRecordClass, skuDetailsListenerClass, historyListenerClass, skuDetailsJsonMethod, historyJsonMethod, querySkuDetailsMethod, queryHistoryMethod, cachedType);
                    // The write and the read-back are guarded separately, so if either is blocked
                    // or throws, null is returned although a bridge was built.
                    if (!ClassBlacklist.blocked.contains(BillingBridge.class)) {
                        try {
                            BillingBridge.instance = h;
                        }
                        catch (Throwable t3) {
                            ClassBlacklist.handle(t3, BillingBridge.class);
                        }
                    }
                    if (!ClassBlacklist.blocked.contains(BillingBridge.class)) {
                        try {
                            return BillingBridge.instance;
                        }
                        catch (Throwable t4) {
                            ClassBlacklist.handle(t4, BillingBridge.class);
                        }
                    }
                    return null;
                }
                // Reached when the client could not be built, including when the builder classes
                // or methods were not found.
                BillingBridge.markUnavailable();
            }
            else {
                BillingBridge.markUnavailable();
            }
            return null;
        }
        BillingBridge.markUnavailable();
        return null;
    }

    /**
     * Logs the activate event with the launch source set to "Unclassified" when FeatureToggles
     * reports enabled. Then, unless FlushSettings.getMode() returns 2, it flushes with
     * EventFlusher.flush(1).
     */
    public static final void logAppActivate(final Context context, final String activityName, final String appId) {
        final Set blocked = ClassBlacklist.blocked;
        if (blocked.contains(ProviderHub.class)) {
            return;
        }
        try {
            final Bundle bundle = new Bundle();
            bundle.putString("fb_mobile_launch_source", "Unclassified");
            final AppEventLogger obj = new AppEventLogger(activityName, appId);
            final AppContextProvider provider = AppContextProvider.INSTANCE;
            if (FeatureToggles.isEnabled()) {
                obj.logEvent(bundle, "fb_mobile_activate_app");
            }
            if (FlushSettings.getMode() == 2) {
                return;
            }
            // The flush has its own guard keyed by the new logger, so a flush failure is recorded
            // against that logger rather than ProviderHub.
            if (blocked.contains(obj)) {
                return;
            }
            try {
                EventFlusher.flush(1);
            }
            catch (Throwable t) {
                ClassBlacklist.handle(t, obj);
            }
        }
        catch (Throwable t2) {
            ClassBlacklist.handle(t2, ProviderHub.class);
        }
    }

    /**
     * Logs the deactivate event with the session length in seconds as its value. The bundle
     * carries the interruption count, an idle-time bucket, the launch source and the last event
     * time in seconds. A null state logs nothing.
     */
    public static final void logAppDeactivate(final String activityName, final SessionState state, final String appId) {
        final Set blocked = ClassBlacklist.blocked;
        final Class<ProviderHub> clazz = ProviderHub.class;
        if (blocked.contains(clazz)) {
            return;
        }
        if (state == null) {
            return;
        }
        long defaultTime;
        long idleTime;
        try {
            // A missing idle time counts as 0; a negative one is reported as clock skew and
            // clamped to 0 below.
            final Long storedIdleTime = (Long) state.idleTime;
            defaultTime = 0L;
            idleTime = storedIdleTime == null ? 0L : storedIdleTime;
        }
        catch (Throwable t) {
            ClassBlacklist.handle(t, clazz);
            return;
        }
        final ProviderHub instance_0 = ProviderHub.INSTANCE_0;
        try {
            if (idleTime < 0L) {
                instance_0.reportClockSkew();
                idleTime = 0L;
            }
            final Long startTime = (Long) state.startTime;
            final Long lastEventTime = (Long) state.lastEventTime;
            long sessionLength;
            // Session length is lastEventTime minus startTime, or 0 when there is no last event.
            // For example, start 10000 and last event 70500 give 60500 ms, logged as 60.5 seconds.
            if (lastEventTime == null) {
                sessionLength = 0L;
            }
            else {
                sessionLength = lastEventTime.longValue() - startTime;
            }
            if (sessionLength < 0L) {
                instance_0.reportClockSkew();
                sessionLength = 0L;
            }
            final Bundle bundle = new Bundle();
            bundle.putInt("fb_mobile_app_interruptions", state.interruptions);
            int quantaIndex = 0;
            if (!blocked.contains(clazz)) {
                // Stops at the first threshold not below idleTime. An idle time of 1000000 ms
                // passes 300000 and 900000 and stops at 1800000, giving session_quanta_2; above
                // every threshold the index is 19.
                int index = 0;
                try {
                    while (index < 19 && ProviderHub.SESSION_QUANTA_MS[index] < idleTime) {
                        ++index;
                    }
                    quantaIndex = index;
                }
                catch (Throwable t2) {
                    ClassBlacklist.handle(t2, clazz);
                }
            }
            bundle.putString("fb_mobile_time_between_sessions", String.format(Locale.ROOT, "session_quanta_%d", Arrays.copyOf(new Object[] { quantaIndex }, 1)));
            final LaunchSource source = (LaunchSource) state.source;
            bundle.putString("fb_mobile_launch_source", source != null ? source.toString() : "Unclassified");
            final Long logTime = (Long) state.lastEventTime;
            // Integer division turns 70500 ms into 70; with no last event time the logged value is
            // 0.
            bundle.putLong("_logTime", (logTime != null ? logTime.longValue() : defaultTime) / 1000L);
            final AppEventLogger appEventLogger = new AppEventLogger(activityName, appId);
            final double seconds = sessionLength / 1000.0;
            final AppContextProvider provider = AppContextProvider.INSTANCE;
            // The event is logged only when FeatureToggles reports enabled and the logger itself
            // is not in the blocked set.
            if (FeatureToggles.isEnabled() && !ClassBlacklist.blocked.contains(appEventLogger)) {
                try {
                    AppEventLogger.logValueEvent(appEventLogger, "fb_mobile_deactivate_app", seconds, bundle, false, c7.b());
                    return;
                }
                catch (Throwable t3) {
                    ClassBlacklist.handle(t3, appEventLogger);
                    return;
                }
            }
            return;
        }
        catch (Throwable t4) {
            ClassBlacklist.handle(t4, clazz);
        }
    }

    // Continues a partial UTF-8 check from a saved state; returns 0 when valid, -1 when malformed, or the pending state.
    public static int findMalformedUtf8(int state, int index, final int limit, final byte[] bytes) {
        // state packs the bytes already seen of one unfinished character, with the lead byte in
        // its low eight bits. This block finishes that character from the start of bytes before
        // the main scan resumes.
        if (state != 0) {
            if (index >= limit) {
                return state;
            }
            final byte first = (byte) state;
            int next;
            // Signed leads below -32 start two-byte sequences. Below -62 means 0xC0 or 0xC1, which
            // only encode overlong forms, and a continuation byte must be at most -65 (0x80 to
            // 0xBF).
            if (first < -32) {
                if (first < -62) {
                    return -1;
                }
                next = index + 1;
                if (bytes[index] > -65) {
                    return -1;
                }
            }
            else {
                // The stored second byte is recovered from bits 8 to 15 by inversion. A result of
                // 0 means it was not seen yet, so it is read from the input instead.
                final int inverted = ~(state >> 8);
                if (first < -16) {
                    byte second = (byte) inverted;
                    if (second == 0) {
                        final int afterSecond = index + 1;
                        second = bytes[index];
                        if (afterSecond >= limit) {
                            return Utf8State.incomplete(first, second);
                        }
                        index = afterSecond;
                    }
                    // After a 0xE0 lead the second byte must be at least 0xA0 (-96) to exclude
                    // overlong forms. After 0xED it must be below 0xA0 to exclude surrogate code
                    // points.
                    if (second > -65 || first == -32 && second < -96 || first == -19 && second >= -96) {
                        return -1;
                    }
                    next = index + 1;
                    if (bytes[index] > -65) {
                        return -1;
                    }
                }
                else {
                    int second = (byte) inverted;
                    int third;
                    if (second == 0) {
                        final int afterSecond = index + 1;
                        second = bytes[index];
                        if (afterSecond >= limit) {
                            return Utf8State.incomplete(first, second);
                        }
                        index = afterSecond;
                        third = 0;
                    }
                    else {
                        third = state >> 16;
                    }
                    if (third == 0) {
                        final int afterThird = index + 1;
                        final byte thirdByte = bytes[index];
                        if (afterThird >= limit) {
                            final ProviderHub hub = Utf8State.DEFAULT;
                            // If input ends after three bytes of a four-byte sequence, they are
                            // XOR-packed into the returned state: lead low, second shifted by 8,
                            // third by 16. If any is out of range, -1 is returned instead.
                            if (first <= -12 && second <= -65 && thirdByte <= -65) {
                                return second << 8 ^ first ^ thirdByte << 16;
                            }
                            return -1;
                        }
                        index = afterThird;
                        third = thirdByte;
                    }
                    if (second > -65) {
                        return -1;
                    }
                    // Adding 112 to the second byte and the lead shifted left by 28 leaves the top
                    // two bits zero only for valid starts. This one test rejects leads above 0xF4,
                    // overlong forms after 0xF0 and code points above U+10FFFF after 0xF4.
                    second += 112;
                    if (second + (first << 28) >> 30 != 0 || third > -65) {
                        return -1;
                    }
                    next = index + 1;
                    if (bytes[index] > -65) {
                        return -1;
                    }
                }
            }
            index = next;
        }
        // Skips the leading run of ASCII bytes, which are non-negative when signed.
        while (index < limit && bytes[index] >= 0) {
            ++index;
        }
        if (index < limit) {
            while (index < limit) {
                final int next = index + 1;
                final byte lead = bytes[index];
                if (lead < 0) {
                    if (lead < -32) {
                        // A two-byte lead in the last position is returned as the pending state,
                        // so a later call can resume from it.
                        if (next >= limit) {
                            return lead;
                        }
                        if (lead < -62) {
                            return -1;
                        }
                        index += 2;
                        if (bytes[next] > -65) {
                            return -1;
                        }
                    }
                    else if (lead < -16) {
                        // Fewer than three bytes remain from the lead, so the pending state is
                        // built from those that exist.
                        if (next >= limit - 1) {
                            return Utf8State.incompleteAt(bytes, next, limit);
                        }
                        final int thirdIndex = index + 2;
                        final byte second = bytes[next];
                        if (second > -65 || lead == -32 && second < -96 || lead == -19 && second >= -96) {
                            return -1;
                        }
                        index += 3;
                        if (bytes[thirdIndex] > -65) {
                            return -1;
                        }
                    }
                    else {
                        // Fewer than four bytes remain from the lead, so the pending state is
                        // built from those that exist.
                        if (next >= limit - 2) {
                            return Utf8State.incompleteAt(bytes, next, limit);
                        }
                        final int thirdIndex = index + 2;
                        int second = bytes[next];
                        if (second > -65) {
                            return -1;
                        }
                        second += 112;
                        if (second + (lead << 28) >> 30 != 0) {
                            return -1;
                        }
                        final int fourthIndex = index + 3;
                        if (bytes[thirdIndex] > -65) {
                            return -1;
                        }
                        index += 4;
                        if (bytes[fourthIndex] > -65) {
                            return -1;
                        }
                    }
                }
                else {
                    index = next;
                }
            }
            // Reaching the end without a malformed byte means every character was complete.
            return 0;
        }
        return 0;
    }

    /**
     * Together with createSeekTable and seekTo, this describes a source that cannot seek: position
     * -1, a table built as unseekable with Long.MIN_VALUE + 1, and seeking does nothing.
     */
    @Override
    public final long readPosition(final InputReader input) {
        return -1L;
    }

    @Override
    public final SeekTable createSeekTable() {
        return new UnseekableTable(-9223372036854775807L);
    }

    @Override
    public final void seekTo(final long position) {
    }

    /**
     * Creates the shared logger on the first call, using the given context or the app context when
     * it is null. Later calls return that logger and ignore their context.
     */
    public synchronized SessionEventLogger getAppEventsLogger(Context context) {
        if (context == null) {
            context = AppContextProvider.getContext();
        }
        final SessionEventLogger appEventsLogger = ProviderHub.appEventsLogger;
        Object appEventsLogger2;
        if (appEventsLogger == null) {
            appEventsLogger2 = new SessionEventLogger(context, AppContextProvider.getAppId());
            ProviderHub.appEventsLogger = (SessionEventLogger) appEventsLogger2;
        }
        else {
            appEventsLogger2 = appEventsLogger;
        }
        return (SessionEventLogger) appEventsLogger2;
    }

    @Override
    public final void error(final String s, final String s2, final Object o, final String s3) {
    }

    @Override
    public final Object createInstance(final String algorithm, final Provider provider) throws NoSuchAlgorithmException {
        if (provider == null) {
            return KeyPairGenerator.getInstance(algorithm);
        }
        return KeyPairGenerator.getInstance(algorithm, provider);
    }

    @Override
    public final void failure(final String s, final String s2, final String s3) {
    }

    @Override
    public final Object get() {
        final SessionManager instance = SessionManager.getInstance();
        Checks.checkNotNull(instance);
        return instance;
    }

    /**
     * Called when logAppDeactivate sees a negative idle time or session length; a logging failure
     * goes to ClassBlacklist.handle keyed by this instance.
     */
    public void reportClockSkew() {
        if (ClassBlacklist.blocked.contains(this)) {
            return;
        }
        try {
            Logger4.Companion.log(q35.APP_EVENTS, 3, "", "Clock skew detected");
        }
        catch (Throwable t) {
            ClassBlacklist.handle(t, this);
        }
    }

    @Override
    public final void lock() {
    }

    /**
     * Ignores its arguments and saves the session store of SessionRegistry.INSTANCE through its
     * user store.
     */
    @Override
    public final void success(final String s, final String s2, final Object o) {
        final SessionManager2 instance = SessionRegistry.INSTANCE;
        instance.userStore.save(instance.sessionStore);
    }

    @Override
    public final Object apply(Object obj) {
        ((ResponseBody2) obj).close();
        return uu8.a;
    }

    @Override
    public final void unlock() {
    }

    @Override
    public final Object readFlag() {
        // Types 5 to 9 read specific flags, with 6, 7 and 9 cast to int. Every other type, 15
        // included, returns the EnabledFlag reading boxed as Boolean.
        switch (this.type) {
            default: {
                final boolean enabled = ((BooleanFlag) EnabledFlag.INSTANCE.supplier.value).read();
                return new Boolean(enabled);
            }
            case 9: {
                final List flags = FlagRegistry.flags;
                return (int) ((LongFlag) DelayFlag.INSTANCE.supplier.value).read();
            }
            case 8: {
                final List flags = FlagRegistry.flags;
                return ClientFlag.INSTANCE.get().configValue();
            }
            case 7: {
                final List flags = FlagRegistry.flags;
                return (int) ClientFlag.INSTANCE.get().secondaryCount();
            }
            case 6: {
                final List flags = FlagRegistry.flags;
                return (int) ClientFlag.INSTANCE.get().primaryCount();
            }
            case 5: {
                final List flags = FlagRegistry.flags;
                return ((ValueFlag) SamplingFlag.INSTANCE.supplier.value).read();
            }
        }
    }
}
