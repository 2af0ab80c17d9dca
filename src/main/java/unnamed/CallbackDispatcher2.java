/*
 * Routes many unrelated callbacks through one final class that holds two captured objects and an
 * integer kind. Each interface method casts primary and secondary to the types it expects, and in
 * methods that switch, kind picks the branch. The work covers several areas: scanning barcodes in
 * camera frames, building track-info lists measured against a viewport, loading queued events with
 * their metadata from SQLite, recording config-fetch outcomes and driving a config stream
 * connection, and UI reactions such as store distances and product color or size selection.
 * Nothing is shared between calls except the captured objects. A dispatcher must therefore be
 * built with objects matching the method that will be invoked, or the casts throw
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.location.Location;
import android.media.Image;
import android.os.SystemClock;
import android.os.Trace;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.messaging.EnhancedIntentService;
import com.cyvabex.app.Main.ui.perfil.store.StoresFragment;
import com.cyvabex.app.Main.ui.search.BarCodeScannerActivity;
import com.cyvabex.app.Products.ProductDetailActivity;
import com.cyvabex.th.Services.API.Models.Products.Product;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * One implementation object per callback site: which interface method gets called decides how
 * primary and secondary are interpreted, and kind only matters in methods that switch on it.
 */
public final class CallbackDispatcher2 implements AsyncTransform, SuccessHandler, DependencyFactory, FileFetcher.Callback, DatabaseFunction, CameraEventObserver, IterationFinishedListener, ComponentCreator, TrackInfoFactory, VariantSelectionListener, FrameAnalyzer, TaskChainStep, ResultContinuation, CompletionListener, ListenerEvent, ChainedCallback, ChainableResult.Listener, Lazy.Callback, PrimitiveFactory.Mapper, ItemClickListener, ResolutionListener, CompleterResolver {
    /**
     * First captured object; cast to a different type in each method, so its meaning depends
     * entirely on the callback being served.
     */
    public final Object primary;
    /**
     * Second captured object, cast per method like primary; in several methods it is the listener
     * or target that receives the result.
     */
    public final Object secondary;
    /**
     * Branch selector read by the switching methods: 14 in createSurfaces, 5 in resolve, 7, 8 and
     * 9 in fetchConfig, 21 in onResult, 12 in onTaskComplete and 20 in onVariantSelected; any
     * other value takes each method's default branch.
     */
    public final int kind;

    /**
     * The argument is ignored; the operation is closed and the handle released before the
     * operation's result is read and returned.
     */
    @Override
    public ListenableResult apply(Object object) {
        CloseableOperation operation = (CloseableOperation) primary;
        Releasable releasable = (ReleasableHandle) secondary;
        operation.close();
        releasable.release();
        return operation.result();
    }

    /**
     * Builds one track-info entry per format of the group, in format order, and returns them as an
     * array-backed list of exactly count entries; kind 14 builds video entries flagged for
     * viewport fit, other kinds build language entries.
     */
    @Override
    public ReadOnlyList createSurfaces(int cameraId, TrackGroupInfo cameraVariant, int[] resolutions) {
        int kind = this.kind;
        Object extra = secondary;
        TrackSelectorParams params = (TrackSelectorParams) primary;
        switch (kind) {
            case 14: {
                // Secondary holds a per-renderer int array, indexed here by the renderer index
                // passed as cameraId.
                int mixedSupport = ((int[]) extra)[cameraId];
                int maxWidth = params.viewportWidth;
                int maxHeight = params.viewportHeight;
                boolean orientationMayChange = params.viewportOrientationMayChange;
                // Smallest pixel count that still covers the viewport
                int maxPixels;
                // A limit exists only when both viewport sides are bounded; with either side at
                // Integer.MAX_VALUE every format is treated as within the viewport.
                if (maxWidth != Integer.MAX_VALUE && maxHeight != Integer.MAX_VALUE) {
                    maxPixels = Integer.MAX_VALUE;
                    for (int index = 0; index < cameraVariant.length; index++) {
                        TrackFormat format = cameraVariant.formats[index];
                        int width = format.width;
                        int height = format.height;
                        if (width > 0 && height > 0) {
                            int viewportHeight;
                            int viewportWidth;
                            // Swaps the viewport sides when orientation may change and the
                            // format's landscape/portrait shape differs, e.g. viewport 1920x1080
                            // against a 720x1280 format becomes width 1080, height 1920.
                            if (orientationMayChange && (width > height) != (maxWidth > maxHeight)) {
                                viewportHeight = maxWidth;
                                viewportWidth = maxHeight;
                            } else {
                                viewportWidth = maxWidth;
                                viewportHeight = maxHeight;
                            }
                            // Compares aspect ratios by cross-multiplying instead of dividing;
                            // e.g. format 1280x720 and viewport 1920x1080 give 1382400 each, so
                            // the fitted size is (1920, ceil(1382400/1280)) = (1920, 1080).
                            int scaledWidth = width * viewportHeight;
                            int scaledHeight = height * viewportWidth;
                            Point size;
                            if (scaledWidth >= scaledHeight) {
                                size = new Point(viewportWidth, MathUtil.ceilDivide(scaledHeight, width));
                            } else {
                                size = new Point(MathUtil.ceilDivide(scaledWidth, height), viewportHeight);
                            }
                            int formatWidth = format.width;
                            int pixels = formatWidth * height;
                            // A format qualifies when both sides reach 98% of the fitted size,
                            // truncated to int; for 1920x1080 that is 1881x1058, so 1280x720 fails
                            // and 1920x1080 qualifies with 2073600 pixels, and the smallest
                            // qualifying count is kept.
                            if (formatWidth >= (int) (size.x * 0.98F) && height >= (int) (size.y * 0.98F) && pixels < maxPixels) {
                                maxPixels = pixels;
                            }
                        }
                    }
                } else {
                    // No bounded viewport means no pixel limit, which the loop below reads as
                    // every format fitting.
                    maxPixels = Integer.MAX_VALUE;
                }
                // Starts the backing array at four slots; CapacityUtil.expandedCapacity grows it
                // when the next entry would not fit.
                ArgumentChecks.checkNonNegative(4, "initialCapacity");
                Object[] items = new Object[4];
                int index = 0;
                int count = 0;
                while (index < cameraVariant.length) {
                    TrackFormat format = cameraVariant.formats[index];
                    int width = format.width;
                    int height;
                    int pixels;
                    // A format with an unknown side (-1) gets pixel count -1, which counts as
                    // within the viewport only when there is no limit.
                    if (width != -1 && (height = format.height) != -1) {
                        pixels = width * height;
                    } else {
                        pixels = -1;
                    }
                    // With maxPixels 2073600, a 3840x2160 format (8294400 pixels) is outside the
                    // viewport and 1280x720 is inside; if no format qualified above, maxPixels
                    // stays Integer.MAX_VALUE and all are inside.
                    boolean withinViewport = maxPixels == Integer.MAX_VALUE || pixels != -1 && pixels <= maxPixels;
                    VideoTrackInfo info = new VideoTrackInfo(cameraId, cameraVariant, index, params, resolutions[index], mixedSupport, withinViewport);
                    int needed = count + 1;
                    if (items.length < needed) {
                        items = Arrays.copyOf(items, CapacityUtil.expandedCapacity(items.length, needed));
                    } else if (0 != 0) {
                        items = (Object[]) items.clone();
                    }
                    int next = count + 1;
                    items[count] = info;
                    index++;
                    count = next;
                }
                // The array may be longer than count; the list is built from only the first count
                // slots.
                return ArrayBackedList.ofArray(count, items);
            }
            default: {
                // In this branch secondary is a language string passed unchanged to every entry.
                String language = (String) extra;
                ArgumentChecks.checkNonNegative(4, "initialCapacity");
                Object[] items = new Object[4];
                int index = 0;
                int count = 0;
                while (index < cameraVariant.length) {
                    LanguageTrackInfo info = new LanguageTrackInfo(cameraId, cameraVariant, index, params, resolutions[index], language);
                    int needed = count + 1;
                    if (items.length < needed) {
                        items = Arrays.copyOf(items, CapacityUtil.expandedCapacity(items.length, needed));
                    } else if (0 != 0) {
                        items = (Object[]) items.clone();
                    }
                    int next = count + 1;
                    items[count] = info;
                    index++;
                    count = next;
                }
                return ArrayBackedList.ofArray(count, items);
            }
        }
    }

    /**
     * Stores the three values without checking them; type mismatches only surface as cast failures
     * when a callback runs.
     */
    public CallbackDispatcher2(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Receives a location result; a null location returns without touching the lists or the
     * fragment's stored coordinates.
     */
    @Override
    public void updateStoreDistances(Object locationObj) {
        StoresFragment frag = ((StoresFragment) primary);
        FragmentActivity activity = (FragmentActivity) secondary;
        Location location = (Location) locationObj;
        if (location == null) return;

        // Rebuilt on every location update, so stores dropped by the distance filter disappear
        // from the previous adapter's list.
        ArrayList<StoreLocation> newStoreList = new ArrayList<>();
        if (frag.storeList != null) {
            for (StoreLocation store : (ArrayList<StoreLocation>) frag.storeList) {
                // The user's coordinates are written to the fragment inside the loop, so they are
                // updated only when the store list is non-null and has at least one entry.
                frag.userLatitude = location.getLatitude();
                frag.userLongitude = location.getLongitude();

                // Stores without a latitude get no distance and are left out of the new list.
                if (store.getLatitude() != null) {
                    // Replaces decimal commas before parsing, so "40,4168" parses as 40.4168; the
                    // distance passes through floatValue, so it keeps only float precision.
                    double distance = frag.distanceKm(frag.userLatitude, frag.userLongitude, Double.parseDouble(store.getLatitude().replace(",", ".")), Double.parseDouble(store.getLongitude().replace(",", "."))).floatValue();
                    store.setDistance(frag.distanceFormat.format(distance) + " km");
                    // While searching every store with coordinates is kept; otherwise only stores
                    // at 25 km or less, inclusive.
                    if (frag.isSearching || distance <= 25) {
                        newStoreList.add(store);
                    }
                }
            }
        }
        // Sorted with comparator variant 21 before the adapter is built, so the adapter receives
        // the list already in display order.
        Collections.sort(newStoreList, new SortComparators(21));
        MultiItemAdapter adapterFavorite = new MultiItemAdapter(activity, newStoreList, new StoreListActions(frag, 3), 3);
        // The same adapter type is installed in one of two recyclers depending on whether a search
        // is active; the other recycler is left untouched.
        if (frag.isSearching) {
            frag.searchRecycler.setLayoutManager(new LinearLayoutManager(activity));
            frag.searchRecycler.setAdapter(adapterFavorite);
        } else {
            frag.nearRecycler.setLayoutManager(new LinearLayoutManager(activity));
            frag.nearRecycler.setAdapter(adapterFavorite);
        }
    }

    /**
     * Kind 5 resolves a registered component inside a named trace section; other kinds build a
     * library version record whose version is read from the container's Context.
     */
    @Override
    public Object resolve(DependencyContainer container) {
        int kind = this.kind;
        Object extra = this.secondary;
        String name = (String) this.primary;
        switch (kind) {
            case 5: {
                ComponentRegistration registration = (ComponentRegistration) extra;
                try {
                    // The finally block ends the section even when the factory throws, keeping
                    // begin and end calls balanced on this thread as Trace requires.
                    Trace.beginSection(name);
                    return registration.factory.resolve(container);
                } finally {
                    Trace.endSection();
                }
            }
            default: {
                // Secondary here is a version extractor applied to the Context fetched from the
                // container by class key.
                String version = ((VersionExtractor) extra).extract((Context) container.get(Context.class));
                return new LibraryVersionInfo(name, version);
            }
        }
    }

    /**
     * Publishes the completer through the shared AtomicReference so whoever holds that reference
     * can complete the recreated surface later; the returned string only labels the request by its
     * hash code.
     */
    @Override
    public Object onSurfaceRecreated(FutureCompleter surfaceRequest) {
        CameraSurfaceRequest request = (CameraSurfaceRequest) primary;
        ((AtomicReference) secondary).set(surfaceRequest);
        return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")";
    }

    /**
     * Records where the file came from and the file itself on the task before running its
     * completion hook, so the hook sees both values; without a hook nothing else happens.
     */
    @Override
    public void accept2(File file) {
        DownloadTask task = (DownloadTask) primary;
        task.source = (DownloadSource) secondary;
        task.file = file;
        Runnable onComplete = task.onComplete;
        if (onComplete != null) {
            onComplete.run();
        }
    }

    /**
     * Loads a batch of persisted events for the context and attaches their stored metadata,
     * returning the same list with updated entries replaced in place.
     */
    @Override
    public Object applyDatabase(Object object) {
        EventStore store = (EventStore) primary;
        EventContext context = (EventContext) secondary;
        SQLiteDatabase database = (SQLiteDatabase) object;
        StoreConfig config = store.config;
        // The requested priority fills the batch first, up to config.loadBatchSize events.
        ArrayList events = store.loadEvents(database, context, config.loadBatchSize);
        // Other priorities top the batch up in EventPriority declaration order; e.g. with a batch
        // size of 100 and 70 events loaded, the next priority may add up to 30, and the loop stops
        // once nothing remains.
        for (EventPriority priority : EventPriority.values()) {
            if (priority != context.priority) {
                int remaining = config.loadBatchSize - events.size();
                if (remaining <= 0) {
                    break;
                }
                events.addAll(store.loadEvents(database, context.withPriority(priority), remaining));
            }
        }
        HashMap metadata = new HashMap<>();
        // Builds a selection such as "event_id IN (4,7,9)" from the numeric ids, with commas
        // between ids and none after the last.
        StringBuilder builder = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            builder.append(((PersistedEvent) events.get(i)).id);
            if (i < events.size() - 1) {
                builder.append(',');
            }
        }
        StringBuilder selection = builder.append(')');
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(),
                null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                // Map keys are boxed Long values here and in the lookup below, where event.id is
                // read into a long, so the equality checks match.
                long eventId = cursor.getLong(0);
                Set entries = (Set) metadata.get(eventId);
                if (entries == null) {
                    entries = new HashSet<>();
                    metadata.put(eventId, entries);
                }
                entries.add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            // The cursor is closed in finally so a failure while reading rows does not leave it
            // open.
            cursor.close();
        }
        // A ListIterator is used so each event can be swapped for its rebuilt copy without
        // changing list positions.
        ListIterator iterator = events.listIterator();
        while (iterator.hasNext()) {
            PersistedEvent event = (PersistedEvent) iterator.next();
            long eventId = event.id;
            // Events with no metadata rows keep their original object.
            if (!metadata.containsKey(eventId)) {
                continue;
            }
            EventDataBuilder dataBuilder = event.data.toBuilder();
            for (MetadataEntry entry : (Set<MetadataEntry>) metadata.get(eventId)) {
                dataBuilder.addMetadata(entry.name, entry.value);
            }
            EventContext eventContext = event.context;
            EventData data = dataBuilder.build();
            // The replacement keeps the id and context and only changes the data, which now
            // carries the metadata pairs.
            iterator.set(new PersistedEvent(eventId, eventContext, data));
        }
        return events;
    }

    /**
     * YUV output is chosen only when the camera reports YUV support and the event asks for it;
     * otherwise the default format is used.
     */
    @Override
    public void applyImageFormat(CameraEvent cameraEvent) {
        CameraPipeline pipeline = (CameraPipeline) primary;
        OutputFormat format;
        if (((CameraSurfaceRequest) secondary).cameraInfo.isYuvSupported() && cameraEvent.yuvRequested) {
            format = OutputFormat.YUV;
        } else {
            format = OutputFormat.DEFAULT;
        }
        SurfaceProcessor processor = pipeline.processor;
        // State and output are checked before anything changes, so a processor that is not ready
        // fails here instead of being reconfigured.
        StateChecks.verify(processor.state, true);
        StateChecks.verifyNotNull(processor.output);
        // Reconfigures only on an actual format change, so repeated events with the same format do
        // nothing.
        if (processor.outputFormat != format) {
            processor.outputFormat = format;
            processor.reconfigure(processor.currentRequest);
        }
    }

    /**
     * Delivers one batched event callback to the listener, pairing the flag set with the
     * analytics' recorded event times.
     */
    @Override
    public void bindListener(Object receiver, SparseBooleanArrayWrapper flags) {
        PlaybackAnalytics analytics = (PlaybackAnalytics) primary;
        PlayerState player = (PlayerState) secondary;
        ((PlaybackListener) receiver).onEvents(player, new PlaybackEvents(flags, analytics.eventTimes));
    }

    /**
     * The argument is a position in the color list; exactly that item is marked selected and every
     * other item is cleared.
     */
    @Override
    public void onColorSelected(Integer integer) {
        ProductDetailActivity adduct = (ProductDetailActivity) primary;
        ArrayList<ColorSelectorAdapter.ColorItem> tempColorsAdapter = (ArrayList<ColorSelectorAdapter.ColorItem>) this.secondary;
        ColorSelectorAdapter.ColorItem color = tempColorsAdapter.get(integer);

        for (int i = 0; i < tempColorsAdapter.size(); i++) {
            tempColorsAdapter.get(i).selected = i == integer ? true : false;
        }
        // Searches every option whose attribute is named COLOR (any case) for the first value
        // whose name equals the chosen color's name ignoring case; the break leaves only the inner
        // loop, so a later COLOR option with a match overrides an earlier one.
        for (ProductOption mappedOption : (List<ProductOption>) adduct.productDetail.getOptions()) {
            if (mappedOption.getAttribute().getName().equalsIgnoreCase("COLOR")) {
                for (ColorOption c : (List<ColorOption>) mappedOption.getValues()) {
                    if (c.getName().equalsIgnoreCase(color.getName())) {
                        adduct.selectedColorOption = c;
                        break;
                    }
                }
            }
        }
        // If nothing matched, selectedColorOption keeps its previous value, and the images,
        // adapter and availability refresh against that value.
        adduct.loadImages(adduct.selectedColorOption.getName(), adduct.gallery);
        adduct.colorAdapter.notifyDataSetChanged();
        adduct.updateAvailability(true);
    }

    /**
     * Builds a primitive from the entry's key, typed by the factory's output type; the builder's
     * GeneralSecurityException passes straight to the caller.
     */
    public Object decryptWithKey(KeyedPrimitiveSet.Entry entry) throws GeneralSecurityException {
        PrimitiveBuilder builder = (PrimitiveBuilder) primary;
        PrimitiveFactory factory = (PrimitiveFactory) secondary;
        return builder.build(entry.getKey(), factory.getOutputType());
    }

    /**
     * Every branch runs inside one try so any throwable, checked or not, is rethrown unchanged
     * through rethrow despite this signature.
     */
    @Override
    public Object fetchConfig(Task2 task2) {
        try {
            int kind = this.kind;
            switch (kind) {
                // Kind 7 records the outcome of a fetch task in preferences under the metadata
                // lock and returns the same task, so the chain continues with the original result.
                case 7: {
                    ConfigFetcher fetcher = (ConfigFetcher) primary;
                    Date date = (Date) secondary;
                    // Success writes status -1 together with the time captured in secondary.
                    if (task2.isSuccessful()) {
                        FetchMetadata metadata = (FetchMetadata) fetcher.metadata;
                        synchronized (metadata.lock) {
                            metadata.preferences.edit().putInt("last_fetch_status", -1)
                                    .putLong("last_fetch_time_in_millis", date.getTime()).apply();
                        }
                    } else {
                        // A failed task with a null exception writes nothing; a throttle failure
                        // writes status 2 and any other failure writes 1.
                        Exception e = task2.getException();
                        if (e != null) {
                            boolean throttled = e instanceof ThrottleException;
                            FetchMetadata metadata = (FetchMetadata) fetcher.metadata;
                            Object lock = metadata.lock;
                            if (throttled) {
                                synchronized (lock) {
                                    metadata.preferences.edit().putInt("last_fetch_status", 2).apply();
                                }
                            } else {
                                synchronized (lock) {
                                    metadata.preferences.edit().putInt("last_fetch_status", 1).apply();
                                }
                            }
                        }
                    }
                    return task2;
                }
                case 8:
                    // Kind 8 delegates to the fetcher with a zero long argument and the captured
                    // map.
                    return ((ConfigFetcher) primary).fetch(task2, 0L, (HashMap) secondary);
                // Kind 9 handles the finished connection task for the config stream; the reading
                // is done for its side effects, and the branch returns a completed task with a
                // null result.
                case 9: {
                    ConfigStreamConnection stream = (ConfigStreamConnection) primary;
                    BackgroundTask connectionTask = (BackgroundTask) secondary;
                    InputStream inputStream = null;
                    InputStream errorStream = null;
                    Integer responseCode = null;
                    try {
                        // A failed connection task is turned into an IOException so it takes the
                        // same catch and finally path as a read failure.
                        if (!connectionTask.isSuccessful()) {
                            throw new IOException(connectionTask.getException());
                        }
                        inputStream = (stream.connection = (HttpURLConnection) connectionTask.getResult()).getInputStream();
                        errorStream = stream.connection.getErrorStream();
                        responseCode = stream.connection.getResponseCode();
                        // Only status 200 marks the stream state 8, resets the backoff and reads
                        // the response body through the reader.
                        if (responseCode == 200) {
                            synchronized (stream) {
                                stream.state = 8;
                            }
                            stream.backoff.update(0, FetchMetadata.RESET_TIME);
                            DataHolder reader = stream.openReader(stream.connection);
                            URLConnection connection = (HttpURLConnection) reader.target;
                            if (connection != null) {
                                InputStream body = null;
                                try {
                                    body = connection.getInputStream();
                                    reader.readStream(body);
                                } catch (IOException ignored) {
                                } finally {
                                    if (body != null) {
                                        try {
                                            body.close();
                                        } catch (IOException ignored) {
                                        }
                                    }
                                }
                            }
                        }
                    } catch (IOException e) {
                        // On an I/O failure the state is set to 8 only if the stream was already
                        // closed.
                        if (stream.isClosed) {
                            synchronized (stream) {
                                stream.state = 8;
                            }
                        }
                    } finally {
                        stream.closeStreams(inputStream, errorStream);
                        synchronized (stream) {
                            stream.isConnecting = false;
                        }
                        // A retry is wanted when the stream is still open and either no status was
                        // received or the status counts as retryable.
                        boolean retryable = !stream.isClosed && (responseCode == null || ConfigStreamConnection.isRetryableStatus(responseCode));
                        if (retryable) {
                            stream.recordFailedAttempt(new Date(System.currentTimeMillis()));
                        }
                        // Non-retryable statuses other than 200 are reported as server errors;
                        // every other case, including a 200 response and a closed stream with no
                        // status, reaches retryAfterBackoff.
                        if (!retryable && responseCode != null && responseCode.intValue() != 200) {
                            String defaultMessage = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                                    responseCode);
                            // For 403 the message is read from a fresh call to the connection's
                            // error stream instead of using the generic text.
                            String message = responseCode.intValue() == 403 ? ConfigStreamConnection.readErrorMessage(stream.connection.getErrorStream()) : defaultMessage;
                            stream.propagateError(new ServerErrorException(responseCode.intValue(), message, 0));
                        } else {
                            stream.retryAfterBackoff();
                        }
                    }
                    // The connection is cleared after the finally block, so it is not cleared when
                    // the finally block throws.
                    stream.connection = null;
                    return TaskFactory.completed(null);
                }
                default: {
                    // The default kind removes the key from the holder's map under the holder's
                    // lock and returns the task unchanged.
                    ValueHolder holder = (ValueHolder) primary;
                    String key = (String) secondary;
                    synchronized (holder) {
                        ((KeyedMap) holder.value).remove(key);
                    }
                    return task2;
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw here only lets the compiler see that this
            // path ends.
            throw rethrow(thrown);
        }
    }

    /**
     * Starts an install report at most once per process when settings allow it, with every step
     * guarded so that a failure is handed to ErrorGuard instead of escaping.
     */
    public void reportInit() {
        SdkSettings settings = (SdkSettings) this.primary;
        String appId = (String) this.secondary;
        // Work for InstallReporter is skipped entirely when its class is on the blocked set.
        Set blocked = ErrorGuard.blockedObjects;
        if (!blocked.contains(InstallReporter.class)) {
            try {
                // Enabled requires non-null settings with isEnabled set.
                int enabled = settings != null && settings.isEnabled ? 1 : 0;
                boolean eligible;
                // Eligibility comes from the feature flags after loading them; a blocked checker
                // or any throwable there counts as not eligible.
                if (!blocked.contains(FeatureChecker.class)) {
                    try {
                        FeatureChecker.INSTANCE.ensureLoaded();
                        eligible = FeatureChecker.flags.isSet();
                    } catch (Throwable e) {
                        ErrorGuard.handleThrowable(e, FeatureChecker.class);
                        eligible = false;
                    }
                } else {
                    eligible = false;
                }
                if (enabled != 0 && eligible) {
                    InstallReporter reporter = InstallReporter.INSTANCE;
                    if (!ErrorGuard.blockedObjects.contains(reporter)) {
                        try {
                            // The static flag is set before the task is submitted, so it stays
                            // true even if execute throws.
                            if (!InstallReporter.started) {
                                InstallReporter.started = true;
                                SdkExecutors.getExecutor().execute(new InstallReportTask(appId, 0));
                            }
                        } catch (Throwable e) {
                            ErrorGuard.handleThrowable(e, reporter);
                        }
                    }
                }
            } catch (Throwable e) {
                ErrorGuard.handleThrowable(e, InstallReporter.class);
            }
        }
    }

    /**
     * The argument is ignored; the captured mapped result in primary is passed to the listener in
     * secondary, cast as a mapped result for kind 21 and a flat-mapped result otherwise.
     */
    @Override
    public void onResult(ChainableResult listener) {
        switch (this.kind) {
            case 21: {
                MappedResult mapped = (MappedResult) this.primary;
                ((ChainableResult.Listener) this.secondary).onResult(mapped);
                return;
            }
            default: {
                FlatMappedResult flatMapped = (FlatMappedResult) this.primary;
                ((ChainableResult.Listener) this.secondary).onResult(flatMapped);
                return;
            }
        }
    }

    /**
     * The completed task itself is ignored; kind 12 asks the provider for a location update, and
     * other kinds hand the captured intent to the service.
     */
    @Override
    public void onTaskComplete(Task2 task2) {
        switch (this.kind) {
            case 12: {
                LocationMonitor monitor = (LocationMonitor) this.primary;
                ErrorHandler2 handler = (ErrorHandler2) this.secondary;
                BackgroundTask update = monitor.provider.requestUpdate();
                // The provider may return null, in which case no listeners are attached and the
                // handler hears nothing.
                if (update != null) {
                    ResultForwarder forwarder = new ResultForwarder(0, monitor, handler);
                    DeliveryHolder deliveryHolder = new DeliveryHolder(18, forwarder);
                    // Success is forwarded on the main executor to the monitor and handler; errors
                    // go to the handler through a separate forwarder.
                    update.addSuccessListener(MainExecutors.MAIN, deliveryHolder);
                }
                if (update != null) {
                    update.addErrorListener(new ErrorForwarder(handler, 1));
                }
                return;
            }
            default: {
                EnhancedIntentService service = (EnhancedIntentService) this.primary;
                Intent intent = (Intent) this.secondary;
                service.a(intent);
                return;
            }
        }
    }

    /**
     * Delivers the same value to both callbacks, first then second; an exception from the first
     * stops the second from running.
     */
    @Override
    public void dispatchResult(ValueProvider3 valueProvider3) {
        Lazy.Callback first = (Lazy.Callback) this.primary;
        Lazy.Callback second = (Lazy.Callback) this.secondary;
        first.dispatchResult(valueProvider3);
        second.dispatchResult(valueProvider3);
    }

    /**
     * The argument is ignored; a completed task for the result is cached on the store under its
     * lock so later readers get it directly, and a second completed task with the same result is
     * returned.
     */
    @Override
    public BackgroundTask continueWith(Object object) {
        IdStore store = (IdStore) this.primary;
        IdResult result = (IdResult) this.secondary;
        synchronized (store) {
            store.cachedTask = TaskFactory.completed(result);
        }
        return TaskFactory.completed(result);
    }

    /**
     * Delivers one load event to the listener, using the captured event time and load details.
     */
    @Override
    public void invoke(Object object) {
        PlaybackEventTime eventTime = (PlaybackEventTime) this.primary;
        LoadDetails loadDetails = (LoadDetails) this.secondary;
        ((PlaybackListener) object).onLoadEvent(eventTime, loadDetails);
    }

    /**
     * While the activity is busy the frame is closed and dropped; otherwise the frame is converted
     * into a scanner input, a detection task is started, and results reach the activity on the
     * main thread.
     */
    @Override
    public void analyzeImage(CameraFrame imageProxy) {
        BarCodeScannerActivity tempActivity = (BarCodeScannerActivity) primary;
        ScanProcessor barcoder = (ScanProcessor) secondary;

        if (tempActivity.isBusy) {
            imageProxy.close();
        } else {

            Image image = imageProxy.source.getImage();

            if (image != null) {
                int rotation = imageProxy.info.getRotationDegrees();
                long startTime = SystemClock.elapsedRealtime();
                ScanInputImage inputImage;
                int bytesUsed;
                ScanInputImage.checkRotation(rotation);
                // Accepts only formats 256 and 35, which the check message names as JPEG and
                // YUV_420_888; any other format fails the check.
                boolean supported = image.getFormat() == 256 || image.getFormat() == 35;
                ConditionChecks.require("Only JPEG and YUV_420_888 are supported now", supported);
                Image.Plane[] planes = image.getPlanes();
                if (image.getFormat() == 256) {
                    // For JPEG the reported byte size is the single buffer's limit.
                    bytesUsed = image.getPlanes()[0].getBuffer().limit();
                    boolean isJpeg = true;
                    if (image.getFormat() != 256) {
                        isJpeg = false;
                    }
                    ConditionChecks.require("Only JPEG is supported now", isJpeg);
                    Image.Plane[] planes2 = image.getPlanes();
                    if (planes2 != null && planes2.length == 1) {
                        ByteBuffer buffer = planes2[0].getBuffer();
                        // Rewinds so the whole buffer is copied whatever position earlier readers
                        // left.
                        buffer.rewind();
                        int length = buffer.remaining();
                        byte[] bytes = new byte[length];
                        buffer.get(bytes);
                        Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, length);
                        int width = decoded.getWidth();
                        int height = decoded.getHeight();
                        Bitmap btmp;
                        // With no rotation the bitmap is copied as is; otherwise it is rotated
                        // through a Matrix with filtering, so for 90 or 270 degrees the input's
                        // width and height come out swapped.
                        if (rotation == 0) {
                            btmp = Bitmap.createBitmap(decoded, 0, 0, width, height);
                        } else {
                            Matrix matrix = new Matrix();
                            matrix.postRotate(rotation);
                            btmp = Bitmap.createBitmap(decoded, 0, 0, width, height, matrix, true);
                        }
                        inputImage = new ScanInputImage(btmp);
                    } else {
                        // A JPEG without exactly one plane is reported and the method returns
                        // without starting detection.
                        Checks2.report("Unexpected image format, JPEG should have exactly 1 image plane");
                        return;
                    }
                } else {
                    for (Image.Plane plane1 : planes) {
                        if (plane1.getBuffer() != null) {
                            // Each plane buffer is rewound so the scanner reads from the start.
                            plane1.getBuffer().rewind();
                        }
                    }
                    int height = image.getHeight();
                    int width = image.getWidth();
                    inputImage = new ScanInputImage(image, width, height, rotation);
                    // Estimates 4:2:0 size as the luma plane plus half again, e.g. a 640x480 luma
                    // limit of 307200 gives 460800.
                    bytesUsed = image.getPlanes()[0].getBuffer().limit() * 3 / 2;
                }

                int format = image.getFormat();
                int height2 = image.getHeight();
                int width2 = image.getWidth();

                final BarcodeScannerClient barcodeScanner;
                // The scanner pool is created lazily on first use and shared afterwards; lookup
                // happens under the registry class lock.
                synchronized (ScannerRegistry.class) {
                    ScannerOptions options = new ScannerOptions();

                    synchronized (ScannerRegistry.class) {
                        ScannerPool pool = ScannerRegistry.pool;
                        if (pool == null) {
                            pool = new ScannerPool(0);
                            ScannerRegistry.pool = pool;
                        }

                        barcodeScanner = (BarcodeScannerClient) pool.get(options);
                    }
                }

                // Elapsed time covers format checks, decoding or wrapping, and the scanner lookup.
                final long elapsed = SystemClock.elapsedRealtime() - startTime;
                final LogEvent logEvent = LogEvent.INPUT_IMAGE_CONSTRUCTION;
                final BackgroundTask appIdTask = barcodeScanner.appIdTask;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                HashMap lastLogTimes = barcodeScanner.lastLogTimes;
                // Log image construction at most once every 30 seconds
                if (lastLogTimes.get(logEvent) == null || elapsedRealtime - (Long) lastLogTimes.get(logEvent) > 30000L) {
                    // The timestamp is stored before the record is built, so the 30-second window
                    // starts even if building the record throws.
                    lastLogTimes.put(logEvent, elapsedRealtime);
                    DataHolder info = new DataHolder(12);

                    ImageFormatType formatType;

                    // Maps the format code to a logged type; codes outside the listed ones log as
                    // UNKNOWN_FORMAT.
                    if (format == -1) {
                        formatType = ImageFormatType.BITMAP;
                    } else if (format == 16) {
                        formatType = ImageFormatType.NV16;
                    } else if (format == 17) {
                        formatType = ImageFormatType.NV21;
                    } else if (format != 35) {
                        if (format != 842094169) {
                            formatType = ImageFormatType.UNKNOWN_FORMAT;
                        } else {
                            formatType = ImageFormatType.YV12;
                        }
                    } else {
                        formatType = ImageFormatType.YUV_420_888;
                    }
                    info.kind = formatType;

                    info.target = ImageSourceType.ANDROID_MEDIA_IMAGE;
                    // Masking clears the sign bit so every logged number is non-negative, e.g. -1
                    // becomes 2147483647.
                    info.size = bytesUsed & 2147483647;
                    info.height = height2 & 2147483647;
                    info.width = width2 & 2147483647;
                    info.longValue = elapsed & Long.MAX_VALUE;
                    info.rotation = rotation & 2147483647;
                    ImageInfo imageInfo = new ImageInfo(info);

                    RecordBuilder record = new RecordBuilder(14);
                    record.imageInfo = imageInfo;

                    ValueHolder holder = new ValueHolder(record);
                    String str;
                    // Uses the app id from the task when it already succeeded, otherwise falls
                    // back to reading it from the scanner's context.
                    if (appIdTask.isSuccessful()) {
                        str = (String) appIdTask.getResult();
                    } else {
                        str = AppInfo.INSTANCE.getAppId(barcodeScanner.context);
                    }

                    Registry.schedule(1, new LogTask(barcodeScanner, holder, str));
                }

                BackgroundTask process;
                // The close check and the submit happen under the scanner's lock, so a detector
                // closed concurrently yields a failed task with status 14 instead of running.
                synchronized (barcoder) {
                    if (!barcoder.closed.get()) {
                        // Inputs under 32 pixels on either side fail with status 3; for JPEG these
                        // sides are the rotated bitmap's, for YUV the raw image's.
                        if (inputImage.width >= 32 && inputImage.height >= 32) {
                            process = barcoder.taskRunner.submit(barcoder.executor, new DetectTask(barcoder, inputImage), (CancelToken) barcoder.cancellation.token);
                        } else {
                            process = TaskFactory.failed(new StatusException("InputImage width and height should be at least 32!", 3));
                        }
                    } else {
                        process = TaskFactory.failed(new StatusException("This detector is already closed!", 14));
                    }
                }

                final int c = inputImage.width;
                final int d = inputImage.height;
                // Detection output is mapped together with the input width and height.
                BackgroundTask barcodesTask = process.mapSuccess(new ResultMapper(barcoder, c, d));
                DeliveryHolder deliveryHolder = new DeliveryHolder(1, tempActivity);
                MainThreadExecutor mainExecutor = MainExecutors.MAIN;
                barcodesTask.addSuccessListener(mainExecutor, deliveryHolder);
                DeliveryHolder deliveryHolder1 = new DeliveryHolder(2, imageProxy);

                barcodesTask.addFailureListener(mainExecutor, new Checks2(26));
                // The completion listener receives the frame after success or failure alike.
                barcodesTask.addCompleteListener(deliveryHolder1);
            } else {
                imageProxy.close();
            }

        }
    }

    /**
     * The same selection logic runs against two adapter types: kind 20 uses the third slider
     * adapter, any other kind the second.
     */
    @Override
    public void onVariantSelected(Boolean isSelected, String variant) {

        switch (this.kind) {
            case 20:
                ProductSliderAdapter3 tempAdaptr = (ProductSliderAdapter3) this.primary;
                Product product = (Product) this.secondary;
                // The size list is told about the variant before the selection is checked, so it
                // updates even when a variant is deselected.
                tempAdaptr.flexSizeAdapter.selectVariant(variant);

                if (isSelected) {
                    String str;
                    tempAdaptr.addButton.setVisibility(View.VISIBLE);
                    tempAdaptr.discountText.setVisibility(View.GONE);
                    // Finds the first item whose first color matches the selected color ignoring
                    // case and whose size label matches the variant; with no selected color no
                    // item can match.
                    for (ItemData item : (List<ItemData>) product.getItems()) {
                        boolean sameColor = false;
                        if (tempAdaptr.selectedColor != null && item.getColors() != null && !item.getColors().isEmpty()) {
                            if (tempAdaptr.selectedColor.getName().equalsIgnoreCase((String) item.getColors().get(0))) {
                                sameColor = true;
                            }
                        }
                        // The size label is the first listed size, else the title with "talla:"
                        // (any case) and "GIFT CARD" removed and trimmed, else an empty string;
                        // e.g. "Talla: M " becomes "M".
                        if (item.getSizes() != null && !item.getSizes().isEmpty()) {
                            str = (String) item.getSizes().get(0);
                        } else if (item.getTitle() == null) {
                            str = "";
                        } else {
                            str = item.getTitle().replaceAll("(?i)talla:", "").replace("GIFT CARD", "").trim();
                        }
                        // Spaces are removed from both sides and case ignored, so variant " m"
                        // matches label "M".
                        boolean matchesSize = str.replace(" ", "").equalsIgnoreCase(variant.replace(" ", ""));
                        if (sameColor && matchesSize) {
                            tempAdaptr.selectedIndex = product.getItems().indexOf(item);
                            break;
                        }
                    }
                    // With no match selectedIndex keeps its earlier value and is selected again
                    // only if it is still a valid index.
                    if (tempAdaptr.selectedIndex >= 0 && tempAdaptr.selectedIndex < product.getItems().size()) {
                        tempAdaptr.selectItem((ItemData) product.getItems().get(tempAdaptr.selectedIndex));
                    }
                } else {
                    // INVISIBLE hides the button but keeps its space, and the index is reset to -1
                    // so no item stays chosen.
                    tempAdaptr.addButton.setVisibility(View.INVISIBLE);
                    tempAdaptr.discountText.setVisibility(View.VISIBLE);
                    tempAdaptr.selectedIndex = -1;
                }
                break;
            default:
                ProductSliderAdapter2 tempAdapter2 = (ProductSliderAdapter2) this.primary;
                Product product1 = (Product) this.secondary;
                // Mirrors the branch above for the second adapter, whose price view receives the
                // variant.
                tempAdapter2.priceText.selectVariant(variant);

                if (isSelected) {
                    String str;
                    tempAdapter2.addToCartButton.setVisibility(View.VISIBLE);
                    tempAdapter2.discountView.setVisibility(View.GONE);
                    // Same first-match search as above: matching first color and a size label
                    // equal to the variant after removing spaces and ignoring case.
                    for (ItemData item : (List<ItemData>) product1.getItems()) {
                        boolean sameColor = false;
                        if (tempAdapter2.selectedColor != null && item.getColors() != null && !item.getColors().isEmpty()) {
                            if (tempAdapter2.selectedColor.getName().equalsIgnoreCase((String) item.getColors().get(0))) {
                                sameColor = true;
                            }
                        }
                        if (item.getSizes() != null && !item.getSizes().isEmpty()) {
                            str = (String) item.getSizes().get(0);
                        } else if (item.getTitle() == null) {
                            str = "";
                        } else {
                            str = item.getTitle().replaceAll("(?i)talla:", "").replace("GIFT CARD", "").trim();
                        }
                        boolean matchesSize = str.replace(" ", "").equalsIgnoreCase(variant.replace(" ", ""));
                        if (sameColor && matchesSize) {
                            tempAdapter2.selectedIndex = product1.getItems().indexOf(item);
                            break;
                        }
                    }
                    // As above, an unmatched search leaves the earlier index, which is reused only
                    // while it is in range.
                    if (tempAdapter2.selectedIndex >= 0 && tempAdapter2.selectedIndex < product1.getItems().size()) {
                        tempAdapter2.selectItem((ItemData) product1.getItems().get(tempAdapter2.selectedIndex));
                    }
                } else {
                    // Deselection hides the add button, shows the discount view and clears the
                    // index to -1.
                    tempAdapter2.addToCartButton.setVisibility(View.INVISIBLE);
                    tempAdapter2.discountView.setVisibility(View.VISIBLE);
                    tempAdapter2.selectedIndex = -1;
                }
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable is erased and unchecked, so the original throwable is
        // thrown as is, with no wrapping; callers write throw rethrow(...) so the compiler treats
        // the call as ending the path.
        throw (T) thrown;
    }

}
