/*
 * Implements many unrelated callback and helper interfaces on one class that stores a single
 * target object plus an integer kind, and each method casts the target to the type it needs. Some
 * constructors fix the kind and build the target themselves: a list, a thread pool, a text-format
 * checker, a map, a stack, or a rebuilt type list. The general constructor takes both the kind and
 * the target from the caller. Several callbacks switch on the kind, so an instance is usable only
 * through the methods matching its target; others fail on the cast. The session methods share
 * state through the preferences of the target's player config.
 */
package unnamed;

import com.cyvabex.th.Services.API.API;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.cyvabex.app.Login.LoginActivity;
import com.cyvabex.gs.R;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Stack;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaggedHolder3 implements CompletionListener, LoginCallback, LoaderFactory, ClassResolver, ValueSupplier, ResultCallback, ApiCallback, ProgressSink, StatusCallback, Converter2, TextDecoderFactory, TaskRunner, ViewLongClickListener, ScrollHandle, SessionHook {
    public final Object target;
    public final int kind;

    /**
     * Kind 14 holds an empty list with the given initial capacity, which add2 and addAll fill.
     */
    public TaggedHolder3(int capacity) {
        this.kind = 14;
        this.target = new ArrayList(capacity);
    }

    public TaggedHolder3(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kind 16 holds a pool with no core threads and no upper bound. Each task is handed off
     * through a SynchronousQueue, so a new thread starts whenever none is idle. Idle threads end
     * after 60 seconds.
     */
    public TaggedHolder3(PoolThreadFactory threadFactory) {
        this.kind = 16;
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }

    /**
     * The byte only selects this overload. Kind 15 gets a text format checker, 22 gets a HashMap,
     * and every other kind gets a Stack, which push casts the target to.
     */
    public TaggedHolder3(int i, byte b) {
        Object initial;
        this.kind = i;
        switch (i) {
            case 15:
                initial = new TextFormatSupport();
                break;
            case 22:
                initial = new HashMap();
                break;
            default:
                initial = new Stack();
                break;
        }
        this.target = initial;
    }

    /**
     * Kind 17 keeps the table's types as they are unless flag bit 1 is set. In that case the types
     * are copied into a new list, and those at or after firstNullable are rebuilt. For example,
     * with firstNullable 2 and four types, indices 0 and 1 are kept and 2 and 3 are rebuilt.
     */
    public TaggedHolder3(TypeTableProto typeTable) {
        this.kind = 17;
        typeTable.getClass();
        Iterable iterable = typeTable.types;
        if ((typeTable.flags & 1) == 1) {
            int i = typeTable.firstNullable;
            iterable.getClass();
            ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(iterable));
            Iterator it = iterable.iterator();
            int i2 = 0;
            while (it.hasNext()) {
                Object next = it.next();
                int i3 = i2 + 1;
                // The counter only goes negative if it wraps past Integer.MAX_VALUE items, which
                // is reported as an index overflow.
                if (i2 < 0) {
                    Lists.throwIndexOverflow();
                    throw null;
                }
                TypeProto type = (TypeProto) next;
                // Entries from the given index on are rebuilt with flag bit 2 set.
                if (i2 >= i) {
                    type.getClass();
                    TypeProtoBuilder newBuilder = TypeProto.newBuilder(type);
                    newBuilder.bitField0 |= 2;
                    newBuilder.enabled = true;
                    type = newBuilder.buildPartial();
                    // One rebuilt type that is not initialized aborts the whole constructor with
                    // ResultException.
                    if (!type.isInitialized()) {
                        throw new ResultException();
                    }
                }
                arrayList.add(type);
                i2 = i3;
            }
            // The copied list replaces the table's own list as the stored target.
            iterable = arrayList;
        }
        iterable.getClass();
        this.target = iterable;
    }

    /**
     * Ignores all its arguments; errors reported through this callback have no effect.
     */
    @Override
    public void error(String str, String str2, Object obj, String str3) {
        int currentKind = this.kind;
    }

    @Override
    public void failure(String str, String str2, String str3) {
        int currentKind = this.kind;
    }

    /**
     * The profile request on the login activity runs only when a current access token exists;
     * otherwise the outcome is ignored.
     */
    @Override
    public void onResult(LoginOutcome successRequestsInvalidate) {
        Date date = v3.F0;
        if (AccessTokenStore.getCurrent() != null) {
            LoginActivity loginActivity = (LoginActivity) this.target;
            int i = LoginActivity.initialFlag;
            loginActivity.requestFacebookProfile();
        }
    }

    /**
     * Closes the session held in target, whatever the throwable.
     */
    @Override
    public void shutdownCamera(Throwable th) {
        ((ClosableSession) this.target).close();
    }

    /**
     * Kind 5 and all other kinds reach a session manager through different event types held by the
     * button listener in target. Both then push the session store into the user store.
     */
    @Override
    public void success(String str, String str2, Object obj) {
        switch (this.kind) {
            case 5:
                SessionManager2 sessionManager2 = ((UpdateEvent) ((ButtonClickListener3) this.target).target).host.imageStripAdapter;
                sessionManager2.userStore.update(sessionManager2.sessionStore);
                return;
            default:
                SessionManager2 sessionManager22 = ((ResetEvent) ((ButtonClickListener3) this.target).target).owner.appState;
                sessionManager22.userStore.update(sessionManager22.sessionStore);
                return;
        }
    }

    /**
     * The cast accepts only null or a Void.
     */
    @Override
    public void onCompleted(Object response_data) {
        Void result = (Void) response_data;
    }

    /**
     * Builds a kind-13 holder wrapping random bytes generated for the given size.
     */
    public static TaggedHolder3 forCode(int i) {
        return new TaggedHolder3(13, Decoder.wrap(SecureRandomBytes.generate(i)));
    }

    /**
     * Reports whether a screen view has been recorded, meaning the stored screen-view time is
     * positive. recordScreenView is what sets that time.
     */
    public boolean hasSessionData() {
        SessionPrefs prefs = ((PlayerConfig) this.target).prefs;
        PlayerConfig.verifyPrefs(prefs);
        return prefs.screenViewTime.get() > 0;
    }

    /**
     * Shows an error toast over the login activity held in target.
     */
    @Override
    public void onCancel() {
        MessageToaster.make(R.style.mytoast_error, (LoginActivity) this.target, "Login Canceled").show();
    }

    @Override
    public void onStart() {
        MessageToaster.make(R.style.mytoast_error, (LoginActivity) this.target, "Login Error").show();
    }

    private void reportError(String str, String str2, Object obj, String str3) {
    }

    private void reportErrorDetails(String str, String str2, Object obj, String str3) {
    }

    private void reportFailureMessage(String str, String str2, String str3) {
    }

    private void reportFailureDetails(String str, String str2, String str3) {
    }

    private void reportFailure(ApiCall apiCall, Throwable th) {
    }

    /**
     * Kind 3 resumes the suspended call in target with the throwable wrapped as a failure. Kind 7
     * ignores failures. Any other kind hides the loading view and shows the unavailable-size
     * toast.
     */
    @Override
    public void onFailure(ApiCall apiCall, Throwable th) {
        switch (this.kind) {
            case 3:
                FailureResult failureResult = new FailureResult(th);
                SuspendedCall suspendedCall = (SuspendedCall) this.target;
                suspendedCall.resumeWith(failureResult);
                return;
            case 7:
                break;
            default:
                ProductSliderAdapter2 productSliderAdapter2 = (ProductSliderAdapter2) this.target;
                MyTools.hideLoading(productSliderAdapter2.hostActivity, productSliderAdapter2.loadingView);
                MessageToaster.make(R.style.mytoast_success, productSliderAdapter2.context, "La talla que seleccionaste no se encuentra disponbile por el momento.").show();
                break;
        }
    }

    @Override
    public void onResponse(ApiCall apiCall, ApiResponse apiResponse) {
        Object obj = this.target;
        // Kind 3 bridges an API call into a suspended call. A successful raw response resumes it
        // with the body; any other response resumes it with a failure carrying the whole response.
        switch (this.kind) {
            case 3:
                boolean equals = apiResponse.raw.isSuccessful();
                if (equals) {
                    ((SuspendedCall) obj).resumeWith(apiResponse.body);
                    return;
                }
                ResultException resultException = new ResultException(apiResponse);
                ((SuspendedCall) obj).resumeWith(new FailureResult(resultException));
                return;
            // Kind 7 reads a wishlist. On a 200 with an empty list, a wishlist is created, but
            // only while pendingIndex is below 1 and a user is logged in. Because pendingIndex is
            // bumped first (0 to 1), a second empty response makes no second request. A non-empty
            // list stores its first wishlist in the shared session, a 403 reloads the stock
            // status, and other codes are ignored.
            case 7:
                ProductSliderAdapter productSliderAdapter = (ProductSliderAdapter) obj;
                int i = apiResponse.raw.code;
                if (i == 200) {
                    List list = (List) apiResponse.body;
                    if (list.isEmpty()) {
                        if (productSliderAdapter.pendingIndex.intValue() < 1) {
                            productSliderAdapter.pendingIndex = Integer.valueOf(productSliderAdapter.pendingIndex.intValue() + 1);
                            if (ProductSliderAdapter.session.userObject != null) {
                                API storeApi = (API) ApiClient.getInstance().api;
                                // The creation result comes back to a kind-7 NotificationPayload
                                // built on the same adapter.
                                ApiCaller.enqueue(storeApi.createWishlist(ProductSliderAdapter.session.apiVersion, ProductSliderAdapter.session.loginType, "cyvabex", new WishlistRequest(ProductSliderAdapter.session.userObject.getId())), "mainAPI", "createWishlist", new NotificationPayload(7, productSliderAdapter));
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    ProductSliderAdapter.session.userStore = (Wishlist) list.get(0);
                    return;
                } else if (i == 403) {
                    productSliderAdapter.loadStockStatus();
                    return;
                } else {
                    return;
                }
            default:
                // The item count is stored as a string next to the response itself. If the body
                // cannot be read as an AccountResponse, the unavailable-size toast is shown
                // instead.
                ProductSliderAdapter2 productSliderAdapter2 = (ProductSliderAdapter2) obj;
                Activity activity = productSliderAdapter2.hostActivity;
                SessionManager2 session = productSliderAdapter2.appState;
                try {
                    AccountResponse accountResponse = (AccountResponse) apiResponse.body;
                    session.extraToken = "" + accountResponse.getItems().size();
                    session.apiService = accountResponse;
                    // This inner try keeps a failure to open the add-to-bag screen from reaching
                    // the toast. retryCount is reset only when that screen opens.
                    try {
                        MyTools.startAddToBagForResult(activity);
                        productSliderAdapter2.retryCount = 0;
                    } catch (Exception exc) {
                        exc.printStackTrace();
                    }
                } catch (Exception unused) {
                    MessageToaster.make(R.style.mytoast_success, productSliderAdapter2.context, "La talla que seleccionaste no se encuentra disponbile por el momento.").show();
                }
                // Runs after both try blocks, so the loading view is hidden on every path.
                MyTools.hideLoading(activity, productSliderAdapter2.loadingView);
                return;
        }
    }

    /**
     * Accepts formats the text checker supports, plus the three closed-caption MIME types that
     * createDecoder handles in a separate branch.
     */
    @Override
    public boolean canHandle(TrackFormat format) {
        String str = format.mimeType;
        return ((TextFormatSupport) this.target).supportsFormat(format) || Objects.equals(str, "application/cea-608") || Objects.equals(str, "application/x-mp4-cea-608") || Objects.equals(str, "application/cea-708");
    }

    /**
     * Maps the MIME string to an index and then maps the index to a parser, which is wrapped in a
     * WrappingTextDecoder. A null MIME type or an unknown one reaches Checks2.fail and returns
     * null.
     */
    @Override
    public TimeSeekable createDecoder(TrackFormat format) {
        TextTrackParser commandDecoder;
        boolean supported = ((TextFormatSupport) this.target).supportsFormat(format);
        List list = format.initData;
        int i = format.channel;
        String str = format.mimeType;
        // The index starts at 1, so "application/pgs", which sets nothing, keeps 1 and gets
        // TemplateBuilder(16). In the caption branch, "application/cea-608" likewise stays at 1.
        int i2 = 1;
        if (supported) {
            if (str != null) {
                switch (str) {
                    case "application/dvbsubs":
                        i2 = 0;
                        break;
                    case "application/pgs":
                        break;
                    case "application/x-mp4-vtt":
                        i2 = 2;
                        break;
                    case "text/vtt":
                        i2 = 3;
                        break;
                    case "application/x-quicktime-tx3g":
                        i2 = 4;
                        break;
                    case "text/x-ssa":
                        i2 = 5;
                        break;
                    case "application/x-subrip":
                        i2 = 6;
                        break;
                    case "application/ttml+xml":
                        i2 = 7;
                        break;
                    default:
                        i2 = -1;
                        break;
                }
                switch (i2) {
                    case 0:
                        commandDecoder = new EventsBinding(list);
                        break;
                    case 1:
                        commandDecoder = new TemplateBuilder(16);
                        break;
                    case 2:
                        commandDecoder = new MultiTypeCallback(2, (byte) 0);
                        break;
                    case 3:
                        commandDecoder = new TargetHolder2(20);
                        break;
                    case 4:
                        commandDecoder = new Tx3gTextParser(list);
                        break;
                    case 5:
                        commandDecoder = new SsaTextParser(list);
                        break;
                    case 6:
                        commandDecoder = new SubripTextParser();
                        break;
                    case 7:
                        commandDecoder = new TtmlTextParser();
                        break;
                    default:
                        Checks2.fail(TextJoin.concat("Unsupported MIME type: ", str));
                        return null;
                }
                commandDecoder.getClass().getSimpleName().concat("Decoder");
                return new WrappingTextDecoder(commandDecoder);
            }
            Checks2.fail(TextJoin.concat("Unsupported MIME type: ", str));
            return null;
        }
        // Both CEA-608 types share one decoder built with the MIME type and channel. CEA-708 gets
        // the channel plus the initialization data.
        if (str != null) {
            switch (str) {
                case "application/x-mp4-cea-608":
                    i2 = 0;
                    break;
                case "application/cea-608":
                    break;
                case "application/cea-708":
                    i2 = 2;
                    break;
                default:
                    i2 = -1;
                    break;
            }
            switch (i2) {
                case 0:
                case 1:
                    return new Cea608TextDecoder(str, i);
                case 2:
                    return new Cea708TextDecoder(i, list);
                default:
                    break;
            }
        }
        Checks2.fail(TextJoin.concat("Attempted to create decoder for unsupported MIME type: ", str));
        return null;
    }

    /**
     * Ignores its argument and builds a resource loader from the Resources in target with the
     * default model types.
     */
    @Override
    public ResourceLoaderBase convert(NewsBinding newsBinding) {
        return new ResourceIdLoader((Resources) this.target, ModelTypes.DEFAULT);
    }

    @Override
    public Object get() {
        return this.target;
    }

    public void add2(Object obj) {
        ((ArrayList) this.target).add(obj);
    }

    /**
     * Spreads arrays, collections, iterables and iterators into the kind-14 list. Null is ignored,
     * an empty array adds nothing, and any other type throws. Collection is tested before Iterable
     * so that collections use the bulk addAll.
     */
    public void addAll(Object obj) {
        ArrayList arrayList = (ArrayList) this.target;
        if (obj != null) {
            if (obj instanceof Object[]) {
                Object[] objArr = (Object[]) obj;
                if (objArr.length > 0) {
                    // Reserving room once avoids repeated growth while the array is copied in.
                    arrayList.ensureCapacity(arrayList.size() + objArr.length);
                    Collections.addAll(arrayList, objArr);
                    return;
                }
                return;
            } else if (obj instanceof Collection) {
                arrayList.addAll((Collection) obj);
                return;
            } else if (obj instanceof Iterable) {
                for (Object obj2 : (Iterable) obj) {
                    arrayList.add(obj2);
                }
                return;
            } else if (obj instanceof Iterator) {
                Iterator it = (Iterator) obj;
                while (it.hasNext()) {
                    arrayList.add(it.next());
                }
                return;
            } else {
                String valueOf = String.valueOf(obj.getClass());
                throw new UnsupportedOperationException("Don't know how to spread ".concat(valueOf));
            }
        }
    }

    /**
     * Returns null when the class is not found or when no binary can be made for it.
     */
    @Override
    public ServiceAdapter resolveAdapter(sx0 classId, ResolveOptions options) {
        classId.getClass();
        options.getClass();
        // Dots in the name from classId become '$'. Unless classId.g().d() holds, classId.g() and
        // a dot are then prepended.
        String className = classId.h().b().replace('.', '$');
        className.getClass();
        if (!classId.g().d()) {
            className = classId.g() + "." + className;
        }
        ClassLoader loader = (ClassLoader) this.target;
        ServiceAdapter adapter = null;
        Class cls = null;
        try {
            // Passing false loads the class without running its static initializers.
            cls = Class.forName(className, false, loader);
        } catch (ClassNotFoundException unused) {
        }
        if (cls != null) {
            LoadedClassBinary binary = LoadedClassBinaries.create(cls);
            if (binary != null) {
                adapter = new ServiceAdapter(29, binary);
            }
        }
        return adapter;
    }

    // Rebalances the stack of pieces so that sizes grow towards the bottom.
    public void push(ByteSequence piece) {
        // Only flat pieces are stored; a rope is split so that its left leaves are pushed before
        // its right ones, which keeps byte order.
        if (piece.isFlat()) {
            int size = piece.size();
            int[] iArr = RopeSequence.MIN_LENGTHS;
            // A miss returns -(insertion point)-1, which the next step turns into the index of the
            // largest threshold not above size. For example, a size between the entries at indices
            // 3 and 4 gives -5, then 5-2 = 3.
            int binarySearch = Arrays.binarySearch(iArr, size);
            if (binarySearch < 0) {
                binarySearch = (-binarySearch) - 2;
            }
            int i = iArr[binarySearch + 1];
            Stack stack = (Stack) this.target;
            // If the top piece is shorter than the next threshold up, it is merged instead of
            // pushed under a larger piece.
            if (!stack.isEmpty() && ((ByteSequence) stack.peek()).size() < i) {
                int i2 = iArr[binarySearch];
                ByteSequence merged = (ByteSequence) stack.pop();
                // Older pieces below the bucket's own threshold join on the left, so earlier bytes
                // stay first.
                while (!stack.isEmpty() && ((ByteSequence) stack.peek()).size() < i2) {
                    merged = new RopeSequence((ByteSequence) stack.pop(), merged);
                }
                RopeSequence rope = new RopeSequence(merged, piece);
                // The combined rope keeps absorbing stack entries shorter than the threshold above
                // its own bucket, stopping at the first one that is long enough.
                while (!stack.isEmpty()) {
                    int[] iArr2 = RopeSequence.MIN_LENGTHS;
                    int binarySearch2 = Arrays.binarySearch(iArr2, rope.totalSize);
                    if (binarySearch2 < 0) {
                        binarySearch2 = (-binarySearch2) - 2;
                    }
                    if (((ByteSequence) stack.peek()).size() >= iArr2[binarySearch2 + 1]) {
                        break;
                    }
                    rope = new RopeSequence((ByteSequence) stack.pop(), rope);
                }
                stack.push(rope);
                return;
            }
            stack.push(piece);
        } else if (piece instanceof RopeSequence) {
            RopeSequence rope2 = (RopeSequence) piece;
            push(rope2.left);
            push(rope2.right);
        } else {
            // Any piece that is neither flat nor a RopeSequence reaches Checks2.fail.
            String valueOf = String.valueOf(piece.getClass());
            Checks2.fail(ImageLoader.concat(new StringBuilder(valueOf.length() + 49), "Has a new type of ByteString been created? Found ", valueOf));
        }
    }

    /**
     * Reads from the kind-17 type list.
     */
    public TypeProto getItem(int i) {
        return (TypeProto) ((List) this.target).get(i);
    }

    /**
     * Writes the object as JSON into a StringWriter using the encoders from the config in target.
     * The context is closed before the writer is flushed. An IOException is swallowed, so the
     * result can be partial.
     */
    public String serialize(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            JsonEncoderConfig config = (JsonEncoderConfig) this.target;
            JsonEncoderContext context = new JsonEncoderContext(stringWriter, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNulls);
            context.add(obj);
            context.close();
            context.writer.flush();
        } catch (IOException unused) {
        }
        return stringWriter.toString();
    }

    @Override
    public void setProgress(int i) {
        ((ProgressListener) this.target).setProgress(i);
    }

    @Override
    public void finish() {
        ((ProgressListener) this.target).finish();
    }

    /**
     * Runs the task on the kind-16 pool.
     */
    public void execute2(QueuedTask task) {
        ((ThreadPoolExecutor) this.target).execute(task);
    }

    public void stopScroll() {
        ((NestedScrollView) this.target).A0.abortAnimation();
    }

    /**
     * Asks the pager in the target's builder to move, with animation, to the item before the
     * long-clicked pager's current one. The move happens only when viewPager22.O0 is true. The
     * click is always consumed, because every path returns true.
     */
    @Override
    public boolean onViewLongClick(View view) {
        ViewPager2 viewPager2 = (ViewPager2) view;
        TemplateBuilder templateBuilder = (TemplateBuilder) this.target;
        int currentItem = viewPager2.getCurrentItem() - 1;
        ViewPager2 viewPager22 = (ViewPager2) templateBuilder.pager;
        if (viewPager22.O0) {
            viewPager22.c(currentItem, true);
        }
        return true;
    }

    /**
     * Checks whether the session has timed out as of now and, if so, marks a new session as
     * pending. A session starts immediately only if the process importance is 100, the Android
     * foreground level.
     */
    public void checkAppForeground() {
        SessionTracker tracker = (SessionTracker) this.target;
        tracker.assertOnWorker();
        PlayerConfig playerConfig = (PlayerConfig) tracker.service;
        SessionPrefs prefs = playerConfig.prefs;
        PlayerConfig.verifyPrefs(prefs);
        TimeSource timeSource = playerConfig.clock;
        timeSource.getClass();
        if (!prefs.isSessionTimedOut(System.currentTimeMillis())) {
            return;
        }
        SessionPrefs currentPrefs = playerConfig.prefs;
        PlayerConfig.verifyPrefs(currentPrefs);
        currentPrefs.sessionPending.set(true);
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(runningAppProcessInfo);
        if (runningAppProcessInfo.importance != 100) {
            return;
        }
        DiagnosticLog logger = playerConfig.logger;
        PlayerConfig.verifyComponent(logger);
        logger.verbose.log("Detected application was in foreground");
        timeSource.getClass();
        startSession(System.currentTimeMillis());
    }

    /**
     * At time j, a timeout marks a session as pending and notifies the tracker. The timeout check
     * runs before lastActivityTime is set to j, and that update happens whether or not a timeout
     * occurred. A pending session, from this call or an earlier one, then starts at j.
     */
    public void checkSessionTimeout(long j) {
        SessionTracker tracker = (SessionTracker) this.target;
        tracker.assertOnWorker();
        tracker.assertInitialized();
        PlayerConfig playerConfig = (PlayerConfig) tracker.service;
        SessionPrefs prefs = playerConfig.prefs;
        PlayerConfig.verifyPrefs(prefs);
        if (prefs.isSessionTimedOut(j)) {
            PlayerConfig.verifyPrefs(prefs);
            prefs.sessionPending.set(true);
            playerConfig.getTracker().onSessionTimeout();
        }
        PlayerConfig.verifyPrefs(prefs);
        prefs.lastActivityTime.set(j);
        if (prefs.sessionPending.get()) {
            startSession(j);
        }
    }

    /**
     * An empty bundle stores nothing. Otherwise the bundle is turned into a relative URI whose
     * path is str, or "auto" when str is empty, with one query parameter per key: path "home" and
     * tab=2 give "home?tab=2". The URI and the current time are stored for hasSessionData and
     * isSessionExpired.
     */
    public void recordScreenView(Bundle bundle, String str) {
        String build;
        PlayerConfig playerConfig = (PlayerConfig) this.target;
        WorkerScheduler scheduler = playerConfig.scheduler;
        SessionPrefs prefs = playerConfig.prefs;
        PlayerConfig.verifyComponent(scheduler);
        scheduler.assertOnWorker();
        if (playerConfig.isActive()) {
            return;
        }
        if (bundle.isEmpty()) {
            build = null;
        } else {
            if (true == str.isEmpty()) {
                str = "auto";
            }
            Uri.Builder builder = new Uri.Builder();
            builder.path(str);
            for (String str2 : bundle.keySet()) {
                builder.appendQueryParameter(str2, bundle.getString(str2));
            }
            build = builder.build().toString();
        }
        if (TextUtils.isEmpty(build)) {
            return;
        }
        PlayerConfig.verifyPrefs(prefs);
        prefs.screenViewUri.set(build);
        LongPreference screenViewTime = prefs.screenViewTime;
        playerConfig.clock.getClass();
        screenViewTime.set(System.currentTimeMillis());
    }

    /**
     * Does nothing unless the player config is active. The session id is j in whole seconds, so j
     * = 12345 ms gives 12. The id is stored and the pending flag is cleared, so
     * checkSessionTimeout does not start the session again. An "_s" event carrying "_sid" is
     * logged, and when a first referrer is stored, an "_ssr" event carries it as "_ffr".
     */
    public void startSession(long j) {
        SessionTracker tracker = (SessionTracker) this.target;
        tracker.assertOnWorker();
        PlayerConfig playerConfig = (PlayerConfig) tracker.service;
        if (!playerConfig.isActive()) {
            return;
        }
        SessionPrefs prefs = playerConfig.prefs;
        PlayerConfig.verifyPrefs(prefs);
        prefs.lastActivityTime.set(j);
        playerConfig.clock.getClass();
        // This elapsed time is used only in the log line.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        DiagnosticLog logger = playerConfig.logger;
        PlayerConfig.verifyComponent(logger);
        logger.verbose.log("Session started, time", Long.valueOf(elapsedRealtime));
        long j2 = j / 1000;
        Long valueOf = Long.valueOf(j2);
        EventRecorder recorder = playerConfig.eventRecorder;
        PlayerConfig.verifyEventRecorder(recorder);
        recorder.setUserProperty(j, valueOf, "auto", "_sid");
        PlayerConfig.verifyPrefs(prefs);
        prefs.sessionId.set(j2);
        prefs.sessionPending.set(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", j2);
        PlayerConfig.verifyEventRecorder(recorder);
        recorder.logEvent(j, bundle, "auto", "_s");
        String referrer = prefs.firstReferrer.get();
        if (TextUtils.isEmpty(referrer)) {
            return;
        }
        Bundle bundle2 = new Bundle();
        bundle2.putString("_ffr", referrer);
        PlayerConfig.verifyEventRecorder(recorder);
        recorder.logEvent(j, bundle2, "auto", "_ssr");
    }

    /**
     * Returns false when no screen view was recorded. Otherwise it is true only when strictly more
     * than the configured interval has passed since then. With an interval of 1000, a recording at
     * 5000 and a current time of 6500, the gap of 1500 gives true; a gap of exactly 1000 would
     * give false.
     */
    public boolean isSessionExpired() {
        if (!hasSessionData()) {
            return false;
        }
        PlayerConfig playerConfig = (PlayerConfig) this.target;
        playerConfig.clock.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        SessionPrefs prefs = playerConfig.prefs;
        PlayerConfig.verifyPrefs(prefs);
        return currentTimeMillis - prefs.screenViewTime.get() > playerConfig.config.getLong(null, ConfigFlags.SCREEN_VIEW_INTERVAL);
    }
}
