/*
 * Stores three untyped values whose meaning is set by the type code that each constructor chooses,
 * and fills several unrelated roles by casting them back. The roles include styled-attribute
 * lookup over a Context and TypedArray (8), a sample track timed by a TimeOffsetTracker (2), a
 * persisted topic-operation queue (5), camera output linking (7), rate-limited telemetry (12), and
 * callbacks for a store-pickup fragment built through the generic constructor. Each method assumes
 * the holder was built for its role; a holder built for another role fails on the casts. For type
 * 2, createTrack must run before consumeSample, and a type 8 holder is finished with
 * recycleAttributes.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Size;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.cyvabex.app.Bag.StorePickupFragment;
import com.cyvabex.gs.R;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicLong;

public final class TaggedHolder implements SectionReader, ResultCallback, PickupListener, StoreListener {
    // Selects which role this holder plays and how the three values are used.
    public final int type;

    /**
     * Context for types 1, 8 and 9, StreamFormat for 2, SharedPreferences for 5, config for 7 and
     * 12, StateEntry for 10, bytes for 11, and a LatLng for the store-details callback.
     */
    public Object primaryValue;
    /**
     * TypedArray (8), LocationManager (9), ArrayDeque (5), camera (7), TelemetryClient (12), a
     * cloned StateEntry (10), a TimeOffsetTracker after createTrack, or the fragment or TaskState
     * that the callbacks use.
     */
    public Object secondaryValue;
    /**
     * Lists (1, 10, generic), the last telemetry time (12), the executor (5), a LocationCache (9),
     * a cached TypedValue for fonts (8), or the SampleSink after createTrack.
     */
    public Object tertiaryValue;

    public static TaggedHolder primaryInstance;
    public static TaggedHolder secondaryInstance;

    public TaggedHolder(byte[] bytes, String first, String second) {
        this.type = 11;
        this.primaryValue = bytes;
        this.secondaryValue = first;
        this.tertiaryValue = second;
    }

    /**
     * Type 12; the AtomicLong starts at -1, which requestLocationUpdate reads as "never logged".
     */
    public TaggedHolder(Context context, PlayerConfig config) {
        this.type = 12;
        this.tertiaryValue = new AtomicLong(-1L);
        ApiTag tag = new ApiTag("measurement:api");
        this.secondaryValue = new TelemetryClient(context, null, TelemetryClient.API, tag, ClientSettings.DEFAULT);
        this.primaryValue = config;
    }

    /**
     * The arguments go to the secondary, tertiary and primary values in that order; the
     * store-pickup callbacks expect their fragment as secondValue.
     */
    public TaggedHolder(Object secondValue, ArrayList list, Object firstValue, int type) {
        this.type = type;
        this.secondaryValue = secondValue;
        this.tertiaryValue = list;
        this.primaryValue = firstValue;
    }
    /**
     * Type 8 resource lookup; the TypedArray must be released through recycleAttributes.
     */
    public TaggedHolder(Context context, TypedArray a) {
        this.type = 8;
        this.primaryValue = context;
        this.secondaryValue = a;
    }

    public TaggedHolder(Context context, LocationManager locationManager) {
        this.type = 9;
        this.tertiaryValue = new LocationCache();
        this.primaryValue = context;
        this.secondaryValue = locationManager;
    }

    /**
     * Type 7; linkConsumer reads the camera from the secondary value.
     */
    public TaggedHolder(CameraHandle camera, NodeConfig config) {
        this.type = 7;
        this.secondaryValue = camera;
        this.primaryValue = config;
    }

    public TaggedHolder(Context context) {
        this.type = 1;
        this.primaryValue = context;
        this.tertiaryValue = new ArrayList();
    }

    /**
     * Type 2; the StreamFormat carries only the sample MIME type until consumeSample adds an
     * offset.
     */
    public TaggedHolder(String str) {
        this.type = 2;
        TrackFormat trackFormat = new TrackFormat();
        trackFormat.sampleMimeType = str;
        this.primaryValue = new StreamFormat(trackFormat);
    }

    /**
     * Type 10 keeps the entry, a clone of it, and an empty list; clone builds its copies through
     * this constructor.
     */
    public TaggedHolder(StateEntry entry) {
        this.type = 10;
        this.primaryValue = entry;
        this.secondaryValue = entry.clone();
        this.tertiaryValue = new ArrayList();
    }

    /**
     * Code 4 leaves all values null, and 10 gets empty entries; any other code keeps its number
     * but gets a random UUID-based id, SessionState.INITIAL and an empty list.
     */
    public TaggedHolder(int type) {
        this.type = type;
        switch (type) {
            case 4:
                return;
            case 10:
                this.primaryValue = new StateEntry("", 0L, null);
                this.secondaryValue = new StateEntry("", 0L, null);
                this.tertiaryValue = new ArrayList();
                return;
            default:
                String uuid = UUID.randomUUID().toString();
                uuid.getClass();
                IdEncoding encoding = IdEncoding.DEFAULT;
                this.primaryValue = Ids.fromString(uuid);
                this.secondaryValue = SessionState.INITIAL;
                this.tertiaryValue = new ArrayList();
                return;
        }
    }

    public TaggedHolder(SharedPreferences sharedPreferences, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor) {
        this.type = 5;
        this.secondaryValue = new ArrayDeque();
        this.primaryValue = sharedPreferences;
        this.tertiaryValue = scheduledThreadPoolExecutor;
    }

    /**
     * Rebuilds the deque under its own lock from the comma-separated preference, skipping empty
     * pieces: "a,b," gives [a, b]. A stored value without a comma, such as "a", leaves the deque
     * empty.
     */
    public static TaggedHolder loadQueue(SharedPreferences sharedPreferences, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor) {
        TaggedHolder taggedHolder = new TaggedHolder(sharedPreferences, scheduledThreadPoolExecutor);
        synchronized ((ArrayDeque) taggedHolder.secondaryValue) {
            ((ArrayDeque) taggedHolder.secondaryValue).clear();
            String string = ((SharedPreferences) taggedHolder.primaryValue).getString("topic_operation_queue", "");
            if (!TextUtils.isEmpty(string) && string.contains(",")) {
                for (String str : string.split(",", -1)) {
                    if (!TextUtils.isEmpty(str)) {
                        ((ArrayDeque) taggedHolder.secondaryValue).add(str);
                    }
                }
            }
        }
        return taggedHolder;
    }

    /**
     * Reads styled attributes with defStyleRes 0; the caller recycles them through
     * recycleAttributes.
     */
    public static TaggedHolder obtainStyled(Context context, AttributeSet attributeSet, int[] iArr, int i) {
        return new TaggedHolder(context, context.obtainStyledAttributes(attributeSet, iArr, i, 0));
    }

    /**
     * Clears the in-flight marker so a new task can be tracked.
     */
    @Override
    public void onSuccess(Object obj) {
        ((TaskState) this.secondaryValue).inFlight = null;
    }

    /**
     * Also returns every collected item to the pool held in the primary value, then clears the
     * list so no item is released twice.
     */
    @Override
    public void onFailure(Throwable th) {
        ((TaskState) this.secondaryValue).inFlight = null;
        ArrayList arrayList = (ArrayList) this.tertiaryValue;
        if (!arrayList.isEmpty()) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ((ItemPool) ((ItemProvider2) this.primaryValue)).release((PooledItem) it.next());
            }
            arrayList.clear();
        }
    }

    /**
     * The time is lastTimeUs plus offsetUs, or firstTimeUs() before any time is known; the sample
     * is dropped while either the time or the offset is unset.
     */
    @Override
    public void consumeSample(ParsableBytes sample) {
        long sampleTimeUs;
        Checks.notNull((TimeOffsetTracker) this.secondaryValue);
        int sdkInt = AndroidVersion.sdkInt;
        TimeOffsetTracker tracker = (TimeOffsetTracker) this.secondaryValue;
        synchronized (tracker) {
            long lastTimeUs = tracker.lastTimeUs;
            sampleTimeUs = lastTimeUs != -9223372036854775807L ? lastTimeUs + tracker.offsetUs : tracker.firstTimeUs();
        }
        TimeOffsetTracker offsetTracker = (TimeOffsetTracker) this.secondaryValue;
        long offsetUs;
        synchronized (offsetTracker) {
            offsetUs = offsetTracker.offsetUs;
        }
        if (sampleTimeUs == -9223372036854775807L || offsetUs == -9223372036854775807L) {
            return;
        }
        StreamFormat format = (StreamFormat) this.primaryValue;
        long currentOffsetUs = format.subsampleOffsetUs;
        // An offset change rebuilds the format and pushes it to the sink before the data, so the
        // sample is committed under the new offset.
        if (offsetUs != currentOffsetUs) {
            TrackFormat builder = format.toBuilder();
            builder.subsampleOffsetUs = offsetUs;
            StreamFormat updatedFormat = new StreamFormat(builder);
            this.primaryValue = updatedFormat;
            ((SampleSink) this.tertiaryValue).setFormat(updatedFormat);
        }
        int size = sample.bytesLeft();
        SampleSink sink = (SampleSink) this.tertiaryValue;
        sink.appendData(size, sample);
        ((SampleSink) this.tertiaryValue).commitSample(sampleTimeUs, 1, size, 0, null);
    }

    /**
     * Stores the tracker that consumeSample reads, opens track type 5 from the next id and
     * publishes the initial format.
     */
    @Override
    public void createTrack(TimeOffsetTracker tracker, TrackFactory trackFactory, TrackIds ids) {
        this.secondaryValue = tracker;
        ids.advance();
        ids.ensureReady();
        SampleSink track = trackFactory.track(ids.trackId, 5);
        this.tertiaryValue = track;
        track.setFormat((StreamFormat) this.primaryValue);
    }

    /**
     * Acts only while the fragment is attached: saves the option under "pickupFlowO3", then calls
     * c() on the back-pressed dispatcher.
     */
    @Override
    public void onPickupResult(PickupOption option) {
        Fragment fragment = (StorePickupFragment) this.secondaryValue;
        if (fragment.getActivity() != null) {
            SessionManager2.savePref(fragment.getContext(), option, "pickupFlowO3");
            fragment.getActivity().getOnBackPressedDispatcher().c();
        }
    }

    /**
     * For type 10, makes a deep copy: a new holder built from a clone of the primary entry, with
     * every list entry cloned. The copy's secondary value derives from the primary entry, not from
     * this holder's secondary.
     */
    @Override
    public java.lang.Object clone() throws CloneNotSupportedException {
        switch (this.type) {
            case 10:
                TaggedHolder taggedHolder = new TaggedHolder(((StateEntry) this.primaryValue).clone());
                Iterator it = ((ArrayList) this.tertiaryValue).iterator();
                while (it.hasNext()) {
                    ((ArrayList) taggedHolder.tertiaryValue).add(((StateEntry) it.next()).clone());
                }
                return taggedHolder;
            default:
                return super.clone();
        }
    }

    /**
     * Type 7. Must run on the main thread with an open consumer that is not yet linked, which it
     * then marks as linked. Its InputInfo takes the edge size and the key's crop, rotation and
     * mirror, and includes the camera only when edge.useCamera is set.
     */
    public void linkConsumer(StreamEdge edge, Map.Entry entry) {
        StreamEdge consumer = (StreamEdge) entry.getValue();
        Objects.toString(consumer);
        Size size = edge.spec.size;
        Rect rect = ((OutputConfig) entry.getKey()).cropRect;
        CameraHandle camera = null;
        if (edge.useCamera) {
            camera = (CameraHandle) this.secondaryValue;
        }
        InputInfo inputInfo = new InputInfo(size, rect, camera, ((OutputConfig) entry.getKey()).rotation, ((OutputConfig) entry.getKey()).mirror);
        int format = ((OutputConfig) entry.getKey()).format;
        consumer.getClass();
        MainThread.check();
        consumer.checkOpen();
        Preconditions3.check("Consumer can only be linked once.", !consumer.linked);
        consumer.linked = true;
        PendingSurface surface = consumer.surface;
        // CreateOutputStep runs on the main executor once the consumer's surface future completes;
        // the listener below then reports the result through TargetHolder2.
        PendingResult future = FutureChains.chain(surface.surface(), new CreateOutputStep(consumer, surface, format, inputInfo, null), MainExecutor.get());
        TargetHolder2 targetHolder2 = new TargetHolder2(this, consumer, 12, false);
        ScheduledExecutorService service = MainExecutor.get();
        future.addListener(new CallbackDispatch(0, future, targetHolder2), service);
    }

    /**
     * Prefers loading by resource id through ColorLoader, and falls back to the TypedArray when
     * there is no value, the id is 0 or the loader returns null.
     */
    public ColorStateList resolveColorStateList(int i) {
        int resourceId;
        ColorStateList colorStateList;
        TypedArray typedArray = (TypedArray) this.secondaryValue;
        return (!typedArray.hasValue(i) || (resourceId = typedArray.getResourceId(i, 0)) == 0 || (colorStateList = ColorLoader.load((Context) this.primaryValue, resourceId)) == null) ? typedArray.getColorStateList(i) : colorStateList;
    }

    /**
     * Loads by resource id when one is set, and otherwise lets the TypedArray resolve the value.
     */
    public Drawable resolveDrawable(int i) {
        int resourceId;
        TypedArray typedArray = (TypedArray) this.secondaryValue;
        if (typedArray.hasValue(i) && (resourceId = typedArray.getResourceId(i, 0)) != 0) {
            return DrawableLoader.load((Context) this.primaryValue, resourceId);
        }
        return typedArray.getDrawable(i);
    }

    /**
     * Returns null without a resource id; otherwise fetches from the shared registry while holding
     * its lock.
     */
    public Drawable resolveDrawableCompat(int i) {
        Drawable drawable;
        int resourceId;
        TypedArray typedArray = (TypedArray) this.secondaryValue;
        if (!typedArray.hasValue(i) || (resourceId = typedArray.getResourceId(i, 0)) == 0) {
            return null;
        }
        DrawableRegistry registry = DrawableRegistry.getInstance();
        Context context = (Context) this.primaryValue;
        synchronized (registry) {
            drawable = registry.store.fetch(context, resourceId, true);
        }
        return drawable;
    }

    /**
     * Returns null when there is no font id or the context is restricted; one TypedValue is
     * created lazily and reused across calls.
     */
    public Typeface resolveFont(int i, int i2, FontCallback fontCallback) {
        int resourceId = ((TypedArray) this.secondaryValue).getResourceId(i, 0);
        if (resourceId == 0) {
            return null;
        }
        TypedValue typedValue = (TypedValue) this.tertiaryValue;
        if (typedValue == null) {
            typedValue = new TypedValue();
            this.tertiaryValue = typedValue;
        }
        Context context = (Context) this.primaryValue;
        ThreadLocal threadLocal = FontLoader.tempValue;
        if (context.isRestricted()) {
            return null;
        }
        return FontLoader.load(context, resourceId, typedValue, i2, fontCallback, true, false);
    }

    /**
     * Same flow as onPickupResult, saved under "addressPickup".
     */
    @Override
    public void onAddressPickup(AddressOption option) {
        Fragment fragment = (StorePickupFragment) this.secondaryValue;
        if (fragment.getActivity() != null) {
            SessionManager2.savePref(fragment.getContext(), option, "addressPickup");
            fragment.getActivity().getOnBackPressedDispatcher().c();
        }
    }

    /**
     * Uses the primary LatLng as the user's position and position i in the tertiary store list. It
     * swaps the tab colors, hides the list and action button, and shows the details and the map.
     */
    @Override
    public void showStoreDetails(int i, Address address, String str) {
        LatLng latLng = (LatLng) this.primaryValue;
        StorePickupFragment fragment = (StorePickupFragment) this.secondaryValue;
        if (fragment.getContext() == null) {
            return;
        }
        ((TextView) fragment.binding.mapTab).setTextColor(fragment.getContext().getColor(R.color.colorPrimaryDark));
        ((TextView) fragment.binding.mapTab).setBackgroundColor(fragment.getContext().getResources().getColor(R.color.colorPrimaryDarkInverse, null));
        ((TextView) fragment.binding.listTab).setTextColor(fragment.getContext().getColor(R.color.colorPrimaryDarkInverse));
        ((TextView) fragment.binding.listTab).setBackgroundColor(fragment.getContext().getResources().getColor(R.color.colorPrimaryDark, null));
        ((RecyclerView) fragment.binding.storeList).setVisibility(8);
        ((ConstraintLayout) fragment.binding.storeDetails).setVisibility(0);
        ((Button) fragment.binding.actionButton).setVisibility(8);
        if (fragment.getView() != null && fragment.mapFragment.getView() != null) {
            fragment.mapFragment.getView().setVisibility(0);
        }
        try {
            ((TextView) fragment.binding.storeName).setText(DisplayText.format(str.toLowerCase().replace("Brandhaus", "BRANDHAUS")));
            ((TextView) fragment.binding.storeAddress).setText(address.describe());
            NeoStore neoStore = (NeoStore) ((ArrayList) this.tertiaryValue).get(i);
            if (neoStore.getLocation().getPoint() != null) {
                Location location = new Location("punto A");
                location.setLatitude(latLng.latitude);
                location.setLongitude(latLng.longitude);
                Location location2 = new Location("punto B");
                // Coordinates list latitude at index 1 and longitude at index 0; distanceTo
                // returns meters, so 2500 m is shown as 2.5 km.
                location2.setLatitude(((Double) neoStore.getLocation().getPoint().getCoordinates().get(1)).doubleValue());
                location2.setLongitude(((Double) neoStore.getLocation().getPoint().getCoordinates().get(0)).doubleValue());
                neoStore.setDistance(location.distanceTo(location2) / 1000.0f);
                ((TextView) fragment.binding.storeDistance).setText(fragment.distanceFormat.format(neoStore.getDistance()) + " km");
            } else {
                ((TextView) fragment.binding.storeDistance).setText("");
            }
        } catch (Exception e) {
            e.getMessage();
        }
        // Runs even when the block above failed, centering the map on the address at zoom 15.
        fragment.map.E(CameraMoves.zoomTo(new LatLng(((Double) address.getCoordinates().get(1)).doubleValue(), ((Double) address.getCoordinates().get(0)).doubleValue()), 15.0f));
    }

    /**
     * Releases the TypedArray; the resolve methods cannot be used afterwards.
     */
    public void recycleAttributes() {
        ((TypedArray) this.secondaryValue).recycle();
    }

    /**
     * Skips logging when the stored time is within 1800000 ms of now. With a last log at 1000000,
     * a call at 2500000 returns, and one at 2900000 logs. TimedCallback receives this call's start
     * time; this method never writes the stored value.
     */
    public synchronized void requestLocationUpdate(long j, long j2, int i, int i2) {
        ((PlayerConfig) this.primaryValue).clock.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        AtomicLong atomicLong = (AtomicLong) this.tertiaryValue;
        if (atomicLong.get() != -1) {
            if (elapsedRealtime - atomicLong.get() <= 1800000) {
                return;
            }
        }
        ((TelemetryClient) this.secondaryValue).log(new TelemetryBatch(0, Arrays.asList(new TelemetryEvent(36301, i, 0, j, j2, null, null, 0, i2)))).addSuccessListener(new TimedCallback(this, elapsedRealtime, 6));
    }

}
