/*
 * Collects several unrelated jobs in one class: building app-event bundles, retry delays for
 * failed loads, parsing crash settings from JSON, creating ciphers, looking up message info for
 * generated messages, buffering response bodies, and filtered logging. The static block creates
 * the shared instances once, each with a type code that only get2 branches on. Methods that touch
 * guarded code first check ClassBlacklist.blocked, and send any Throwable to ClassBlacklist.report
 * so that they return null instead of throwing. Logging shares the Logger4.replacements map with
 * removeAccessToken, which adds tokens to mask in later messages.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppEventsHelper implements Converter3, EngineFactory, ChildrenProvider, SettingsTransform, ObjectSupplier, MessageInfoLookup, ValueSource, RetryPolicy, ComponentCreator, ApiCallback, InstanceFactory, FlagReader
{
    public static final AppEventsHelper SIX;
    public static final AppEventsHelper SEVEN;
    public static final AppEventsHelper EIGHT;
    public static final AppEventsHelper NINE;
    public static final AppEventsHelper TEN;
    public static final AppEventsHelper THREE;
    public static final AppEventsHelper FIVE;
    public static final AppEventsHelper ONE;
    public static final AppEventsHelper ZERO;
    /**
     * Type code set at construction; get2 switches on it, with its own branches for 5, 6, 7 and 9
     * and the default branch for every other code.
     */
    public final int type;

    public AppEventsHelper(final int type) {
        this.type = type;
    }

    /**
     * Marker constructor that fixes the type code at 16, which get2 treats through its default
     * branch.
     */
    public AppEventsHelper(InitMarker marker) {
        this.type = 16;
    }

    // ==================================================
    // Build Event Bundle (estático con base de clase bloqueada)
    // ==================================================
    public static final Bundle buildEventBundle(int eventType, String appId, List events) {

        // When this class is blocked, no bundle is built and null is returned.
        if (ClassBlacklist.blocked.contains(AppEventsHelper.class))
            return null;

        try {

            // Only 1 and 2 are accepted: 0 or any other value reaches a throw null, whose
            // NullPointerException is caught and reported below, so the caller gets null.
            if (eventType == 0) {
                throw null;
            }

            Bundle bundle = new Bundle();

            String eventName;

            if (eventType != 1) {

                if (eventType != 2) {
                    throw null;
                }

                eventName = "CUSTOM_APP_EVENTS";

            } else {
                eventName = "MOBILE_APP_INSTALL";
            }

            bundle.putString("event", eventName);
            bundle.putString("app_id", appId);

            // Install events (type 1) carry only event and app_id; custom events go on to add the
            // filtered event list.
            if (2 != eventType) {
                return bundle;
            }

            // filterEventsJson returns null when blocked or failing; length() then throws
            // NullPointerException, which the catch reports, so the result is again null.
            JSONArray eventsJson =
                    ZERO.filterEventsJson(appId, events);

            // An empty filtered list yields null rather than a bundle without custom_events, for
            // example when every event is implicit and implicit events are disabled.
            if (eventsJson.length() != 0) {
                bundle.putString(
                        "custom_events",
                        eventsJson.toString()
                );
                return bundle;
            }

            return null;

        } catch (Throwable th) {

            ClassBlacklist.report(
                    th,
                    AppEventsHelper.class
            );

            return null;
        }
    }

    // ==================================================
    // Obtener MessageInfo
    // ==================================================
    @Override
    public paa getMessageInfo(Class paramClass) {

        // Handles only subclasses of GeneratedMessageBase, the same test supportsMessage applies;
        // the info comes from the class's default instance through runMethod(3, null).
        if (GeneratedMessageBase.class.isAssignableFrom(paramClass)) {

            try {

                return (paa) GeneratedMessageBase
                        .defaultInstanceOf(paramClass.asSubclass(
                                GeneratedMessageBase.class))
                        .runMethod(3, null);

            } catch (Exception exception) {

                // On any exception the failure goes to Factory2.wrapFailure with the class name,
                // and null is returned if that call returns.
                Factory2.wrapFailure(
                        "Unable to get message info for ".concat(
                                paramClass.getName()),
                        exception
                );

                return null;
            }
        }

        // Any other class is passed to Checks2.unsupported; null is returned if that call returns.
        Checks2.unsupported(
                "Unsupported message type: ".concat(
                        paramClass.getName())
        );

        return null;
    }

    @Override
    public boolean supportsMessage(Class paramClass) {
        return GeneratedMessageBase.class.isAssignableFrom(paramClass);
    }

    @Override
    public Object create(ComponentLookup components) {

        Object module = LibraryModule.DEFAULT;

        ComponentDependency registrationEvent =
                (ComponentDependency) components.get(ComponentDependency.class);

        // Both locks use the same class monitor, which Java lets the same thread take again. Under
        // it the shared DurationHolder is created on first use and asked to resolve a fresh
        // request. The returned module is always a new LibraryModule(0), whatever that result is.
        synchronized (HolderRegistry.class) {
            HolderRequest request = new HolderRequest();
            synchronized (HolderRegistry.class) {
                DurationHolder durationHolder =
                        HolderRegistry.holder;
                if (durationHolder == null) {
                    durationHolder = new DurationHolder(1);
                    HolderRegistry.holder = durationHolder;
                }
                HolderResult result =
                        (HolderResult) durationHolder
                                .resolve(request);
            }
        }

        return new LibraryModule(0);
    }

    // ==================================================
    // Retry delay
    // ==================================================
    @Override
    public long getRetryDelayMs(LoadFailure info) {

        Throwable exception = (IOException) info.exception;

        // These exception types get no delay: the sentinel -9223372036854775807 is returned
        // instead of milliseconds.
        if (exception instanceof MediaParseException
                || exception instanceof FileNotFoundException
                || exception instanceof LoadAbortException
                || exception instanceof UnexpectedIOException) {

            return -9223372036854775807L;
        }

        // Walks the whole cause chain, so a CodedException with code 2008 nested at any depth also
        // yields the sentinel.
        for (; exception != null;
             exception = exception.getCause()) {

            if (exception instanceof CodedException &&
                    ((CodedException) exception)
                            .code == 2008) {
                return -9223372036854775807L;
            }
        }

        // Linear backoff capped at 5 seconds: errorCount 1 gives 0 ms, 3 gives 2000 ms, and 7
        // gives min(6000, 5000) = 5000 ms.
        return Math.min(
                (info.errorCount - 1) * 1000,
                5000
        );
    }

    @Override
    public int getMinRetryCount(int errorType) {
        // Error type 7 allows at least 6 retries; every other type allows 3.
        return errorType == 7 ? 6 : 3;
    }

    // ==================================================
    // Parse settings
    // ==================================================
    @Override
    public CrashSettings parseSettings(CurrentTimeSource timeSource,
                 JSONObject jSONObject)
            throws JSONException {

        jSONObject.optInt(
                "settings_version",
                0
        );

        // Cache lifetime in seconds, 3600 when absent; it is used only when expires_at is missing.
        int cacheDuration =
                jSONObject.optInt(
                        "cache_duration",
                        3600
                );

        double onDemandUploadRatePerMinute =
                jSONObject.optDouble(
                        "on_demand_upload_rate_per_minute",
                        10.0
                );

        double onDemandBackoffBase =
                jSONObject.optDouble(
                        "on_demand_backoff_base",
                        1.2
                );

        int onDemandBackoffStepDurationSeconds =
                jSONObject.optInt(
                        "on_demand_backoff_step_duration_seconds",
                        60
                );

        SessionSettings sessionSettings;

        // Without a session object, max_custom_exception_events falls back to 8 by reading it from
        // an empty JSONObject.
        if (jSONObject.has("session")) {

            sessionSettings = new SessionSettings(
                    jSONObject
                            .getJSONObject("session")
                            .optInt(
                                    "max_custom_exception_events",
                                    8
                            )
            );

        } else {

            sessionSettings = new SessionSettings(
                    new JSONObject()
                            .optInt(
                                    "max_custom_exception_events",
                                    8
                            )
            );
        }

        // features is required: getJSONObject throws JSONException to the caller when it is
        // absent. Inside it, reports default to on, while ANRs and build ids default to off.
        JSONObject featuresJson =
                jSONObject.getJSONObject("features");

        FeatureFlags featureFlags =
                new FeatureFlags(
                        featuresJson
                                .optBoolean(
                                        "collect_reports",
                                        true
                                ),
                        featuresJson
                                .optBoolean(
                                        "collect_anrs",
                                        false
                                ),
                        featuresJson
                                .optBoolean(
                                        "collect_build_ids",
                                        false
                                )
                );

        long expiresAt;

        // expires_at is taken as given; otherwise it is now plus the cache duration in ms, so 3600
        // s gives currentTimeMillis() + 3,600,000.
        if (jSONObject.has("expires_at")) {

            expiresAt =
                    jSONObject.optLong("expires_at");

        } else {

            expiresAt =
                    cacheDuration * 1000L +
                            System.currentTimeMillis();
        }

        return new CrashSettings(
                expiresAt,
                sessionSettings,
                featureFlags,
                onDemandUploadRatePerMinute,
                onDemandBackoffBase,
                onDemandBackoffStepDurationSeconds
        );
    }

    // ==================================================
    // Filtrar eventos
    // ==================================================
    public JSONArray filterEventsJson(
            String appId,
            List events) {

        // Returns null when this instance is blocked; the same set is checked again before
        // settings are queried.
        Set blacklist = ClassBlacklist.blocked;

        if (blacklist.contains(this))
            return null;

        try {

            JSONArray jsonArray =
                    new JSONArray();

            // Works on a copy so that preprocessing never alters the caller's list.
            ArrayList eventsCopy =
                    new ArrayList(events);

            EventPreprocessor.process(eventsCopy);

            // Stays false if settings are blocked, missing or fail to load, and implicit events
            // are then dropped.
            boolean isImplicitPurchaseEnabled = false;

            if (!blacklist.contains(this)) {
                try {

                    AppSettings appSettings =
                            AppSettingsLoader.query(
                                    appId,
                                    false
                            );

                    if (appSettings != null) {
                        isImplicitPurchaseEnabled =
                                appSettings.implicitEventsEnabled;
                    }

                } catch (Throwable th) {

                    ClassBlacklist.report(
                            th,
                            this
                    );
                }
            }

            // Explicit events are always kept and implicit ones only when enabled; an element that
            // is not a LoggedEvent fails the cast, and the catch returns null.
            for (Object obj : eventsCopy) {

                LoggedEvent event = (LoggedEvent) obj;

                if (!event.implicit
                        || isImplicitPurchaseEnabled) {
                    jsonArray.put(event.payload);
                }
            }

            return jsonArray;

        } catch (Throwable th) {

            ClassBlacklist.report(
                    th,
                    this
            );

            return null;
        }
    }

    @Override
    public void error(
            String str1,
            String str2,
            Object o,
            String str3) {
    }

    // ==================================================
    // Crear Cipher
    // ==================================================
    @Override
    public Object createEngine(String type,
                    Provider provider)
            throws NoSuchAlgorithmException,
            NoSuchPaddingException {

        // Without a provider the platform picks one that supports the transformation; with one,
        // only that provider is asked. Both paths pass NoSuchAlgorithmException or
        // NoSuchPaddingException to the caller.
        if (provider == null) {
            return Cipher.getInstance(type);
        }

        return Cipher.getInstance(
                type,
                provider
        );
    }

    @Override
    public void failure(
            String str1,
            String str2,
            String str3) {
    }

    @Override
    public Iterable getChildren(
            Object configuration) {

        // The configuration must be an EventContext. Its supertypes are wrapped in tagged
        // sequences and mapped through FunctionDispatcher.findClassifier, and the returned
        // iterable wraps that mapping.
        ClassifierEntity clazz =
                (EventContext) configuration;

        int i = ClassifierSettings.flags;

        Collection overrides =
                clazz.typeInfo().supertypes();

        // Fails fast with NullPointerException if the supertypes collection is null.
        overrides.getClass();

        MappedSequence mapped =
                SequenceOps.transform(
                        new TaggedSequence(
                                1,
                                overrides
                        ),
                        FunctionDispatcher.findClassifier
                );

        return new TaggedIterable(
                2,
                mapped
        );
    }

    // ==================================================
    // Singleton DispatchHolder
    // ==================================================
    public DispatchHolder getInstance() {

        // Double-checked access: the stored instance is read without the lock first, and only a
        // null result enters the synchronized block.
        boolean contains = ClassBlacklist.blocked.contains(
                DispatchHolder.class);

        DispatchHolder dispatchHolder = null;

        DispatchHolder current;

        if (!contains) {
            try {

                current =
                        DispatchHolder.instance;

            } catch (Throwable th) {

                ClassBlacklist.report(
                        th,
                        DispatchHolder.class
                );

                current = null;
            }
        } else {
            current = null;
        }

        if (current == null) {

            synchronized (this) {

                // Before the SDK is initialized no holder is created and null is returned.
                if (AppContextProvider.sdkInitialized.get()) {

                    if (!ClassBlacklist.blocked
                            .contains(
                                    DispatchHolder.class)) {

                        try {

                            dispatchHolder =
                                    DispatchHolder
                                            .instance;

                        } catch (Throwable th) {

                            ClassBlacklist.report(
                                    th,
                                    DispatchHolder.class
                            );
                        }
                    }

                    // A holder is created only when none is stored; if DispatchHolder is blocked
                    // it is neither read nor stored, so each such call returns a new holder.
                    if (dispatchHolder == null) {

                        dispatchHolder =
                                new DispatchHolder(0);

                        if (!ClassBlacklist.blocked
                                .contains(
                                        DispatchHolder.class)) {

                            try {

                                DispatchHolder.instance =
                                        dispatchHolder;

                            } catch (Throwable th) {

                                ClassBlacklist.report(
                                        th,
                                        DispatchHolder.class
                                );
                            }
                        }
                    }

                    return dispatchHolder;
                }
            }

            return null;
        }

        return current;
    }

    // ==================================================
    // LOG PRINCIPAL
    // ==================================================
    public void log(
            LoggingBehavior loggingBehavior,
            int n,
            String tag,
            String string) {

        // Rejects a null tag with NullPointerException before any logging work.
        tag.getClass();

        // Nothing is replaced or printed unless this behavior is enabled.
        if (!AppContextProvider.isEnabled(
                loggingBehavior)) {
            return;
        }

        synchronized (this) {

            // Applies every registered replacement in turn, so tokens added by removeAccessToken
            // show up as ACCESS_TOKEN_REMOVED; the lock is the one removeAccessToken takes on the
            // same instance.
            for (Map.Entry entry :
                    (Set<Map.Entry>) Logger4.replacements.entrySet()) {

                string =
                        StringPrefixes.replaceAll(
                                string,
                                (String)
                                        entry.getKey(),
                                (String)
                                        entry.getValue()
                        );
            }
        }

        String logTag = tag;

        // The fixed prefix is added only once, so tags that already start with it are not doubled.
        if (!tag.startsWith("FacebookSDK.")) {
            logTag =
                    "FacebookSDK.".concat(tag);
        }

        Log.println(
                n,
                logTag,
                string
        );

        // Developer errors also print the current stack trace, which shows where the log call came
        // from.
        if (loggingBehavior ==
                LoggingBehavior.DEVELOPER_ERRORS) {

            new Exception()
                    .printStackTrace();
        }
    }

    // ==================================================
    // Log con formato
    // ==================================================
    public void logFormatted(
            LoggingBehavior loggingBehavior,
            String str,
            String format,
            Object... array) {

        str.getClass();

        if (AppContextProvider.isEnabled(
                loggingBehavior)) {

            // Formats with a copy of the arguments and logs at priority 3, android.util.Log.DEBUG,
            // through log, which checks the behavior again.
            Object[] args =
                    Arrays.copyOf(
                            array,
                            array.length
                    );

            log(
                    loggingBehavior,
                    3,
                    str,
                    String.format(
                            format,
                            Arrays.copyOf(
                                    args,
                                    args.length
                            )
                    )
            );
        }
    }

    // ==================================================
    // Remove token
    // ==================================================
    public void removeAccessToken(
            String accessToken) {

        // Registers the token for masking only when access tokens are not meant to appear in logs;
        // a null token throws NullPointerException.
        synchronized (this) {

            accessToken.getClass();

            if (!AppContextProvider.isEnabled(
                    LoggingBehavior
                            .INCLUDE_ACCESS_TOKENS)) {

                synchronized (this) {

                    Logger4.replacements.put(
                            accessToken,
                            "ACCESS_TOKEN_REMOVED"
                    );
                }
            }
        }
    }

    @Override
    public void success(
            String flag1,
            String flag2,
            Object userData) {

        // Copies the session store into the user store of the shared session; the callback
        // arguments play no part.
        SessionManager2 session =
                ProductSliderAdapter.session;

        session.userStore.update(
                session.sessionStore
        );
    }

    // ==================================================
    // Buffer response body
    // ==================================================
    @Override
    public Object apply(Object obj) {

        ResponseBody2 responseBody2 =
                (ResponseBody2) obj;

        try {

            // Reads the whole body into memory so it can be used after the original is closed; the
            // finally block closes the original even when reading throws.
            Buffer2 buffer2 =
                    new Buffer2();

            responseBody2.source()
                    .readAll(buffer2);

            ContentType contentType =
                    responseBody2.contentType();

            long contentLength =
                    responseBody2.contentLength();

            // The buffered copy keeps the original content type and content length.
            return new BufferedBody(
                    contentType,
                    contentLength,
                    buffer2,
                    1
            );

        } finally {
            responseBody2.close();
        }
    }

    @Override
    public Object get2() {

        // Code 5 returns the BooleanSettings value as a Boolean, 6 and 7 the primary and secondary
        // values of the current flags, and 9 the ValueSettings value. Any other code, among them
        // 0, 1, 3, 8, 10 and 16, returns the flags' limit cast to int.
        switch (type) {

            case 5: {

                boolean enabled =
                        ((BooleanSettings)
                                (LazyProvider.INSTANCE
                                        .lazy.instance))
                                .read();

                return new Boolean(enabled);
            }

            case 6: {

                List list = FlagDefinitions.ALL;

                return FlagsHolder.INSTANCE
                        .get()
                        .primaryValue();
            }

            case 7: {

                List list = FlagDefinitions.ALL;

                return FlagsHolder.INSTANCE
                        .get()
                        .secondaryValue();
            }

            case 9: {

                List list = FlagDefinitions.ALL;

                return ((ValueSettings)
                        (SettingsProvider.INSTANCE
                                .lazy.instance))
                        .read();
            }

            default: {

                List list = FlagDefinitions.ALL;

                return (int) FlagsHolder.INSTANCE
                        .get()
                        .limit();
            }
        }
    }

    // ==================================================
    // STATIC BLOCK
    // ==================================================
    static {

        // Instances are built once when the class loads; buildEventBundle relies on ZERO being
        // ready.
        ZERO =
                new AppEventsHelper(0);

        ONE =
                new AppEventsHelper(1);

        THREE =
                new AppEventsHelper(3);

        FIVE =
                new AppEventsHelper(5);

        SIX =
                new AppEventsHelper(6);

        SEVEN =
                new AppEventsHelper(7);

        EIGHT =
                new AppEventsHelper(8);

        NINE =
                new AppEventsHelper(9);

        TEN =
                new AppEventsHelper(10);
    }
}
