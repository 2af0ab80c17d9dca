/*
 * Requests a signature configuration when the device is online and an application code is set. The
 * response is handed to a SignatureCallback bound to this fetcher. reportError turns a failure
 * into an ERROR log entry, adding HTTP details when present, then clears the six pending values
 * through resetState.
 */
package unnamed;

import com.emarsys.core.crypto.Crypto;

public final class SignatureConfigFetcher
        implements ConfigTask {

    public final ConfigData config;
    public final CredentialData settings;
    public final ConfigRepository repository;
    public final HttpClient httpClient;
    public final DeviceInfo deviceInfo;
    public final EventHandler eventHandler;
    public final PendingValue pendingId;
    public final PendingValue pendingToken;
    public final PendingValue pendingSession;
    public final PendingValue pendingUser;
    public final PendingValue pendingContact;
    public final PendingValue pendingEvent;
    public final Crypto crypto;
    public final SecureStorage storage;
    public final LogSink logger;
    public final ConnectivityChecker connectivityChecker;
    public boolean started;

    public SignatureConfigFetcher(ConfigData configData, CredentialData dataAccess,
            ConfigRepository repository, SettingsSource settingsSource,
            EnvironmentSource environmentSource, HttpClient httpClient,
            DeviceInfo deviceInfoProvider, EventHandler eventHandler, PendingValue pendingId,
            PendingValue pendingToken, PendingValue pendingSession, PendingValue pendingUser,
            PendingValue pendingContact, PendingValue pendingEvent, Crypto crypto,
            SecureStorage preferences, DualLooperDispatcher runner, LogSink logger,
            ConnectivityChecker checker) {
        // Each getClass call throws NullPointerException on a null argument before any field is
        // assigned. deviceInfoProvider and eventHandler are not checked this way.
        configData.getClass();
        dataAccess.getClass();
        repository.getClass();
        settingsSource.getClass();
        environmentSource.getClass();
        httpClient.getClass();
        pendingId.getClass();
        pendingToken.getClass();
        pendingSession.getClass();
        pendingUser.getClass();
        pendingContact.getClass();
        pendingEvent.getClass();
        crypto.getClass();
        preferences.getClass();
        runner.getClass();
        logger.getClass();
        checker.getClass();
        this.config = configData;
        this.settings = dataAccess;
        this.repository = repository;
        this.httpClient = httpClient;
        this.deviceInfo = deviceInfoProvider;
        this.eventHandler = eventHandler;
        this.pendingId = pendingId;
        this.pendingToken = pendingToken;
        this.pendingSession = pendingSession;
        this.pendingUser = pendingUser;
        this.pendingContact = pendingContact;
        this.pendingEvent = pendingEvent;
        this.crypto = crypto;
        this.storage = preferences;
        this.logger = logger;
        this.connectivityChecker = checker;
    }

    @Override
    public final void execute() {
        // When offline, or when config has no application code, execute sends nothing and changes
        // no state.
        if (this.connectivityChecker.isConnected()) {
            String applicationCode = config.applicationCode;
            if (applicationCode != null) {
                SignatureCallback callback = new SignatureCallback(this, applicationCode);
                // Client state, defaults and the code appended to the path come from the
                // ConfigData held in deviceInfo's listener, not from config. config's code only
                // gates the request.
                ConfigData requestConfig = (ConfigData) deviceInfo.listener;
                RequestBuilder requestBuilder = new RequestBuilder(requestConfig.clientState,
                        requestConfig.requestDefaults);
                requestBuilder.method = 1;
                // The request URL is the fixed signature endpoint followed by that listener
                // config's application code.
                requestBuilder.url = InputValidator.join(
                        "https://mobile-sdk-config.gservice.emarsys.net/signature/",
                        requestConfig.applicationCode);
                RequestInfo request = requestBuilder.build();
                ActivityLauncher3 launcher3 =
                        new ActivityLauncher3(16, callback);
                // The request and the wrapped callback go to the HTTP client together. Results
                // arrive asynchronously, so execute returns before any response.
                httpClient.renderInto(request, launcher3);
            }
        }
    }

    /**
     * Payload always has source. A ResponseException adds statusCode, statusMessage and body, and
     * a non-null message adds message. For example, a plain exception with message "timeout" from
     * "fetch" yields only source and message. The entry is logged at ERROR with the caller's name,
     * then pending state is reset.
     */
    public final void reportError(String from, Throwable error) {
        RankMap payload = new RankMap();
        payload.put("source", from);
        if (error instanceof ResponseException) {
            ResponseException responseException = (ResponseException) error;
            payload.put("statusCode", responseException.statusCode);
            payload.put("statusMessage", responseException.listener);
            payload.put("body", responseException.body);
        }
        String message = error.getMessage();
        if (message != null) {
            payload.put("message", message);
        }
        final RankMap builtPayload = payload.build();
        LogHandler logHandler = LogHandlers.DEFAULT;
        final String caller = StackInfo.callerName();
        ErrorLogEntry entry = new ErrorLogEntry(SignatureConfigFetcher.class, caller, Severity.ERROR, builtPayload);
        ErrorReporter.logError(entry);
        resetState();
    }

    /**
     * Sets all six pending values to null. reportError calls this after every logged error.
     */
    public final void resetState() {
        pendingId.set(null);
        pendingToken.set(null);
        pendingSession.set(null);
        pendingUser.set(null);
        pendingContact.set(null);
        pendingEvent.set(null);
    }
}
