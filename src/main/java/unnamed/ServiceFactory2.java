/*
 * Builds one dependency on demand from a shared component, choosing what to build by an integer
 * kind fixed at construction. invoke pulls collaborators from the component, some through getters
 * and some through holders read with getValue, and wires them into a new object. Most cases
 * construct a new object on every call. Kind 10 performs an action instead and returns
 * Unit.INSTANCE.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import com.emarsys.core.crypto.Crypto;

import java.util.List;

public final class ServiceFactory2 implements Thunk {

  /**
   * Source of every collaborator: fields ending in Lazy are read through getValue, the rest
   * through getters or plain fields.
   */
  public final ServiceComponent component;
  /**
   * Selects the branch in invoke; 0 to 26 pick specific cases and any other value falls to the
   * default, which builds the contact token preference store.
   */
  public final int kind;

  public ServiceFactory2(ServiceComponent component, int kind) {
    this.kind = kind;
    this.component = component;
  }

  /**
   * The hint is not stored; this constructor always selects the pipeline branch, kind 5.
   */
  public ServiceFactory2(ServiceComponent component, ServiceHint hint) {
    this.kind = 5;
    this.component = component;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        // Combines the HTTP client and push request factory into a client.
        HttpClient httpClient = component.getHttpClient();
        PushRequestFactory factory = component.getPushRequestFactory();
        return new PushRequestClient(factory, httpClient);
      case 1:
        // The getClass calls below throw NullPointerException on a null dispatcher, client or
        // factory; the returned ValueKind receives only the constant 13.
        Object obj = ValueKind.available;
        RequestFactory dispatcher1 = component.dispatcher;
        HttpClient client = component.getHttpClient();
        PushRequestFactory requestFactory = component.getPushRequestFactory();
        dispatcher1.getClass();
        client.getClass();
        requestFactory.getClass();
        return new ValueKind(13);
      case 2:
        // listener.getValue is cast to HashKey, so that holder must yield a HashKey or a
        // ClassCastException follows.
        HashKey performer = (HashKey) component.listener.getValue();
        EventDispatcher dispatcher = component.getDispatcher();
        return new AnalyticsDelegate(performer, dispatcher);
      case 3:
        // Wraps the component's filter in an adapter.
        Filter filter = component.getFilter();
        return new FilterAdapter(filter);
      case 4:
        // Joins the config, the URL value from urlLazy and the HTTP client into a predict task.
        SdkConfig sdkConfig = component.getSdkConfig();
        UrlValue urlValue = (UrlValue) component.urlLazy.getValue();
        HttpClient httpClient2 = component.getHttpClient();
        return new PredictTask(sdkConfig, urlValue, httpClient2);
      case 5:
        // Collects ten collaborators in the order the Pipeline constructor takes them; the left
        // and right Threshold values share one type, so a swap would not be caught by the
        // compiler.
        HttpClient httpClient3 = component.getHttpClient();
        RequestFactory dispatcher7 = component.dispatcher;
        PushRequestFactory pushRequestFactory = component.getPushRequestFactory();
        EventDispatcher dispatcher2 = component.getDispatcher();
        PendingValue listHolder = (PendingValue) component.pendingLazy.getValue();
        PendingValue session = component.getPendingSession();
        Threshold bounds = (Threshold) component.thLeftLazy.getValue();
        Threshold bounds2 = (Threshold) component.thRightLazy.getValue();
        LocaleProvider localeProvider = component.getLocaleProvider();
        Scheduler scheduler = component.getScheduler();
        return new Pipeline(
            httpClient3,
            dispatcher7,
            pushRequestFactory,
            dispatcher2,
            listHolder,
            session,
            bounds,
            bounds2,
            localeProvider,
            scheduler);
      case 6:
        // Kinds 6, 12, 13, 25 and the default share this shape: a PreferenceStorage over the
        // component's preferences that differs only in key and always passes 1.
        SettingKey settingKey = SettingKey.HARDWARE_ID;
        SharedPreferences preferences = component.getPreferences();
        return new PreferenceStorage(settingKey, preferences, 1);
      case 7:
        // Reads the binder and clipboard controller from their holders, the same types that kinds
        // 8 and 9 build.
        ViewBinder binder = (ViewBinder) component.binderLazy.getValue();
        ClipboardController controller = (ClipboardController) component.controllerLazy.getValue();
        RequestFactory dispatcher6 = component.dispatcher;
        return new ViewController(binder, controller, dispatcher6);
      case 8:
        RequestFactory dispatcher5 = component.dispatcher;
        return new ViewBinder(dispatcher5);
      case 9:
        ActivityHolder holder = component.getActivityHolder();
        RequestFactory dispatcher4 = component.dispatcher;
        CombinedApi combinedApi = component.getCombinedApi();
        ViewLoader loader = (ViewLoader) component.loadingBar.getValue();
        // Hands the clipboard controller the component's serviceFactory, itself a ServiceFactory2.
        ServiceFactory2 serviceFactory2 = component.serviceFactory;
        TextFactory textFactory = component.textFactory;
        Clock clock = component.getClock();
        ClipboardManager clipboardManager = (ClipboardManager) component.clipboardLazy.getValue();
        return new ClipboardController(
            holder,
            dispatcher4,
            combinedApi,
            loader,
            serviceFactory2,
            textFactory,
            clock,
            clipboardManager);
      case 10:
        // Acts only when the current activity is a FragmentActivity, and any other activity or
        // null is skipped; the task is posted to the dispatcher's main handler, so it runs later
        // rather than inside invoke.
        Activity activity = component.getActivityHolder().getActivity();
        if (activity instanceof FragmentActivity) {
          RequestFactory dispatcher3 = component.dispatcher;
          FragmentActivity fragmentActivity = (FragmentActivity) activity;
          DeferredActivityTask runnable = new DeferredActivityTask(fragmentActivity, 2);
          // Throws NullPointerException at once if the dispatcher is null.
          dispatcher3.getClass();
          dispatcher3.mainHandler.post(runnable);
        }
        return Unit.INSTANCE;
      case 11:
        // The batcher gets the constant 12.
        RequestBatcher requestBatcher = new RequestBatcher(12);
        Clock clock2 = component.getClock();
        EventSink eventSink = (EventSink) component.eventSinkLazy.getValue();
        SdkConfig sdkConfig2 = component.getSdkConfig();
        IdProvider idProvider = component.getIdProvider();
        // The three MappingFactory instances differ only by their third argument, 1, 2 and 0, and
        // the two ContactRequestInterceptor instances differ by a transport versus a pending
        // value; the list order below is the order EventTracker receives.
        MappingFactory setContactInterceptor = new MappingFactory(sdkConfig2, idProvider, 1);
        SdkConfig sdkConfig3 = component.getSdkConfig();
        IdProvider idProvider2 = component.getIdProvider();
        MappingFactory saveContactInterceptor = new MappingFactory(sdkConfig3, idProvider2, 2);
        SdkConfig sdkConfig4 = component.getSdkConfig();
        IdProvider idProvider3 = component.getIdProvider();
        MappingFactory addContactToAudienceInterceptor = new MappingFactory(sdkConfig4, idProvider3, 0);
        SdkConfig sdkConfig5 = component.getSdkConfig();
        IdProvider idProvider4 = component.getIdProvider();
        Transport transport = component.getTransport();
        ContactRequestInterceptor contactRequestInterceptor = new ContactRequestInterceptor(sdkConfig5, idProvider4, transport);
        SdkConfig sdkConfig6 = component.getSdkConfig();
        HeaderInterceptor headerInterceptor = new HeaderInterceptor(sdkConfig6);
        SdkConfig sdkConfig7 = component.getSdkConfig();
        IdProvider idProvider5 = component.getIdProvider();
        PendingValue pendingContactTokenCompletable = (PendingValue) component.pendingTargetLazy.getValue();
        ContactRequestInterceptor deviceInfoExpiredInterceptor = new ContactRequestInterceptor(sdkConfig7, idProvider5, pendingContactTokenCompletable);
        List requestInterceptors = Lists.of(setContactInterceptor, saveContactInterceptor, addContactToAudienceInterceptor, contactRequestInterceptor, headerInterceptor, deviceInfoExpiredInterceptor);
        RequestFactory dispatcher8 = component.dispatcher;
        return new EventTracker(requestBatcher, clock2, eventSink, requestInterceptors, dispatcher8);
      case 12:
        StorageKey storageKey = StorageKey.DEVICE_INFO_HASH;
        SharedPreferences preferences2 = component.getPreferences();
        return new PreferenceStorage(storageKey, preferences2, 1);
      case 13:
        SettingKey settingKey2 = SettingKey.LOG_LEVEL;
        SharedPreferences preferences3 = component.getPreferences();
        return new PreferenceStorage(settingKey2, preferences3, 1);
      case 14:
        // Reads pendingLazy, the same holder kind 5 passes as listHolder.
        PendingValue completable = (PendingValue) component.pendingLazy.getValue();
        return new ContactTokenProvider(completable);
      case 15:
        // Fixes the name "contactToken" and reads the pending contact through a getter, not
        // through kind 14's pendingLazy.
        PendingValue pendingContactTokenCompletable2 = component.getPendingContact();
        IdProvider idProvider6 = component.getIdProvider();
        return new ContactTokenRequest("contactToken", pendingContactTokenCompletable2, idProvider6);
      case 16:
        // Pairs the retry policy from its holder with the dispatcher.
        RetryPolicy retryPolicy = (RetryPolicy) component.retryLazy.getValue();
        RequestFactory dispatcher9 = component.dispatcher;
        return new RetryHandler(retryPolicy, dispatcher9);
      case 17:
        SharedPreferences preferences4 = component.getPreferences();
        // Wraps the preferences directly, without a key.
        return new SharedPrefsStore(preferences4);
      case 18:
        Object lock = DeviceInfo.LOCK;
        // Builds a DeviceInfo and an EventHandler for this fetcher alone, then passes nineteen
        // collaborators; six are PendingValue from distinct sources, so their order is checked
        // only by position, and predictReportState comes from predictSettingsLazy, the holder kind
        // 24 reads.
        SdkConfig sdkConfig8 = component.getSdkConfig();
        DeviceInfo deviceInfo = new DeviceInfo(sdkConfig8);
        SdkConfig sdkConfig9 = component.getSdkConfig();
        CredentialData credentialData = component.getCredentials();
        AppLifecycleCallbacks appLifecycleCallbacks = component.getAppLifecycleCallbacks();
        Transport transport2 = component.getTransport();
        Identity identity = component.getIdentity();
        HttpClient client3 = component.getHttpClient();
        // EventFactory gets the constant 18.
        EventFactory factory3 = new EventFactory(18);
        Metrics metrics = (Metrics) component.metricsLazy.getValue();
        EventHandler eventHandler = new EventHandler(factory3, metrics);
        PendingValue predictSettings = (PendingValue) component.pendingStreamLazy.getValue();
        PendingValue predictUrlState = (PendingValue) component.pendingBlobLazy.getValue();
        PendingValue deviceInfoExpiredAttempts = (PendingValue) component.pendingMapLazy.getValue();
        PendingValue predictReportState = (PendingValue) component.predictSettingsLazy.getValue();
        PendingValue predictEventQueue = (PendingValue) component.pendingListLazy.getValue();
        PendingValue pendingEvent = component.getPendingEvent();
        Crypto crypto = (Crypto) component.cryptoLazy.getValue();
        SecureStorage secureStorage = component.getSecureStorage();
        RequestFactory dispatcher10 = component.dispatcher;
        ReportSink reportSink = component.getReportSink();
        ConnectivityChecker connectivityChecker = (ConnectivityChecker) component.connectivityLazy.getValue();
        return new SignatureConfigFetcher(
            sdkConfig9,
            credentialData,
            appLifecycleCallbacks,
            transport2,
            identity,
            client3,
            deviceInfo,
            eventHandler,
            predictSettings,
            predictUrlState,
            deviceInfoExpiredAttempts,
            predictReportState,
            predictEventQueue,
            pendingEvent,
            crypto,
            secureStorage,
            dispatcher10,
            reportSink,
            connectivityChecker);
      case 19:
        // getConfigTask is cast to SignatureConfigFetcher, the type kind 18 builds, and this task
        // reads the same connectivityLazy holder.
        SignatureConfigFetcher configTask = (SignatureConfigFetcher) component.getConfigTask();
        ConnectivityChecker connectivityState = (ConnectivityChecker) component.connectivityLazy.getValue();
        RequestFactory dispatcher11 = component.dispatcher;
        return new NetworkConfigTask(configTask, connectivityState, dispatcher11);
      case 20:
        // Delegates to the component's factory, so the result type depends on that factory.
        Factory factory2 = component.getFactory();
        return factory2.create();
      case 21:
        // Calls getTransport twice, once for the request and once for its ResultAdapter.
        Transport transport3 = component.getTransport();
        Transport transport4 = component.getTransport();
        ResultAdapter resultAdapter = new ResultAdapter(transport4);
        UrlValue predictUrlState2 = (UrlValue) component.predictUrlLazy.getValue();
        return new PredictRequest(transport3, resultAdapter, predictUrlState2);
      case 22:
        Transport transport5 = component.getTransport();
        HttpClient httpClient4 = component.getHttpClient();
        PredictServiceProvider serviceProvider = (PredictServiceProvider) component.providerLazy.getValue();
        RequestFactory dispatcher12 = component.dispatcher;
        PredictRequest request = (PredictRequest) component.predictRequestLazy.getValue();
        // Clock2 gets the constant 1; the request comes from predictRequestLazy, which kind 23
        // also reads.
        Clock2 clock22 = new Clock2(1);
        return new PredictRunner(transport5, httpClient4, serviceProvider, dispatcher12, request, clock22);
      case 23:
        // Fixes the "predict_%" pattern and the PERSISTENT mode; the loader comes from resultLazy,
        // not the loadingBar holder kind 9 reads.
        ViewLoader loader2 = (ViewLoader) component.resultLazy.getValue();
        RecordMapper recordMapper = new RecordMapper(1);
        StringPattern stringPattern = new StringPattern("predict_%");
        Partitioner partitioner = new Partitioner(1);
        Transport transport6 = component.getTransport();
        PredictRequest predictRequest = (PredictRequest) component.predictRequestLazy.getValue();
        QueryBuilder queryBuilder = new QueryBuilder(transport6, predictRequest);
        HttpClient client5 = component.getHttpClient();
        ConnectivityChecker connectivityChecker2 = (ConnectivityChecker) component.connectivityLazy.getValue();
        StorageMode storageMode = StorageMode.PERSISTENT;
        return
            new BatchWriteTask(
                loader2,
                recordMapper,
                stringPattern,
                partitioner,
                queryBuilder,
                client5,
                storageMode,
                connectivityChecker2);
      case 24:
        PendingValue predictSettings2 = (PendingValue) component.predictSettingsLazy.getValue();
        // A fixed base address, paired with the value from predictSettingsLazy.
        String apiUrl = "https://recommender.scarabresearch.com/merchants";
        return new UrlValue(predictSettings2, apiUrl);
      case 25:
        PredictSettingKey predictSettingKey = PredictSettingKey.PREDICT_SERVICE_URL;
        SharedPreferences preferences5 = component.getPreferences();
        return new PreferenceStorage(predictSettingKey, preferences5, 1);
      case 26:
        Transport transport7 = component.getTransport();
        // Reads apiUrlLazy, a different holder from the urlLazy of kind 4 and the predictUrlLazy
        // of kind 21.
        UrlValue apiUrl2 = (UrlValue) component.apiUrlLazy.getValue();
        return new PredictServiceProvider(transport7, apiUrl2);
      default:
        StorageKey storageKey2 = StorageKey.CONTACT_TOKEN;
        SharedPreferences preferences6 = component.getPreferences();
        return new PreferenceStorage(storageKey2, preferences6, 1);
    }
  }
}
