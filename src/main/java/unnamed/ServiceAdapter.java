/*
 * Serves as one adapter object behind many unrelated callback interfaces. The constructor sets a
 * numeric type and stores a role-specific target in listener. Each interface method casts listener
 * to the class its role expects, so calling a method that does not match how the instance was
 * built ends in a ClassCastException. Only error and success branch on type. The other methods
 * assume their role from the cast alone. Constructors cover camera lookup, map delegates,
 * install-referrer handling, RecyclerView children, DRM session bookkeeping, event-queue arrays,
 * cipher lookup and several app screens.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cyvabex.app.Bag.CheckoutFinishActivity;
import com.cyvabex.app.Bag.DeliveryFragment;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.ui.favoritos.FavoritosFragment;

import java.io.File;
import java.nio.charset.Charset;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.NoSuchPaddingException;

public class ServiceAdapter implements SessionRegistry, ResultSink, QualifierMarker, ConfigProvider, ChannelRegistry, LoaderFactory, AssetLoader, CallbackRegistry, InstanceProvider, ApiCallback, EventQueue, LocaleProvider, TaskCollector, StateHolder, RecordHolder, TypeResolver, PackageFilter, LayoutHolder, ResultCallback, InstallReferrerStateListener {
    /**
     * Fallback registry used when the reflective factory lookup in the int constructor throws.
     */
    public static final MessageInfoSource SENTINEL = new MessageInfoSource(1);
    public final int type;
    /**
     * Role target chosen by the constructor. Most methods cast it on every call, and
     * getCipherSuiteForCode may replace it lazily.
     */
    public Object listener;

    /**
     * Type 26 keeps the map delegate that sendToService and wrapRemoteResult cast listener to.
     */
    public ServiceAdapter(MapDelegate mapDelegate) {
        this.type = 26;
        new HashMap<>();
        new HashMap<>();
        Checks.checkNotNull(mapDelegate);
        listener = mapDelegate;
    }

    public ServiceAdapter(WrappedHandle handle) {
        this.type = 10;
        Checks.checkNotNull(handle);
        listener = handle;
    }

    public ServiceAdapter(CrashlyticsSettingsFile crashlyticsSettingsFile) {
        this.type = 11;
        // Type 11 keeps a File named com.crashlytics.settings.json inside the given object's
        // filesDir.
        listener = new File((File) crashlyticsSettingsFile.filesDir, "com.crashlytics.settings.json");
    }

    /**
     * Type 28 keeps only the referrer client, which onInstallReferrerResult later reads and tears
     * down. The handler argument is not stored.
     */
    public ServiceAdapter(com.android.installreferrer.api.b referrerClient, InstallReferrerHandler handler) {
        this.type = 28;
        listener = referrerClient;
    }

    public ServiceAdapter(Context context) {
        this.type = 12;
        // Type 12 keeps the system camera service, which getCameraIds queries.
        listener = (CameraManager) context.getSystemService("camera");
    }

    public ServiceAdapter(int i, Object obj) {
        this.type = i;
        this.listener = obj;
    }

    public ServiceAdapter(TextView textView) {
        this.type = 21;
        // Type 21 wraps the TextView in a TextViewHandler.
        listener = new TextViewHandler(textView);
    }

    /**
     * Type 0 picks the content builder by platform level: the platform builder on API 31 and
     * later, otherwise a legacy builder whose clip and source fields are set directly. setMode and
     * buildOptions use whichever was chosen.
     */
    public ServiceAdapter(ClipData clipData, int i) {
        this.type = 0;
        if (Build.VERSION.SDK_INT >= 31) {
            this.listener = new PlatformContentBuilder(clipData, i);
        } else {
            LegacyContentBuilder contentBuilder = new LegacyContentBuilder();
            contentBuilder.clip = clipData;
            contentBuilder.source = i;
            this.listener = contentBuilder;
        }
    }

    /**
     * Fills listener according to the code. 6 uses the access-token SharedPreferences. 20 leaves
     * listener null. 25 uses a ConcurrentHashMap. 27 uses a CapacityBuffer of 10. Every other code
     * gets a composite message-info factory.
     */
    public ServiceAdapter(int i) {
        this.type = i;
        if (i != 6) {
            switch (i) {
                case 20:
                    break;
                case 25:
                    this.listener = new ConcurrentHashMap<>();
                    break;
                case 27:
                    this.listener = new CapacityBuffer(10);
                    break;
                default:
                    SchemaDefaults schemaDefaults = SchemaDefaults.INSTANCE;
                    AdapterRegistry registry;
                    try {
                        // The descriptor factory is fetched by reflection. A missing class or
                        // method, a failed invoke or a wrong cast all fall back to SENTINEL.
                        registry = (AdapterRegistry) Class.forName("com.google.crypto.tink.shaded.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", null).invoke(null, null);
                    } catch (Exception unused) {
                        registry = SENTINEL;
                    }
                    // The default source comes first, ahead of the reflectively found or fallback
                    // registry.
                    AdapterRegistry[] registries = {MessageInfoSource.DEFAULT, registry};
                    CompositeInfoFactory infoFactory = new CompositeInfoFactory();
                    infoFactory.factories = registries;
                    Charset charset = Encoding.UTF_8;
                    this.listener = infoFactory;
                    break;
            }
        } else {
            SharedPreferences sharedPreferences = AppContextProvider.getApplicationContext().getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0);
            // getClass() turns a null preferences object into an immediate NullPointerException.
            sharedPreferences.getClass();
            this.listener = sharedPreferences;
        }
    }

    private final void ignoreError(String str, String str2, Object obj, String str3) {
    }

    private final void ignoreFailure(String str, String str2, String str3) {
    }

    private final void ignoreSuccess(String str, String str2, String str3) {
    }

    /**
     * Needs a type-12 instance; camera access failures are rethrown as CameraInfoException.
     */
    public String[] getCameraIds() throws CameraInfoException {
        try {
            return ((CameraManager) this.listener).getCameraIdList();
        } catch (CameraAccessException e) {
            throw new CameraInfoException(e);
        }
    }

    /**
     * Sends the update's wrapped handle to the map delegate. A RemoteException goes to
     * RemoteErrors.handle and is not rethrown.
     */
    public void sendToService(MapUpdate mapUpdate) {
        try {
            ((MapDelegate) this.listener).applyUpdate((WrappedHandle) mapUpdate.wrapped);
        } catch (RemoteException e) {
            RemoteErrors.handle(e);
        }
    }

    /**
     * Result code 0 reads and filters the referrer and then marks it updated. Code 2 only marks it
     * updated, and any other code writes nothing. In every case that reaches the teardown, the
     * client's connection is unbound and cleared, and exceptions from that teardown are swallowed.
     * Instances listed in ClassBlacklist.disabledObjects return at once, and any other throwable
     * is passed to ClassBlacklist.handleThrowable.
     */
    public void onInstallReferrerResult(int i) {
        com.android.installreferrer.api.b referrerClient = (com.android.installreferrer.api.b) this.listener;
        if (ClassBlacklist.disabledObjects.contains(this)) {
            return;
        }
        try {
            if (i == 0) {
                ReferrerDetails details;
                try {
                    details = referrerClient.a();
                } catch (RemoteException unused) {
                    // The client stays bound when the referrer can't be read
                    return;
                }
                String string = details.a.getString("install_referrer");
                // Only referrers containing "fb" or "facebook" are stored.
                if (string != null && (string.contains("fb") || string.contains("facebook"))) {
                    AppContextProvider.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit().putString("install_referrer", string).apply();
                }
                // The updated flag is set even when the referrer was not stored because it lacked
                // fb or facebook.
                AppContextProvider.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit().putBoolean("is_referrer_updated", true).apply();
            } else if (i == 2) {
                AppContextProvider.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit().putBoolean("is_referrer_updated", true).apply();
            }
            // Teardown runs after handling codes 0 and 2 and any other code; only a failed details
            // read skips it.
            try {
                referrerClient.a = 3;
                com.android.installreferrer.api.a connection = referrerClient.d;
                if (connection != null) {
                    referrerClient.b.unbindService(connection);
                    referrerClient.d = null;
                }
                referrerClient.c = null;
            } catch (Exception unused2) {
            }
        } catch (Throwable th) {
            ClassBlacklist.handleThrowable(th, this);
        }
    }

    /**
     * Notifies the child's holder, when one is found, that it left the hidden state, passing the
     * wrapped RecyclerView.
     */
    public void onChildDetached(View view) {
        androidx.recyclerview.widget.k holder = RecyclerView.M(view);
        if (holder != null) {
            holder.onLeftHiddenState((RecyclerView) this.listener);
        }
    }

    /**
     * An existing child is processed and has its animation cleared before removal. removeViewAt
     * runs even when getChildAt returned null.
     */
    public void removeChildAt(int i) {
        RecyclerView recyclerView = (RecyclerView) this.listener;
        View childAt = recyclerView.getChildAt(i);
        if (childAt != null) {
            recyclerView.r(childAt);
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(i);
    }

    /**
     * A null drawable leaves the button's icon unchanged.
     */
    public void setIconDrawable(Drawable drawable) {
        if (drawable != null) {
            FloatingActionButton.c((FloatingActionButton) this.listener, drawable);
        }
    }

    public void setMode(int i) {
        ((ContentBuilder) this.listener).setFlags(i);
    }

    /**
     * Code 1 with at least one prepare and a keepalive timeout other than Long.MIN_VALUE + 1 keeps
     * the session alive and schedules its release at uptime plus the timeout. For example, with a
     * timeout of 3000 at uptime 10000 the release runs at 13000. The callback uses the session as
     * its token so it can be cancelled. Code 0 drops the session from every record. If it was the
     * active provisioning session, another pending session is promoted, and its provision request
     * is created and posted. refreshState runs for every code.
     */
    @Override
    public void onSessionRegistered(ManagedSession session, int i) {
        SessionManager manager = (SessionManager) this.listener;
        Set set = manager.keepaliveSessions;
        long timeoutMs = manager.keepaliveTimeoutMs;
        if (i == 1 && manager.prepareCount > 0 && timeoutMs != -9223372036854775807L) {
            set.add(session);
            Handler handler = manager.playbackHandler;
            handler.getClass();
            handler.postAtTime(new ActiveCallback(19, session), session, SystemClock.uptimeMillis() + timeoutMs);
        } else if (i == 0) {
            manager.sessions.remove(session);
            if (manager.placeholderSession == session) {
                manager.placeholderSession = null;
            }
            if (manager.singleSession == session) {
                manager.singleSession = null;
            }
            AppEventLogger appEventLogger = manager.provisioningTracker;
            ((HashSet) appEventLogger.pendingSessions).remove(session);
            if (((ManagedSession) appEventLogger.activeSession) == session) {
                appEventLogger.activeSession = null;
                if (!((HashSet) appEventLogger.pendingSessions).isEmpty()) {
                    // HashSet iteration order decides which pending session is promoted next.
                    ManagedSession nextSession = (ManagedSession) ((HashSet) appEventLogger.pendingSessions).iterator().next();
                    appEventLogger.activeSession = nextSession;
                    ProvisionRequest request = nextSession.drm.createProvisionRequest();
                    nextSession.currentRequest = request;
                    Handler handler2 = nextSession.requestHandler;
                    int sdkInt = AndroidUtils.sdkInt;
                    request.getClass();
                    handler2.getClass();
                    handler2.obtainMessage(0, new PendingRequest(TrackedMap.nextId.getAndIncrement(), true, SystemClock.elapsedRealtime(), request)).sendToTarget();
                }
            }
            // The keepalive cleanup runs only when a timeout is configured, matching the
            // scheduling branch above.
            if (timeoutMs != -9223372036854775807L) {
                Handler handler3 = manager.playbackHandler;
                handler3.getClass();
                handler3.removeCallbacksAndMessages(session);
                set.remove(session);
            }
        }
        manager.refreshState();
    }

    /**
     * Undoes the keepalive from onSessionRegistered: drops the session from the set and cancels
     * callbacks tokened by it, but only when a timeout is configured.
     */
    @Override
    public void cancelPendingRelease(ManagedSession session) {
        SessionManager manager = (SessionManager) this.listener;
        if (manager.keepaliveTimeoutMs != -9223372036854775807L) {
            manager.keepaliveSessions.remove(session);
            Handler handler = manager.playbackHandler;
            handler.getClass();
            handler.removeCallbacksAndMessages(session);
        }
    }

    @Override
    public void onStart() {
    }

    /**
     * Takes the oldest queued request record and delivers the result to the fragment named in it.
     * If the queue is empty or the fragment can't be found, the result is dropped.
     */
    @Override
    public void onResult(Object obj) {
        ResultData resultData = (ResultData) obj;
        androidx.fragment.app.z fragmentManager = (androidx.fragment.app.z) this.listener;
        Result result = (Result) fragmentManager.G.pollFirst();
        if (result == null) {
            return;
        }
        String fragmentWho = result.fragmentWho;
        int requestCode = result.requestCode;
        androidx.fragment.app.n fragment = fragmentManager.c.c(fragmentWho);
        if (fragment == null) {
            return;
        }
        fragment.onActivityResult(requestCode, resultData.resultCode, resultData.data);
    }

    /**
     * Only type 13 reacts: an error alert appears when the rating response has a body that did not
     * succeed. A null body shows nothing.
     */
    @Override
    public void error(String str, String functionName, Object o, String str3) {
        switch (this.type) {
            case 13:
                RatingResult ratingResult = (RatingResult) ((ApiResponse) o).body;
                if (ratingResult != null && !ratingResult.succeeded) {
                    ((CheckoutFinishActivity) this.listener).alertHelper.showMessage("Error al Calificar la App", "Finalizar Compra");
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Returns the earliest next time over all wrapped queues, skipping queues that report
     * Long.MIN_VALUE. For example, {500, MIN_VALUE, 200} gives 200. If every queue reports
     * MIN_VALUE, or there are none, the result is Long.MIN_VALUE.
     */
    @Override
    public long getNextTimeUs() {
        long min = Long.MAX_VALUE;
        for (EventQueue valueQueue : (EventQueue[]) this.listener) {
            long nextTimeUs = valueQueue.getNextTimeUs();
            if (nextTimeUs != Long.MIN_VALUE) {
                min = Math.min(min, nextTimeUs);
            }
        }
        return min == Long.MAX_VALUE ? Long.MIN_VALUE : min;
    }

    /**
     * Resets the delivery screen to the delivery choice. It clears the address text, restyles both
     * option buttons, hides the pickup views and shows the delivery label. It then applies the
     * first SLA whose channel contains "delivery". Missing shipping options or SLAs stop it after
     * the reset.
     */
    @Override
    public void resetDeliveryView(int i, Address address) {
        DeliveryFragment deliveryFragment = (DeliveryFragment) this.listener;
        deliveryFragment.shouldRefresh = true;
        deliveryFragment.binding.selectedAddressText.setText("");
        deliveryFragment.binding.deliveryOption.setBackground(deliveryFragment.getResources().getDrawable(com.cyvabex.gs.R.drawable.button_white_with_stroke_without_anchor, null));
        EmptyChecker.setBackgroundTint(deliveryFragment, com.cyvabex.gs.R.color.backgroundColor, null, deliveryFragment.binding.pickupOption);
        // 8 is View.GONE, 4 is View.INVISIBLE and 0 is View.VISIBLE.
        deliveryFragment.binding.pickupContainer.setVisibility(8);
        deliveryFragment.binding.storeInfo.setVisibility(8);
        deliveryFragment.binding.storeSchedule.setVisibility(8);
        deliveryFragment.binding.pickupLabel.setVisibility(4);
        deliveryFragment.binding.deliveryLabel.setVisibility(0);
        ShippingOption shippingOption = deliveryFragment.shippingOptions;
        if (shippingOption == null || shippingOption.getSlas() == null) {
            return;
        }
        Iterator it = deliveryFragment.shippingOptions.getSlas().iterator();
        while (true) {
            if (!it.hasNext()) {
                return;
            }
            StoreEntry next = (StoreEntry) it.next();
            if (next.getChannel().contains("delivery")) {
                deliveryFragment.applyShippingOption(next);
                return;
            }
        }
    }

    @Override
    public void failure(String str, String functionName, String str3) {
        int currentType = this.type;
    }

    /**
     * Tries the installed providers among GmsCore_OpenSSL and AndroidOpenSSL, in that order, and
     * returns the first instance that is created without an exception. If neither is installed or
     * both fail, it asks the factory with a null provider, and that call's exceptions propagate.
     */
    @Override
    public Object getCipher(String str) throws NoSuchAlgorithmException, NoSuchPaddingException {
        EngineFactory engineFactory = (EngineFactory) this.listener;
        String[] strArr = {"GmsCore_OpenSSL", "AndroidOpenSSL"};
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < 2; i++) {
            Provider provider = Security.getProvider(strArr[i]);
            if (provider != null) {
                arrayList.add(provider);
            }
        }
        Iterator it = arrayList.iterator();
        Exception exc = null;
        while (it.hasNext()) {
            try {
                return engineFactory.getInstance(str, (Provider) it.next());
            } catch (Exception e) {
                if (exc == null) {
                    exc = e;
                }
            }
        }
        return engineFactory.getInstance(str, null);
    }

    /**
     * Ignores the binding and builds a loader over the stored AssetManager, passing this adapter
     * as its asset loader.
     */
    @Override
    public DataLoader convert(NewsBinding newsBinding) {
        return new AssetPathLoader(1, (AssetManager) this.listener, this);
    }

    @Override
    public Object getTarget() {
        return this.listener;
    }

    /**
     * True as soon as any wrapped queue has pending events; an empty array gives false.
     */
    @Override
    public boolean hasPending() {
        for (EventQueue eventQueue : (EventQueue[]) this.listener) {
            if (eventQueue.hasPending()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Status code 0 counts as success and requests the remote service with the client's scopes.
     * Any other status goes to the failure handler, if one is set.
     */
    @Override
    public void onConnectionResult(ConnectionStatus status) {
        boolean isSuccess = status.statusCode == 0;
        ServiceClient client = (ServiceClient) this.listener;
        if (isSuccess) {
            client.getRemoteService(null, client.getScopes());
            return;
        }
        ConnectionFailedHandler failedHandler = client.failedHandler;
        if (failedHandler != null) {
            failedHandler.onFailed(status);
        }
    }

    /**
     * Code 5 maps to Suites.NONE. Every other code shares one DefaultSuite, created on first use
     * and stored in listener.
     */
    @Override
    public CipherSuite getCipherSuiteForCode(int i) {
        if (i == 5) {
            return Suites.NONE;
        }
        DefaultSuite suite = (DefaultSuite) this.listener;
        if (suite == null) {
            suite = new DefaultSuite();
            this.listener = suite;
        }
        return suite;
    }

    /**
     * A null event completes at once. Otherwise it verifies the background thread, loads settings
     * on the common executor and completes the report task before returning a completed task.
     */
    @Override
    public PendingTask onSessionEnded(Object obj) {
        SessionEvent event = (SessionEvent) obj;
        ActivityLauncher activityLauncher = (ActivityLauncher) this.listener;
        if (event == null) {
            return TaskUtils.completed(null);
        }
        CrashController controller = (CrashController) activityLauncher.controller;
        ControllerConfig config = CrashController.DEFAULT;
        controller.verifyBackgroundThread();
        controller.settingsLoader.load((TaskExecutor) controller.executors.common, null);
        controller.reportTask.complete(null);
        return TaskUtils.completed(null);
    }

    /**
     * Searches the owner's members with the descriptor's name and returns the first non-null
     * result from a delegating member. Other member kinds are skipped, and null means no match.
     */
    @Override
    public ResolvedType findMatchingEntry(TypeDescriptor descriptor) {
        descriptor.getClass();
        ScopeOwner owner = (ScopeOwner) this.listener;
        QualifiedName name = descriptor.getName();
        name.getClass();
        for (ScopeMember member : (ArrayList<ScopeMember>) Scopes.collectMembers(owner, name)) {
            if (member instanceof DelegatingMember) {
                ResolvedType resolved = ((DelegatingMember) member).resolver.findMatchingEntry(descriptor);
                if (resolved != null) {
                    return resolved;
                }
            }
        }
        return null;
    }

    @Override
    public AssetSource loadFromAssets(AssetManager assetManager, String str) {
        return new AssetStreamFetcher(assetManager, str, 1);
    }

    /**
     * Always the empty set, with no camera query.
     */
    @Override
    public Set getDefaultSet() throws CameraInfoException {
        return Collections.EMPTY_SET;
    }

    /**
     * Type 13 changes no state. Every other type reloads the wishlist through the favorites
     * fragment's listener.
     */
    @Override
    public void success(String str, String str2, Object o) {
        switch (this.type) {
            case 13:
                RatingResult ratingResult = (RatingResult) ((ApiResponse) o).body;
                if (ratingResult != null) {
                    try {
                        ratingResult.succeeded.getClass();
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
                return;
            default:
                WishlistRepository repository = BaseActivity.appState.wishlistRepository;
                FavoritosFragment fragment = (FavoritosFragment) this.listener;
                fragment.getContext();
                repository.fetchWishlist(fragment.wishlistListener);
                return;
        }
    }

    /**
     * Repeats rounds until no queue makes progress. Each round advances every queue whose next
     * time equals the global earliest, or is at or before the position. With next times 100 and
     * 300 and position 200, round one advances only the first. If that queue then moves to 400,
     * round two advances the 300 queue because it is now the earliest. The result is true if any
     * round made progress.
     */
    @Override
    public boolean advanceUntil(PlaybackPosition position) {
        boolean advanced = false;
        boolean progressed;
        do {
            long nextTimeUs = getNextTimeUs();
            if (nextTimeUs == Long.MIN_VALUE) {
                return advanced;
            }
            progressed = false;
            for (EventQueue eventQueue : (EventQueue[]) this.listener) {
                long queueTimeUs = eventQueue.getNextTimeUs();
                boolean isBehind = queueTimeUs != Long.MIN_VALUE && queueTimeUs <= position.positionUs;
                if (queueTimeUs == nextTimeUs || isBehind) {
                    progressed |= eventQueue.advanceUntil(position);
                }
            }
            advanced |= progressed;
        } while (progressed);
        return advanced;
    }

    /**
     * Returns the smallest latest-event time across the queues, ignoring Long.MIN_VALUE. If none
     * reports a value, it returns Long.MIN_VALUE.
     */
    @Override
    public long getLatestEventTime() {
        long min = Long.MAX_VALUE;
        for (EventQueue valueQueue : (EventQueue[]) this.listener) {
            long v = valueQueue.getLatestEventTime();
            if (v != Long.MIN_VALUE) {
                min = Math.min(min, v);
            }
        }
        return min == Long.MAX_VALUE ? Long.MIN_VALUE : min;
    }

    @Override
    public void advanceAll(long timeUs) {
        for (EventQueue eventQueue : (EventQueue[]) this.listener) {
            eventQueue.advanceAll(timeUs);
        }
    }

    /**
     * Rank 1 options get a RankedMapMarker. A null delegate or a handled RemoteException gives
     * null.
     */
    public MapMarker wrapRemoteResult(MapMarkerOptions mapMarkerOptions) {
        try {
            MarkerDelegate markerDelegate = ((MapDelegate) this.listener).addMarker(mapMarkerOptions);
            if (markerDelegate != null) {
                return mapMarkerOptions.rank == 1 ? new RankedMapMarker(markerDelegate) : new MapMarker(markerDelegate);
            }
            return null;
        } catch (RemoteException e) {
            RemoteErrors.handle(e);
            return null;
        }
    }

    public ContentPayload buildOptions() {
        return ((ContentBuilder) this.listener).build();
    }
}
