/*
 * Holds three untyped slots (primary, secondary, tertiary) that each constructor fills and each
 * method casts to the type it needs, so one class serves several unrelated roles. Those roles are:
 * binding the news screen's views, shutting down a camera provider, logging an analytics event and
 * waiting for it, building MAC and AEAD key objects, looking up model loaders, fetching a URI over
 * HTTPS, wiring surface release callbacks, and resolving Java type references into flexible types.
 * A method only works on an instance whose slots hold what that method casts them to. Some roles
 * need calls in order: setUri and setHeaders fill secondary and tertiary before fetchUrl, which
 * leaves the body in primary for getBytes. logEventAndWait puts a latch in tertiary that
 * onEventLogged releases. The three type-resolution methods call into each other recursively
 * through resolveTypeOf.
 */
package unnamed;

import com.cyvabex.th.Services.API.API;
import android.net.Uri;
import android.os.Bundle;
import android.view.Choreographer;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.ui.search.BarCodeScannerActivity;
import com.cyvabex.th.Services.API.Models.Products.Product;
import com.cyvabex.gs.R;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;

import javax.net.ssl.HttpsURLConnection;

/**
 * Each interface method reads the slots under its own meaning, so an instance is only valid for
 * the interfaces whose casts match what its constructor stored.
 */
public final class NewsBinding implements ResultCallback, ApiCallback, EventLogger, EventListener, FutureResolver,
        FetchListener, UriTarget, HeaderTarget, RequestExecutor, ResponseSource {
    /**
     * The meaning of these three slots changes with the role: for a binding they are the root
     * layout, toolbar holder and web view; for fetchUrl they are the response body, the URI and
     * the header map; for the key builders they are the parameters, the key material and the
     * optional Integer ID.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public static NewsBinding instance;
    public static NewsBinding lastInstance;

    public static final ProviderHub pool = new ProviderHub(11);
    /**
     * Shared checker that both thread checks below query.
     */
    public static final ThreadChecker threadChecker = new ThreadChecker();
    public static final TaskSuccessListener taskQueue = new TaskSuccessListener(14);
    /**
     * Returned by getLoader when the only matching entries are already being built further up the
     * same call chain.
     */
    public static final NoOpLoader emptyLoader = new NoOpLoader(2);

    /**
     * Calls the shared checker's isBackgroundThread through a bound reference, which names the
     * method and its JVM descriptor ()Z, meaning no arguments and a boolean result.
     */
    public static final void checkBackgroundThread() {
        ThreadChecker c = threadChecker;
        ThreadCheckReference reference = new ThreadCheckReference(0, c, ThreadChecker.class, "isBackgroundThread", "isBackgroundThread()Z", 0, 0);
        boolean onThread = ((Boolean) reference.invoke()).booleanValue();

        if (!onThread) {
            Thread.currentThread().getName();
        }
    }

    /**
     * Same as checkBackgroundThread, but it queries isBlockingThread.
     */
    public static final void checkBlockingThread() {
        ThreadChecker c = threadChecker;
        ThreadCheckReference reference = new ThreadCheckReference(0, c, ThreadChecker.class, "isBlockingThread", "isBlockingThread()Z", 0, 1);
        boolean onThread = ((Boolean) reference.invoke()).booleanValue();

        if (!onThread) {
            Thread.currentThread().getName();
        }
    }

    /**
     * Inflates the news layout with no parent and binds the toolbar and web view. missingId
     * records which lookup failed so the error names the first absent view: if the toolbar is
     * found but the web view is not, missingId becomes R.id.webview.
     */
    public static NewsBinding inflate(LayoutInflater inflater) {
        final View view = inflater.inflate(R.layout.activity_news, null, false);

        int missingId = R.id.toolbar;
        View toolbarView = ViewFinder.findView(view, R.id.toolbar);
        if (toolbarView != null) {
            TaggedHolder2 toolbar = TaggedHolder2.bind(toolbarView);
            WebView webView = (WebView) ViewFinder.findView(view, R.id.webview);
            if (webView != null) {
                return new NewsBinding(false, (ConstraintLayout) view, toolbar, webView);
            }
            missingId = R.id.webview;
        }
        // Turns the numeric ID into its full resource name for the failure message.
        String name = view.getResources().getResourceName(missingId);

        Checks.fail("Missing required view with ID: ".concat(name));
        return null;
    }

    /**
     * The URI stored here is the address that fetchUrl opens.
     */
    @Override
    public void setUri(Uri uri) {
        secondary = uri;
    }

    /**
     * The argument is only cast to Void. Attaches the runtime in secondary and a context built
     * from the scanner activity in tertiary to the provider state in primary.
     */
    @Override
    public void attachScanner(Object o) {
        Void ignored = (Void) o;
        CameraProviderState s = (CameraProviderState) primary;
        s.camera = (CameraRuntime) secondary;
        s.context = ContextFactory.from((BarCodeScannerActivity) tertiary);
    }

    /**
     * Returns what fetchUrl left in primary: the full body on HTTP 200, an empty array for any
     * other status, or the earlier value if the request threw.
     */
    @Override
    public byte[] getBytes() {
        return (byte[]) primary;
    }

    /**
     * Runs the provider's shutdown task on the main thread and then shuts down the camera runtime.
     * From any other thread it posts the task to the main looper and blocks for up to 30 seconds.
     * The Throwable argument is not read.
     */
    @Override
    public void shutdownCamera(Throwable th) {
        CameraProviderState s = (CameraProviderState) primary;
        RunnableTask task = new RunnableTask(18, s);
        if (ThreadChecks.isMainThread()) {
            task.run();
        } else {
            java.util.concurrent.CountDownLatch countDownLatch = new java.util.concurrent.CountDownLatch(1);
            android.os.Handler handler = new android.os.Handler(
                    android.os.Looper.getMainLooper());

            // Handler.post returns false when the main looper cannot accept the message, and
            // checkState then fails with this message.
            Preconditions3.checkState("Unable to post to main thread", handler.post(new LatchedRunnable(24, task, countDownLatch)));

            try {
                // await returns false when the 30000 ms pass without the latch reaching zero, and
                // that is turned into an IllegalStateException.
                if (!countDownLatch.await(30000L, TimeUnit.MILLISECONDS)) {
                    throw new IllegalStateException("Timeout to wait main thread execution");
                }
            } catch (InterruptedException e) {
                // Interruption while waiting is rethrown as an unchecked InterruptedError instead
                // of being swallowed.
                throw new InterruptedError(e);
            }
        }

        CameraRuntime s2 = (CameraRuntime) s.camera;
        PendingResult p;
        if (s2 != null) {
            // The runtime's lock makes the state check and the state change one atomic step
            // against other callers.
            Object lock = s2.lock;
            synchronized (lock) {
                // Drops any pending messages posted with the retry token, so no retry runs after
                // shutdown starts.
                s2.handler.removeCallbacksAndMessages("retry_token");
                // Ordinal 0 needs only to be marked state 5 and completes at once. Ordinal 1,
                // still initializing, refuses to shut down. Ordinals 2 and 3 shut down the
                // executor and start a new shutdown future. Any other ordinal reuses the future
                // from an earlier shutdown.
                switch (ErrorFactory.ordinalOf(s2.state)) {
                    case 0:
                        s2.state = 5;
                        p = CompletedResults.DONE;
                        break;
                    case 1:
                        throw new IllegalStateException("CameraX could not be shutdown when it is initializing.");
                    case 2:
                    case 3:
                        s2.state = 5;
                        CameraRuntime.shutdownExecutor(s2.executor);
                        // Case 3 has no break, so control falls into default, which picks up the
                        // future just created as p.
                        s2.shutdownFuture = FutureAdapters.getFuture(
                                new DeliveryHolder(4, s2));
                    default:
                        p = s2.shutdownFuture;
                        break;
                }
            }
        } else {
            // Without a runtime there is nothing to stop, so the result is an already completed
            // future.
            p = CompletedResults.DONE;
        }
        // getClass on a null p throws NullPointerException, so a null future stops the method
        // before any provider state is cleared.
        p.getClass();

        // Clears the pending init, the camera map and the lifecycle set, and records the shutdown
        // future, all under the provider's lock so that no reader sees a half-reset state.
        synchronized (s.lock) {
            s.pendingInit = null;
            s.shutdownFuture = p;
            ((HashMap) s.cameraMap).clear();
            ((HashSet) s.lifecycleSet).clear();
        }

        s.camera = null;
        s.context = null;
    }

    /**
     * Sends one event through the sink in primary and waits up to 500 ms for onEventLogged to
     * report "_ae". Synchronizing on secondary lets only one call own the latch in tertiary at a
     * time. A timeout or an interrupt simply ends the wait.
     */
    @Override
    public void logEventAndWait(Bundle bundle) {
        synchronized (secondary) {
            Objects.toString(bundle);
            tertiary = new CountDownLatch(1);
            ((EventSink) primary).logEvent(bundle);
            try {
                ((CountDownLatch) tertiary).await(500L, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
            }
            // Clearing the latch makes later onEventLogged calls ignore events that arrive outside
            // a wait.
            tertiary = null;
        }
    }

    /**
     * Binding constructor: the root layout, the toolbar holder and the web view go into the slots
     * in that order. The flag is not stored.
     */
    public NewsBinding(boolean flag, Object primaryValue, Object secondaryValue, Object tertiaryValue) {
        primary = primaryValue;
        secondary = secondaryValue;
        tertiary = tertiaryValue;
    }

    /**
     * The first argument goes into tertiary, not primary.
     */
    public NewsBinding(Object tertiaryValue, Object primaryValue, Object secondaryValue) {
        primary = primaryValue;
        secondary = secondaryValue;
        tertiary = tertiaryValue;
    }

    /**
     * Keeps the three maps in the slots; the three strings are not stored.
     */
    public NewsBinding(HashMap connection, HashMap serviceName, HashMap destination, String nameA, String nameB, String nameC) {
        primary = connection;
        secondary = serviceName;
        tertiary = destination;
    }

    /**
     * getClass throws if input is null. getMatchRange reads the matcher kept in primary.
     */
    public NewsBinding(Matcher matcher, CharSequence input) {
        input.getClass();
        primary = matcher;
        secondary = input;
    }

    /**
     * The slots are filled in reverse of the parameter order: the owner goes to primary and the
     * runner to tertiary.
     */
    public NewsBinding(TaskRunner runner, TaskInput input, TaskOwner owner) {
        tertiary = runner;
        secondary = input;
        primary = owner;
    }

    /**
     * Choreographer.getInstance returns the choreographer of the calling thread, which must have a
     * Looper. The ticker gets this instance so its frame callbacks can reach the frame source.
     */
    public NewsBinding(FrameSource source) {
        primary = source;
        secondary = Choreographer.getInstance();
        tertiary = new FrameTicker(this);
    }

    /**
     * Releases a waiting logEventAndWait only for the "_ae" event, and only while a latch is set.
     */
    @Override
    public void onEventLogged(Bundle bundle, String eventName) {
        CountDownLatch countDownLatch = (CountDownLatch) tertiary;
        if (countDownLatch != null && "_ae".equals(eventName)) {
            countDownLatch.countDown();
        }
    }

    public NewsBinding(RangeValue target, Method[] methods, Method method) {
        target.getClass();
        primary = target;
        secondary = methods;
        tertiary = method;
    }

    public NewsBinding() {
    }

    /**
     * Adds a listener to the completer's cancellation future when one exists. The listener runs on
     * an immediate executor, so it runs on whichever thread completes that future. The completer
     * is then handed to the scheduled handle in tertiary so it can complete the future later. The
     * returned string labels the future with the callable in secondary.
     */
    @Override
    public Object describeScheduled(FutureCompleter completer) {
        ResolverCallback listener = new ResolverCallback(14, this);
        ImmediateExecutor executor = ImmediateExecutor.getInstance();
        FutureBase cancellation = completer.cancellationFuture;
        if (cancellation != null) {
            cancellation.addListener(listener, executor);
        }
        ((ScheduledHandle) tertiary).completerRef.set(completer);
        return "HandlerScheduledFuture-" + ((Callable) secondary).toString();
    }

    /**
     * Checks run in a fixed order, and the first failure is reported and ends the build: both
     * inputs present, key size equal to the material's byte length, then an ID present exactly
     * when the parameters require one. For example, a key size of 32 with 16 bytes of material
     * stops at "Key size mismatch".
     */
    public CmacKeyData buildAesCmacKey() {
        CmacParams debug = (CmacParams) primary;
        SecretKeyMaterial debug2 = (SecretKeyMaterial) secondary;
        if (debug == null || debug2 == null) {
            Logger3.fail("Cannot build without parameters and/or key material");
            return null;
        }
        if (debug.keySize != ((KeyBytes) debug2.target).data.length) {
            Logger3.fail("Key size mismatch");
            return null;
        }
        if (debug.hasIdRequirement() && ((Integer) tertiary) == null) {
            Logger3.fail("Cannot create key without ID requirement with parameters with ID requirement");
            return null;
        }
        if (!((CmacParams) primary).hasIdRequirement() && ((Integer) tertiary) != null) {
            Logger3.fail("Cannot create key with ID requirement with parameters without ID requirement");
            return null;
        }
        CmacVariant variant = ((CmacParams) primary).variant;
        KeyBytes decoder = null;
        // The variant picks the output prefix. NO_PREFIX uses the empty prefix. Both legacy
        // variants and the standard variant build a prefix from the ID, which the earlier checks
        // require to be non-null.
        if (variant == CmacVariant.NO_PREFIX) {
            decoder = OutputPrefixes.EMPTY;
        } else if (variant == CmacVariant.LEGACY_PREFIX || ((CmacParams) primary).variant == CmacVariant.ALT_LEGACY_PREFIX) {
            decoder = OutputPrefixes.legacyPrefix((Integer) tertiary);
        } else if (((CmacParams) primary).variant == CmacVariant.STANDARD_PREFIX) {
            decoder = OutputPrefixes.standardPrefix((Integer) tertiary);
        } else {
            StateChecks.fail("Unknown AesCmacParametersParameters.Variant: " + ((CmacParams) primary).variant);
            return null;
        }
        return new CmacKeyData((CmacParams) primary, (SecretKeyMaterial) secondary, decoder, (Integer) tertiary);
    }

    /**
     * Forwards to the handler in tertiary with a true flag, the status code, the error and the
     * body, plus the String in primary and the list in secondary. The str and map arguments are
     * not passed on.
     */
    @Override
    public void notifyResult(String str, int i, Throwable error, byte[] bArr, Map map) {
        ((FetchHandler) tertiary).handleResult(true, i, error, bArr, (String) primary, (ArrayList) secondary);
    }

    /**
     * Same validation order as the CMAC builder. Here there is one legacy variant, and any variant
     * outside the three listed is reported as unknown.
     */
    public EaxKeyData buildAesEaxKey() {
        EaxParams params = (EaxParams) primary;
        SecretKeyMaterial keyMaterial = (SecretKeyMaterial) secondary;
        if (params == null || keyMaterial == null) {
            Logger3.fail("Cannot build without parameters and/or key material");
            return null;
        }
        if (params.keySize != ((KeyBytes) keyMaterial.target).data.length) {
            Logger3.fail("Key size mismatch");
            return null;
        }
        if (params.hasIdRequirement() && ((Integer) tertiary) == null) {
            Logger3.fail("Cannot create key without ID requirement with parameters with ID requirement");
            return null;
        }
        if (!((EaxParams) primary).hasIdRequirement() && ((Integer) tertiary) != null) {
            Logger3.fail("Cannot create key with ID requirement with parameters without ID requirement");
            return null;
        }
        KeyBytes idRequirementForPrimary = null;
        if (((EaxParams) primary).variant == KeyVariant.EAX_NO_PREFIX) {
            idRequirementForPrimary = OutputPrefixes.EMPTY;
        } else if (((EaxParams) primary).variant == KeyVariant.EAX_LEGACY_PREFIX) {
            idRequirementForPrimary = OutputPrefixes.legacyPrefix((Integer) tertiary);
        } else if (((EaxParams) primary).variant == KeyVariant.EAX_STANDARD_PREFIX) {
            idRequirementForPrimary = OutputPrefixes.standardPrefix((Integer) tertiary);
        } else {
            StateChecks.fail("Unknown AesEaxParameters.Variant: " + ((EaxParams) primary).variant);
            return null;
        }
        return new EaxKeyData((EaxParams) primary, (SecretKeyMaterial) secondary, idRequirementForPrimary, (Integer) tertiary);
    }

    /**
     * Same checks as the other builders. The GCM-SIV variants map one to one onto the empty,
     * legacy and standard prefixes.
     */
    public GcmSivKeyData buildAesGcmSivKey() {
        GcmSivParams params = (GcmSivParams) primary;
        SecretKeyMaterial keyMaterial = (SecretKeyMaterial) secondary;
        if (params == null || keyMaterial == null) {
            Logger3.fail("Cannot build without parameters and/or key material");
            return null;
        }
        if (params.keySize != ((KeyBytes) keyMaterial.target).data.length) {
            Logger3.fail("Key size mismatch");
            return null;
        }
        if (params.hasIdRequirement() && ((Integer) tertiary) == null) {
            Logger3.fail("Cannot create key without ID requirement with parameters with ID requirement");
            return null;
        }
        if (!((GcmSivParams)primary).hasIdRequirement() && ((Integer) tertiary) != null) {
            Logger3.fail("Cannot create key with ID requirement with parameters without ID requirement");
            return null;
        }
        KeyBytes decoder;
        if(((GcmSivParams)primary).variant == GcmSivVariant.NO_PREFIX) {
            decoder = OutputPrefixes.EMPTY;
        } else if(((GcmSivParams)primary).variant == GcmSivVariant.LEGACY_PREFIX) {
            decoder = OutputPrefixes.legacyPrefix((Integer) tertiary);
        } else if(((GcmSivParams)primary).variant == GcmSivVariant.STANDARD_PREFIX) {
            decoder = OutputPrefixes.standardPrefix(((Integer) tertiary));
        } else{
            StateChecks.fail("Unknown AesGcmSivParameters.Variant: " + ((GcmSivParams)primary).variant);
            return null;
        }
        return new GcmSivKeyData((GcmSivParams) primary, (SecretKeyMaterial) secondary, decoder, (Integer) tertiary);
    }

    /**
     * Same checks as the CMAC builder. Like CMAC, HMAC has two legacy variants, and both get the
     * legacy prefix.
     */
    public HmacKeyData buildHmacKey() {
        HmacParams debug = (HmacParams) primary;
        SecretKeyMaterial debug2 = (SecretKeyMaterial) secondary;
        if (debug == null || debug2 == null) {
            Logger3.fail("Cannot build without parameters and/or key material");
            return null;
        }
        if (debug.keySize != ((KeyBytes) debug2.target).data.length) {
            Logger3.fail("Key size mismatch");
            return null;
        }
        if (debug.hasIdRequirement() && ((Integer) tertiary) == null) {
            Logger3.fail("Cannot create key without ID requirement with parameters with ID requirement");
            return null;
        }
        if (!((HmacParams) primary).hasIdRequirement() && ((Integer) tertiary) != null) {
            Logger3.fail("Cannot create key with ID requirement with parameters without ID requirement");
            return null;
        }
        KeyBytes idRequirementForPrimary = null;
        if (((HmacParams) primary).variant == KeyVariant.HMAC_NO_PREFIX) {
            idRequirementForPrimary = OutputPrefixes.EMPTY;
        } else if (((HmacParams) primary).variant == KeyVariant.HMAC_LEGACY_PREFIX || ((HmacParams) primary).variant == KeyVariant.HMAC_ALT_LEGACY_PREFIX) {
            idRequirementForPrimary = OutputPrefixes.legacyPrefix((Integer) tertiary);
        } else if (((HmacParams) primary).variant == KeyVariant.HMAC_STANDARD_PREFIX) {
            idRequirementForPrimary = OutputPrefixes.standardPrefix((Integer) tertiary);
        } else {
            StateChecks.fail("Unknown HmacParameters.Variant: " + ((HmacParams) primary).variant);
            return null;
        }
        return new HmacKeyData((HmacParams) primary, (SecretKeyMaterial) secondary, idRequirementForPrimary, (Integer) tertiary);
    }

    /**
     * Shows only the fourth argument as a message under a fixed title. The other arguments are not
     * read.
     */
    @Override
    public void error(String str, String str2, Object obj, String str3) {
        BaseActivity.appState.showMessage(str3, "Lista de deseos");
    }

    /**
     * Scans the registered entries in primary in registration order. An entry matches when its
     * model class and data class are supertypes of the requested ones. The set in secondary holds
     * entries whose factory is running, because factory.build receives this registry and may ask
     * it for loaders again.
     */
    public synchronized DataLoader getLoader(Class modelClass, Class dataClass) {
        try {
            ArrayList arrayList = new ArrayList();
            Iterator it = ((ArrayList) primary).iterator();
            boolean inProgress = false;
            while (it.hasNext()) {
                LoaderEntry entry = (LoaderEntry) it.next();
                // An entry already in the set is skipped to avoid recursing into itself, and the
                // skip is remembered. If nothing else matches, the empty loader is returned
                // instead of throwing.
                if (((HashSet) secondary).contains(entry)) {
                    inProgress = true;
                } else if (entry.modelClass.isAssignableFrom(modelClass) && entry.dataClass.isAssignableFrom(dataClass)) {
                    ((HashSet) secondary).add(entry);
                    arrayList.add(entry.factory.build(this));
                    ((HashSet) secondary).remove(entry);
                }
            }
            // With two or more matches, a composite loader wraps them, sharing the client in
            // tertiary. For example, entries for (Object, InputStream) and (String, InputStream)
            // both match a request for (String, InputStream).
            if (arrayList.size() > 1) {
                ApiClient listPool = (ApiClient) tertiary;
                return new CompositeLoader(2, arrayList, listPool);
            } else if (arrayList.size() == 1) {
                return (DataLoader) arrayList.get(0);
            } else if (inProgress) {
                return emptyLoader;
            } else {
                throw new MissingLoaderException("Failed to find any ModelLoaders for model: " + modelClass + " and data: " + dataClass);
            }
        } catch (Throwable e) {
            ((HashSet) secondary).clear();
            throw e;
        }
    }

    /**
     * Like getLoader, but it matches on model class only. In-progress entries are skipped without
     * a trace, and a possibly empty list is returned instead of throwing.
     */
    public synchronized ArrayList getLoaders(Class modelClass) {
        try {
            ArrayList arrayList = new ArrayList();
            Iterator it = ((ArrayList) primary).iterator();
            while (it.hasNext()) {
                LoaderEntry entry = (LoaderEntry) it.next();
                if (!((HashSet) secondary).contains(entry) && entry.modelClass.isAssignableFrom(modelClass)) {
                    ((HashSet) secondary).add(entry);
                    arrayList.add(entry.factory.build(this));
                    ((HashSet) secondary).remove(entry);
                }
            }
            return arrayList;
        } catch (Throwable e) {
            ((HashSet) secondary).clear();
            throw e;
        }
    }

    /**
     * Sends a GET to the URI in secondary with the headers in tertiary and returns the status
     * code, or -1 on any exception. The body argument is not read. The response body is stored in
     * primary for getBytes.
     */
    @Override
    public int fetchUrl(byte[] body) {
        HttpURLConnection secureConnection = null;

        BufferedInputStream inputStream = null;
        try {
            // The connection is wrapped by Firebase Performance monitoring and then cast to
            // HttpsURLConnection. A non-HTTPS URI makes the cast throw, and the catch turns that
            // into -1.
            secureConnection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(new URL(((Uri) secondary).toString()).openConnection());
            secureConnection.setReadTimeout(60000);
            secureConnection.setConnectTimeout(60000);
            secureConnection.setRequestMethod("GET");

            // Every header key and value is converted with toString, so a null value throws and
            // the request returns -1.
            for (Map.Entry header : (Set<Map.Entry>) ((HashMap) tertiary).entrySet()) {
                secureConnection.setRequestProperty(header.getKey().toString(), header.getValue().toString());
            }

            int responseCode = secureConnection.getResponseCode();

            secureConnection.getHeaderField("correlation-id");

            // Only exactly 200 reads the body. Any other status, including other 2xx codes, stores
            // an empty array.
            if (responseCode == 200) {
                inputStream = new BufferedInputStream(secureConnection.getInputStream());

                int bufferSize = 1024;
                byte[] buffer = new byte[bufferSize];
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

                int len;
                // Copies the stream in 1024-byte chunks until read returns -1 at the end of the
                // stream.
                while ((len = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, len);
                }

                primary = outputStream.toByteArray();
            } else {
                primary = new byte[0];
            }
            return responseCode;

        } catch (Exception e) {
            ErrorLogger.log(NewsBinding.class, e);
            return -1;
        } finally {
            StreamCloser.closeQuietly(NewsBinding.class, inputStream);
            if (secureConnection != null) {
                secureConnection.disconnect();
            }
        }
    }

    /**
     * Must run on the main thread. For the output config in secondary it prepares each surface and
     * registers a release callback on that surface's termination future. Each callback carries its
     * listener and an index: 0 for the primary surface, 1 for the tertiary surface and 2 for the
     * secondary surface.
     */
    public void subscribeAll() {
        ThreadChecks.checkMainThread();
        OutputConfig debug = (OutputConfig) secondary;
        ThreadChecks.checkMainThread();
        SurfaceBundle debug2 = debug.bundle;
        // The bundle, the primary listener and the primary surface are required. The other two
        // surfaces are optional.
        Objects.requireNonNull(debug2);
        SurfaceListener debug3 = debug.primaryListener;
        Objects.requireNonNull(debug3);
        SurfaceListener debug4 = debug.secondaryListener;
        SurfaceListener debug5 = debug.tertiaryListener;
        ManagedSurface debug6 = debug2.primarySurface;
        Objects.requireNonNull(debug6);
        debug6.prepare();
        ManagedSurface debug7 = debug2.primarySurface;
        Objects.requireNonNull(debug7);
        FutureChains.from(debug7.termination).addCallback(new SurfaceReleaseCallback(debug3, 0), MainThreadScheduler.getMainScheduler());
        ManagedSurface tertiarySurface = debug2.tertiarySurface;
        if (tertiarySurface != null) {
            tertiarySurface.prepare();
            FutureChains.from(debug2.tertiarySurface.termination).addCallback(new SurfaceReleaseCallback(debug5, 1), MainThreadScheduler.getMainScheduler());
        }
        // The secondary surface is wired only when the bundle has more than one output.
        if (debug2.outputs.size() > 1) {
            ManagedSurface secondarySurface = debug2.secondarySurface;
            if (secondarySurface != null) {
                secondarySurface.prepare();
                FutureChains.from(debug2.secondarySurface.termination).addCallback(new SurfaceReleaseCallback(debug4, 2), MainThreadScheduler.getMainScheduler());
            }
        }
    }

    /**
     * Resolves a Java class or type-parameter reference to a simple type. It returns null when no
     * type constructor is found, and throws when the class itself cannot be resolved. previous is
     * the lower bound already built when resolveTypeOf asks for an upper bound.
     */
    public PlainType resolveType(JavaClassType classType, TypeAttr attr, PlainType previous) {
        int usage = attr.usage;
        int flexibility = attr.flexibility;
        boolean forAnnotation = attr.forAnnotation;
        ResolverContext context = (ResolverContext) primary;
        ResolverComponents components = (ResolverComponents) context.components;
        AttributeBundle attributes;
        // Reuses the previous type's attributes when it has them, so both bounds of a flexible
        // pair carry the same annotations. Otherwise it reads the annotations lazily from the
        // class reference.
        if (previous == null || (attributes = previous.getAttributes()) == null) {
            attributes = SetOperations.createSingleton(new LazyAnnotations(context, classType, false));
        }
        JavaClassifierRef classifier = classType.getClassifier();
        if (classifier == null) {
            // failUnresolved never returns, so the throw null after it is never reached.
            failUnresolved(classType);
            throw null;
        }
        TypeConstructorRef constructor;
        if (classifier instanceof JavaClassRef) {
            JavaClassRef javaClass = (JavaClassRef) classifier;
            QueryArgs fqName = javaClass.getFqName();
            EventContext descriptor;
            // In an annotation context, the target annotation name resolves to a classifier from
            // the reflection types, looked up by the converted name of the first reflection
            // property. When none exists, the reflection module creates one in its package.
            if (forAnnotation && fqName.equals(ReflectionNames.TARGET)) {
                ReflectTypes reflectionTypes = components.reflectionTypes;
                PropertyRef property = ReflectTypes.PROPERTIES[0];
                property.getClass();
                NameSegment name = NameSegment.of(NameConverter.convert(property.getName()));
                ClassifierRef found = ((ScopeLookup) reflectionTypes.scope.getValue()).findClassifier(name, LookupSource.FROM_REFLECTION);
                if (found instanceof EventContext) {
                    descriptor = (EventContext) found;
                } else {
                    descriptor = null;
                }
                if (descriptor == null) {
                    TemplateBuilder module = reflectionTypes.module;
                    QueryArgs packageName = ReflectConstants.PACKAGE;
                    descriptor = module.createClass(new ClassRef(packageName, name), ListFactory.listOf(1));
                }
            } else {
                BuiltInTypes builtIns = components.module.builtIns;
                builtIns.getClass();
                // Otherwise the Java name is mapped to a built-in class. Names with no mapping
                // fall through to the class resolver below.
                ClassRef classRef = JavaMapper.toClassRef(fqName);
                if (classRef != null) {
                    descriptor = builtIns.findClass(classRef.asFqName());
                } else {
                    descriptor = null;
                }
                if (descriptor == null) {
                    descriptor = null;
                } else {
                    FqNameView descriptorName = Descriptors.fqNameOf(descriptor);
                    HashMap readOnlyToMutable = JavaMapper.readOnlyToMutable;
                    // A read-only built-in collection is swapped for its mutable counterpart in
                    // two cases. The first is when flexibility is 3 or usage is 1. The second
                    // applies otherwise: the last type argument is a bounded wildcard that is not
                    // an extends bound, and the mutable class's last type parameter has a variance
                    // other than 0 or 3.
                    if (readOnlyToMutable.containsKey(descriptorName)) {
                        if (flexibility != 3 && usage != 1) {
                            JavaTypeRef lastArgument = (JavaTypeRef) CollectionUtils.lastOrNull(classType.getTypeArguments());
                            JavaWildcard wildcard;
                            if (lastArgument instanceof JavaWildcard) {
                                wildcard = (JavaWildcard) lastArgument;
                            } else {
                                wildcard = null;
                            }
                            if (wildcard != null && wildcard.getBound() != null && !wildcard.isExtends()) {
                                FqNameView readOnlyName = Descriptors.fqNameOf(descriptor);
                                String prefix = JavaMapper.prefix;
                                QueryArgs mutableName = (QueryArgs) readOnlyToMutable.get(readOnlyName);
                                if (mutableName == null) {
                                    TypeChecks.fail("Given class ", descriptor, " is not a read-only collection");
                                    return null;
                                }
                                List parameters = BuiltInsLookup.builtInsOf(descriptor).getClassByName(mutableName).getTypeConstructor().getParameters();
                                parameters.getClass();
                                TypeParam lastParameter = (TypeParam) CollectionUtils.lastOrNull(parameters);
                                if (lastParameter != null) {
                                    int variance = lastParameter.getVariance();
                                    if (variance != 0 && variance != 3) {
                                        descriptor = CollectionTypes.toMutable(descriptor);
                                    }
                                }
                            }
                        } else {
                            descriptor = CollectionTypes.toMutable(descriptor);
                        }
                    }
                }
            }
            // Built-in mapping comes first; only when it gives nothing is the class resolver
            // asked.
            if (descriptor == null) {
                descriptor = components.classResolver.resolveClass(javaClass);
            }
            if (descriptor == null) {
                failUnresolved(classType);
                throw null;
            }
            constructor = descriptor.getTypeConstructor();
            if (constructor == null) {
                failUnresolved(classType);
                throw null;
            }
        } else {
            if (!(classifier instanceof JavaTypeParamRef)) {
                FailureHandler.fail("Unknown classifier kind: ", classifier);
                return null;
            }
            // Type parameters are resolved through the resolver in secondary. A null result leaves
            // no constructor, and the method returns null.
            TypeParam typeParam = ((TypeParamResolver) secondary).resolve((JavaTypeParamRef) classifier);
            if (typeParam != null) {
                constructor = typeParam.getTypeConstructor();
            } else {
                constructor = null;
            }
        }
        if (constructor == null) {
            return null;
        }
        boolean keepNullability;
        // Nullability is kept only outside annotations, when flexibility is not 3 and usage is not
        // 1.
        if (flexibility == 3 || forAnnotation || usage == 1) {
            keepNullability = false;
        } else {
            keepNullability = true;
        }
        // When the lower bound already has this constructor and the reference is not raw, the
        // upper bound is the lower bound made nullable, with no argument work.
        if (Intrinsics2.areEqual(previous != null ? previous.getConstructor() : null, constructor) && !classType.isRaw() && keepNullability) {
            return previous.withNullability(true);
        }
        boolean eraseArguments;
        // Arguments are erased for raw references, and also for references that give no arguments
        // to a generic constructor. For example, a bare reference to a one-parameter class is
        // erased, while a bare reference to a class with no parameters is not.
        if (!classType.isRaw()) {
            if (classType.getTypeArguments().isEmpty()) {
                Collection typeParameters = constructor.getParameters();
                typeParameters.getClass();
                eraseArguments = !typeParameters.isEmpty();
            } else {
                eraseArguments = false;
            }
        } else {
            eraseArguments = true;
        }
        List parameters = constructor.getParameters();
        parameters.getClass();
        List projections;
        if (eraseArguments) {
            int size = SizeHelper.sizeOrDefault(parameters);
            ArrayList erased = new ArrayList<>(size);
            projections = erased;
            for (TypeParam parameter : (List<TypeParam>) parameters) {
                Projection projection;
                // A parameter already in attr.visited becomes a star projection, which stops
                // infinite recursion through bounds that refer to each other. Any other parameter
                // is erased against a lazily computed upper bound.
                if (TypeUtils.hasVisited(parameter, null, attr.visited)) {
                    projection = StarProjections.of(parameter, attr);
                } else {
                    Storage storage = components.storage;
                    UpperBoundProvider provider = new UpperBoundProvider(this, parameter, attr, constructor, classType);
                    LazyType lazyBound = new LazyType(storage, provider);
                    projection = TypeErasure.erase(parameter, TypeAttr.copyOf(attr, 0, classType.isRaw(), null, null, 59), (ErasureContext) tertiary, lazyBound);
                }
                erased.add(projection);
            }
        } else if (parameters.size() == classType.getTypeArguments().size()) {
            IndexedIterable indexedArguments = CollectionUtils.withIndex(classType.getTypeArguments());
            int size = SizeHelper.sizeOrDefault(indexedArguments);
            ArrayList resolved = new ArrayList<>(size);
            Iterator iterator = indexedArguments.iterator();
            while (true) {
                IndexedIterator indexedIterator = (IndexedIterator) iterator;
                if (!indexedIterator.source.hasNext()) {
                    break;
                }
                IndexedItem item = (IndexedItem) indexedIterator.next();
                int index = item.index;
                JavaTypeRef argument = (JavaTypeRef) item.value;
                parameters.size();
                TypeParam parameter = (TypeParam) parameters.get(index);
                TypeAttr argumentAttr = Factories.typeAttr(2, false, null, 7);
                parameter.getClass();
                Projection projection;
                if (argument instanceof JavaWildcard) {
                    JavaWildcard wildcard = (JavaWildcard) argument;
                    JavaTypeNode bound = wildcard.getBound();
                    int variance;
                    // An extends wildcard gives variance 3 and any other wildcard gives 2. The
                    // wildcard becomes a projection only when it has a bound and the parameter's
                    // variance is 1 or equals the wildcard's. Otherwise it becomes a star.
                    if (wildcard.isExtends()) {
                        variance = 3;
                    } else {
                        variance = 2;
                    }
                    if (bound != null && (parameter.getVariance() == 1 || variance == parameter.getVariance())) {
                        if (wildcard.getBound() == null) {
                            WildcardErrors.fail("Nullability annotations on unbounded wildcards aren't supported");
                            return null;
                        }
                        Iterator annotationIterator = new LazyAnnotations(context, wildcard, false).iterator();
                        Object found;
                        // Finds the first annotation on the wildcard whose qualified name is one
                        // of the nullability annotation names. The inner loop walks the names,
                        // continue search moves to the next annotation, and the two breaks leave
                        // both loops with the match in found.
                        search:
                        while (true) {
                            FilteringIterator filtering = (FilteringIterator) annotationIterator;
                            if (!filtering.hasNext()) {
                                found = null;
                                break;
                            }
                            found = filtering.next();
                            AnnotationInfo annotation = (AnnotationInfo) found;
                            QueryArgs[] nullabilityNames = NullabilityNames.ANNOTATIONS;
                            int length = nullabilityNames.length;
                            int k = 0;
                            while (true) {
                                if (k >= length) {
                                    continue search;
                                }
                                QueryArgs nullabilityName = nullabilityNames[k];
                                if (Intrinsics2.areEqual(annotation.getFqName(), nullabilityName)) {
                                    break;
                                }
                                k++;
                            }
                            break;
                        }
                        AnnotationInfo nullability = (AnnotationInfo) found;
                        TypeBase boundType = resolveTypeOf(bound, Factories.typeAttr(2, false, null, 7));
                        // A matching nullability annotation is added to the bound type's own
                        // annotations, so it is not lost when the wildcard is turned into a
                        // projection.
                        if (nullability != null) {
                            ArrayList annotations = CollectionUtils.plus(boundType.getAnnotations(), nullability);
                            boundType = TypeUtils.withAnnotations(boundType, annotations.isEmpty() ? CollectionTypes.NO_ANNOTATIONS : new CompositeAnnotationGroup(0, annotations));
                        }
                        projection = TypeUtils.projectionOf(boundType, variance, parameter);
                    } else {
                        projection = StarProjections.of(parameter, argumentAttr);
                    }
                } else {
                    // A non-wildcard argument is resolved with a fresh attribute and wrapped as a
                    // projection of kind 1.
                    TypeBase argumentType = resolveTypeOf(argument, argumentAttr);
                    projection = new TypedProjection(1, argumentType);
                }
                resolved.add(projection);
            }
            projections = CollectionUtils.toList(resolved);
        } else {
            int size = SizeHelper.sizeOrDefault(parameters);
            ArrayList missing = new ArrayList<>(size);
            Iterator iterator = parameters.iterator();
            while (iterator.hasNext()) {
                NamedDescriptor parameter = (TypeParam) iterator.next();
                String[] names = new String[1];
                (names[0] = parameter.getName().asString()).getClass();
                ErrorTypeValue errorType = ErrorTypes.createErrorTypeWithMessage(ErrorKind.MISSED_TYPE_ARGUMENT_FOR_TYPE_PARAMETER, names);
                missing.add(new TypedProjection(1, errorType));
            }
            projections = CollectionUtils.toList(missing);
        }
        return TypeFactory.simple(attributes, constructor, projections, keepNullability);
    }

    /**
     * Reads the classifier's qualified name and then always throws; it never produces a
     * constructor.
     */
    public TypeConstructorRef failUnresolved(JavaClassType klassType) {
        Object root = QueryArgs.ROOT;
        klassType.getClassifierQualifiedName();
        throw null;
    }

    /**
     * Returns the distinct data classes, in registration order, of every entry whose model class
     * accepts the requested class. Unlike getLoader and getLoaders, it builds no loaders and does
     * not use the in-progress set.
     */
    public synchronized ArrayList getHandledModelClasses(Class modelClass) {
        ArrayList arrayList = new ArrayList();
        Iterator it = ((ArrayList) primary).iterator();

        while (it.hasNext()) {
            LoaderEntry entry = (LoaderEntry) it.next();
            if (!arrayList.contains(entry.dataClass) && entry.modelClass.isAssignableFrom(modelClass)) {
                arrayList.add(entry.dataClass);
            }
        }

        return arrayList;
    }

    /**
     * Matcher.start and end throw IllegalStateException when the matcher has no current match.
     */
    public RangeValue getMatchRange() {
        return RangeFactory.range(((Matcher) primary).start(), ((Matcher) primary).end());
    }

    /**
     * Creates the holder on first use and then returns the same instance from primary.
     */
    public StateHolder getOrCreateState() {
        if (((StateHolder) primary) == null) primary = new StateHolder();
        return (StateHolder) primary;
    }

    /**
     * Resolves a Java array type. Arrays of primitives become the built-in primitive array type
     * carrying both its own annotations and the array's. Other arrays wrap their resolved
     * component type. Outside annotations, the result is flexible, with a nullable upper bound.
     */
    public AbstractType resolveFlexible(JavaArrayRef arrayType, TypeAttr attr, boolean isVararg) {
        ResolverContext context = (ResolverContext) primary;
        ResolverComponents components = (ResolverComponents) context.components;
        boolean forAnnotation = attr.forAnnotation;
        JavaTypeNode componentType = arrayType.getComponentType();
        JavaPrimitiveRef primitive;
        if (componentType instanceof JavaPrimitiveRef) {
            primitive = (JavaPrimitiveRef) componentType;
        } else {
            primitive = null;
        }
        PrimitiveClassInfo type;
        if (primitive != null) {
            type = primitive.getType();
        } else {
            type = null;
        }
        int variance = 1;
        LazyAnnotations annotations = new LazyAnnotations(context, arrayType, true);
        if (type != null) {
            TypeBase primitiveArray = components.module.builtIns.primitiveArrayType(type);
            AnnotationGroup[] groups = {primitiveArray.getAnnotations(), annotations};
            TypeBase annotated = TypeUtils.withAnnotations(primitiveArray, new CompositeAnnotationGroup(groups));
            annotated.getClass();
            PlainType plainType = (PlainType) annotated;
            if (forAnnotation) {
                return plainType;
            }
            return TypeFactory.flexible(plainType, plainType.withNullability(true));
        }
        TypeBase component = resolveTypeOf(componentType, Factories.typeAttr(2, forAnnotation, null, 6));
        if (forAnnotation) {
            // In annotations, a vararg array uses projection kind 3 and any other array uses 1.
            int projectionKind = isVararg ? 3 : variance;
            return components.module.builtIns.arrayType(projectionKind, component, annotations);
        }
        // Outside annotations, the lower bound uses kind 1 and the nullable upper bound uses kind
        // 3.
        return TypeFactory.flexible(components.module.builtIns.arrayType(1, component, annotations), components.module.builtIns.arrayType(3, component, annotations).withNullability(true));
    }

    /**
     * Picks a branch by the kind of Java type: primitive, class, array, wildcard or null. Class
     * types usually become a flexible pair, made by calling resolveType twice.
     */
    public TypeBase resolveTypeOf(JavaTypeRef javaType, TypeAttr attr) {
        ResolverComponents components = (ResolverComponents) ((ResolverContext) primary).components;
        if (javaType instanceof JavaPrimitiveRef) {
            PrimitiveClassInfo type = ((JavaPrimitiveRef) javaType).getType();
            PlainType primitiveType;
            // A primitive reference with no type resolves to the unit type.
            if (type != null) {
                primitiveType = components.module.builtIns.primitiveType(type);
            } else {
                primitiveType = components.module.builtIns.unitType();
            }
            primitiveType.getClass();
            return primitiveType;
        }
        boolean isClassType = javaType instanceof JavaClassType;
        int fallback = 0;
        if (isClassType) {
            JavaClassType classType = (JavaClassType) javaType;
            // A class type is flexible unless it appears in an annotation or has usage 1. Only a
            // non-raw, non-flexible type is resolved in a single call.
            int flexible = !attr.forAnnotation && attr.usage != 1 ? 1 : fallback;
            boolean isRaw = classType.isRaw();
            ErrorKind errorKind = ErrorKind.UNRESOLVED_JAVA_CLASS;
            if (!isRaw && flexible == 0) {
                PlainType resolved = resolveType(classType, attr, null);
                if (resolved != null) {
                    return resolved;
                }
                return ErrorTypes.createErrorTypeWithMessage(errorKind, classType.getPresentableText());
            }
            // The lower bound uses a copy of attr with 3, and the upper bound uses a copy with 2
            // and receives the lower bound as previous. If either is null, the result is an error
            // type named after the class.
            PlainType lower = resolveType(classType, TypeAttr.copyOf(attr, 3, false, null, null, 61), null);
            if (lower == null) {
                return ErrorTypes.createErrorTypeWithMessage(errorKind, classType.getPresentableText());
            }
            PlainType upper = resolveType(classType, TypeAttr.copyOf(attr, 2, false, null, null, 61), lower);
            if (upper == null) {
                return ErrorTypes.createErrorTypeWithMessage(errorKind, classType.getPresentableText());
            }
            // A raw reference yields a raw type value built from both bounds, which the default
            // type checker checks first.
            if (isRaw) {
                RawTypeValue rawType = new RawTypeValue(lower, upper, 0);
                TypeCheckerRef.DEFAULT.check(lower, upper);
                return rawType;
            }
            return TypeFactory.flexible(lower, upper);
        }
        if (javaType instanceof JavaArrayRef) {
            return resolveFlexible((JavaArrayRef) javaType, attr, false);
        }
        // A wildcard resolves to its bound. A wildcard with no bound, and a null reference,
        // resolve to the built-ins' default bound.
        if (javaType instanceof JavaWildcard) {
            JavaTypeNode bound = ((JavaWildcard) javaType).getBound();
            if (bound != null) {
                return resolveTypeOf(bound, attr);
            }
            return components.module.builtIns.defaultBound();
        }
        if (javaType == null) {
            return components.module.builtIns.defaultBound();
        }
        Unreachable.fail("Unsupported type: ", javaType);
        return null;
    }

    /**
     * Handles only a getProductById reply with a non-empty data list, and uses its first product.
     * That product replaces the first wishlist entry whose ID equals the String in primary. The
     * whole wishlist is then sent back through updateWishlist, with the callback in secondary.
     */
    @Override
    public void success(String str, String str2, Object obj) {
        List results;

        Wishlist wishlist = (Wishlist) tertiary;
        ApiResponse callStatus = (ApiResponse) obj;

        if (str2.equals("getProductById") && (results = (List) callStatus.data) != null && !results.isEmpty()) {
            Product product = (Product) results.get(0);
            if (product == null) return;
            List products = wishlist.products;
            if (products != null) {
                // break stops at the first match, so a duplicate ID later in the list keeps its
                // old product.
                for (int i = 0; i < wishlist.products.size(); i++) {
                    if (products.get(i) == null
                            || !((String) primary)
                            .equals(wishlist.products.get(i).getProductId())) {
                        continue;
                    }
                    wishlist.products.set(i, product);
                    break;
                }
            }
            // Collects the IDs of all non-null entries that have an ID. If products is null, the
            // update is still sent, with an empty list.
            final List<ProductIdEntry> allProductsIds = new ArrayList<>();
            try {
                if (products != null) {
                    for (int j = 0; j < wishlist.products.size(); j++) {
                        if (products.get(j) == null
                                || wishlist.products.get(j).getProductId() == null) {
                            continue;
                        }
                        allProductsIds.add(
                                new ProductIdEntry(wishlist.products.get(j).getProductId()));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ApiCaller.enqueue(((API) ApiClient.getInstance().context).updateWishlist(
                            SessionManager2.getInstance2().apiVersion,
                            SessionManager2.getInstance2().loginType,
                            "exampleshop",
                            new WishlistUpdateRequest(
                                    wishlist.wishlistId,
                                    wishlist.ownerEmail,
                                    allProductsIds
                            )),
                    "mainAPI",
                    "updateWishlist",
                    (ApiCallback) secondary);
        }
    }

    @Override
    public void failure(String str, String str2, String str3) {

    }

    /**
     * The map stored here supplies the request headers that fetchUrl sets.
     */
    @Override
    public void setHeaders(HashMap map) {
        tertiary = map;
    }

}
