/*
 * Packs many unrelated interface implementations into one class. kind records which role an
 * instance plays, and value holds the single object that role works on, cast to the expected type
 * inside each method. Constructors set both fields, for example wrapping Resources for track
 * labels, building AudioAttributes, or building a dialog URI from a Bundle and an action. Each
 * method assumes value has the type its role needs, so calling a method outside the instance's
 * role fails with a ClassCastException. After construction, only toString reads kind.
 */
package unnamed;

import android.content.res.Resources;
import android.hardware.camera2.CameraCaptureSession;
import android.media.AudioAttributes;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.facebook.internal.ServerProtocol;
import com.cyvabex.app.Bag.DeliveryFragment;
import com.cyvabex.app.Events.EventDetailFragment;
import com.cyvabex.gs.R;

import java.security.GeneralSecurityException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

public class TaggedWrapper implements ResultListener, ParamReceiver, EventLogger, MessageInfoSource, FutureTransform, TrackNameProvider, PermissionResultHandler, ReservationCallback, MenuHoverListener, SelectionListener, Reporter2, LoaderFactory, InstanceProvider, ApiCallback, KeysetTemplateSource, Callback3, InsetsListener, Converter2, PoolRecycler {

    public static volatile TaggedWrapper instance;
    /**
     * Role tag, fixed per instance; after construction it is read only by toString, where 29
     * selects the DelegatedStore description.
     */
    public final int kind;
    /**
     * Payload whose runtime type depends on the role, for example Resources for kind 17 or an
     * ArrayDeque for kind 10.
     */
    public Object value;

    public TaggedWrapper(CacheRegistry registry) {
        kind = 25;
        // Copies the registry's caches into a new HashMap and wraps it read-only, so later
        // additions or removals in registry.caches do not show here and the snapshot cannot be
        // modified.
        value = Collections.unmodifiableMap(new HashMap<>(registry.caches));
    }

    public TaggedWrapper(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public TaggedWrapper(int kind) {
        this.kind = kind;
        // Picks the initial value by kind. 10 gets an empty ArrayDeque, 19 and 21 look up a camera
        // quirk in QuirkStore, and 26 gets a ResultAdapter. Every other kind gets an empty
        // HashSet.
        switch (kind) {
            case 10:
                // This deque receives the items given to recycle; 0 is only the starting capacity
                // and the deque grows as items are offered.
                value = new ArrayDeque(0);
                return;
            case 19:
                value = (SmallDisplaySizeQuirk) QuirkStore.INSTANCE.get(SmallDisplaySizeQuirk.class);
                return;
            case 21:
                value = (ExtraSupportedSurfaceCombinationsQuirk) QuirkStore.INSTANCE.get(ExtraSupportedSurfaceCombinationsQuirk.class);
                return;
            case 26:
                value = new ResultAdapter(3);
                return;
            default:
                value = new HashSet();
                return;
        }
    }

    public TaggedWrapper(Resources resources) {
        kind = 17;
        // getClass() throws NullPointerException on a null argument, so a null Resources fails
        // here rather than later in buildRoleLabel.
        resources.getClass();
        value = resources;
    }

    public TaggedWrapper(CameraCaptureSession cameraCaptureSession) {
        kind = 1;
        // Fails at construction on a null session, in the same way as the Resources constructor.
        cameraCaptureSession.getClass();
        value = cameraCaptureSession;
    }

    public TaggedWrapper(AudioAttrs attributes) {
        kind = 8;
        // Copies content type, flags and usage from attributes. Capture policy and spatialization
        // are added only from API 29 and API 32 respectively.
        AudioAttributes.Builder data = new AudioAttributes.Builder().setContentType(attributes.contentType).setFlags(attributes.flags).setUsage(attributes.usage);
        int sdkInt = AndroidVersion.SDK_INT;
        if (sdkInt >= 29) {
            AudioAttributesApi29.setAllowedCapturePolicy(data, attributes.allowedCapturePolicy);
        }
        if (sdkInt >= 32) {
            AudioAttributesApi32.setSpatializationBehavior(data, attributes.spatializationBehavior);
        }
        value = data.build();
    }

    public TaggedWrapper(Bundle bundle, String action) {
        this.kind = 15;
        // A null bundle becomes an empty one, so buildUri always receives a Bundle.
        if (bundle == null) {
            bundle = new Bundle();
        }
        // Collects the action names that use the gaming dialog host: ordinal 1 maps to
        // context_choose and 2 to join_tournament. Any other value ends construction with the
        // NullPointerException that throw null raises.
        int[] types = ErrorFactory.ordinals(2);
        ArrayList list = new ArrayList(types.length);
        for (int type : types) {
            String label;
            if (type != 1) {
                if (type != 2) {
                    throw null;
                }
                label = "join_tournament";
            } else {
                label = "context_choose";
            }
            list.add(label);
        }
        // A gaming action gets the path /dialog/<action> on the gaming authority. Any other action
        // is versioned, so action feed becomes <apiVersion>/dialog/feed on the regular dialog
        // authority.
        if (list.contains(action)) {
            this.value = UriHelper.buildUri(ServerProtocol.getGamingDialogAuthority(), "/dialog/".concat(action), bundle);
        } else {
            this.value = UriHelper.buildUri(ServerProtocol.getDialogAuthority(), AppContextProvider.getApiVersion() + "/dialog/" + action, bundle);
        }
    }

    /**
     * Sends a success result: the payload fills the first slot of the holder and the second stays
     * null, while putParam and reportError leave the first slot null and fill the second.
     */
    @Override
    public void bindParam(String key, ResultPayload payload) {
        key.getClass();
        payload.getClass();
        TargetHolder2 holder = new TargetHolder2(14, payload, (Object) null);
        ((ResultChannel) value).send(holder);
    }

    /**
     * A null or empty appId drops the event and only logs a warning, and only if config exists.
     * Otherwise the event is posted to the service scheduler instead of being handled on the
     * calling thread.
     */
    @Override
    public void logEvent(String appId, String name, Bundle bundle) {
        boolean empty = TextUtils.isEmpty(appId);
        MeasurementService service = (MeasurementService) value;
        if (empty) {
            PlayerConfig config = service.config;
            if (config != null) {
                MeasurementLog log = config.log;
                PlayerConfig.checkInitialized(log);
                log.warning.log("AppId not known when logging event", name);
            }
            return;
        }
        service.getScheduler().post(new DispatchRunnable(this, appId, name, bundle, 10));
    }

    /**
     * Tries the two factories in value in array order and uses the first that supports the type.
     * If neither does, reportUnsupported is called, and null is returned if that call comes back
     * normally.
     */
    @Override
    public MessageMeta createMessage(Class type) {
        for (int i = 0; i < 2; i++) {
            MessageInfoSource messageFactory = ((MessageInfoSource[]) value)[i];
            if (messageFactory.supportsMessage(type)) {
                return messageFactory.createMessage(type);
            }
        }
        UnsupportedOps.reportUnsupported("No factory is available for message type: ".concat(type.getName()));
        return null;
    }

    /**
     * Consults the first two entries of the factory array, in the same order createMessage uses,
     * so the two methods agree on which types are supported.
     */
    @Override
    public boolean supportsMessage(Class type) {
        for (int i = 0; i < 2; i++) {
            if (((MessageInfoSource[]) value)[i].supportsMessage(type)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Converts the payload into ErrorDetails built from message, details and code, then sends it
     * in the error slot; bindParam instead sends the payload itself as the result.
     */
    @Override
    public void putParam(String key, ResultPayload payload) {
        key.getClass();
        payload.getClass();
        int code = payload.code;
        String message = payload.message;
        String details = payload.details;
        ErrorDetails errorDetails = new ErrorDetails(message, details, code);
        TargetHolder2 holder = new TargetHolder2(14, (Object) null, (Object) errorDetails);
        ((ResultChannel) value).send(holder);
    }

    /**
     * Computes the value function synchronously on the input and passes the result to cv9.d to
     * form the AsyncValue.
     */
    @Override
    public AsyncValue apply(Object input) {
        return cv9.d(((ValueFunction) value).compute(input));
    }

    /**
     * Combines a language name and role names into one label; for example, fr with the commentary
     * flag in an English display locale gives French joined with the commentary string. If both
     * parts are empty, the format's own label is used, or an empty string if that is empty too.
     */
    public String buildTrackLabel(TrackFormat format) {
        String displayName;
        String language = format.language;
        String label = format.label;
        // An empty language code and the code und give no language part.
        if (TextUtils.isEmpty(language) || "und".equals(language)) {
            displayName = "";
        } else {
            int sdkInt = AndroidVersion.SDK_INT;
            // forLanguageTag parses full BCP 47 tags such as pt-BR; below API 21 the Locale
            // constructor treats the whole string as a language code.
            Locale forLanguageTag = sdkInt >= 21 ? Locale.forLanguageTag(language) : new Locale(language);
            Locale locale = Locale.getDefault();
            // From API 24 the DISPLAY category locale is used, both for the display name and for
            // capitalising it.
            if (sdkInt >= 24) {
                locale = Locale.getDefault(Locale.Category.DISPLAY);
            }
            displayName = forLanguageTag.getDisplayName(locale);
            if (TextUtils.isEmpty(displayName)) {
                displayName = "";
            } else {
                try {
                    // Uppercases only the first code point, so a name beginning with a surrogate
                    // pair is not split; français becomes Français.
                    int offsetByCodePoints = displayName.offsetByCodePoints(0, 1);
                    displayName = displayName.substring(0, offsetByCodePoints).toUpperCase(locale) + displayName.substring(offsetByCodePoints);
                } catch (IndexOutOfBoundsException e) {
                }
            }
        }
        String role = joinNonEmpty(displayName, buildRoleLabel(format));
        return TextUtils.isEmpty(role) ? TextUtils.isEmpty(label) ? "" : label : role;
    }

    /**
     * Sends the exception itself in the error slot, without the ErrorDetails conversion that
     * putParam applies.
     */
    @Override
    public void reportError(String key, Exception exc) {
        exc.getClass();
        TargetHolder2 holder = new TargetHolder2(14, (Object) null, (Object) exc);
        ((ResultChannel) value).send(holder);
    }

    /**
     * Turns a permission result map into the arrays onRequestPermissionsResult expects, with true
     * mapped to 0 and false to -1, and delivers them to the fragment of the oldest pending
     * request.
     */
    @Override
    public void onResult(Object output) {
        Map<String, Boolean> result = (Map) output;
        androidx.fragment.app.FragmentManager fragmentManager = (androidx.fragment.app.FragmentManager) value;
        // keySet and values of the same unchanged map iterate in matching order, so permissions[i]
        // lines up with grantResults[i].
        String[] permissions = (String[]) result.keySet().toArray(new String[0]);
        ArrayList values = new ArrayList(result.values());
        int[] grantResults = new int[values.size()];
        for (int i = 0; i < values.size(); i++) {
            grantResults[i] = ((Boolean) values.get(i)).booleanValue() ? 0 : -1;
        }
        // pollFirst removes the request before the fragment lookup, so a request whose fragment is
        // gone is dropped rather than kept.
        LaunchedRequest request = (LaunchedRequest) fragmentManager.G.pollFirst();
        if (request != null) {
            String who = request.who;
            androidx.fragment.app.Fragment fragment = fragmentManager.c.c(who);
            if (fragment == null) {
                return;
            }
            fragment.onRequestPermissionsResult(request.requestCode, permissions, grantResults);
        }
    }

    /**
     * Shows a fixed failure toast and logs the error text under the event-detail screen name.
     */
    @Override
    public void error(String code, String message, Object details, String errorText) {
        EventDetailFragment fragment = (EventDetailFragment) value;
        MessageToaster.make(R.style.mytoast_success, fragment.getContext(), "No fue posible reservar en este momento.").show();
        fragment.analyticsLogger.logError(errorText, "Detalle de Eventos");
    }

    /**
     * Removes handler callbacks posted with this menu as their token, such as the delayed submenu
     * dispatch that openSubMenu posts.
     */
    @Override
    public void cancelPendingMenu(xf5 menu, MenuItem menuItem) {
        ((androidx.appcompat.view.menu.CascadingMenuPopup) value).z0.removeCallbacksAndMessages(menu);
    }

    /**
     * Makes every saved address selectable again, clears the search text and sets shouldRefresh,
     * refreshes the adapter, and only then selects the given address.
     */
    @Override
    public void onSelectionsCleared(int position, Address address) {
        DeliveryFragment deliveryFragment = (DeliveryFragment) value;
        ArrayList<Address> arrayList = deliveryFragment.addresses;
        deliveryFragment.shouldRefresh = true;
        deliveryFragment.binding.searchInput.setText("");
        for (int i = 0; i < arrayList.size(); i++) {
            arrayList.get(i).setSelectable(Boolean.TRUE);
        }
        deliveryFragment.addressAdapter.notifyDataSetChanged();
        deliveryFragment.selectAddress(position, address);
    }

    /**
     * Shows the same fixed toast as error, but logs nothing.
     */
    @Override
    public void failure(String code, String message, String errorText) {
        MessageToaster.make(R.style.mytoast_success, ((EventDetailFragment) value).getContext(), "No fue posible reservar en este momento.").show();
    }

    /**
     * Reads roleFlags bits: 2 adds alternate, 4 supplementary and 8 commentary, and either bit of
     * 1088 (1024 or 64) adds closed captions. Flags 10 (8 | 2) give alternate joined with
     * commentary.
     */
    public String buildRoleLabel(TrackFormat format) {
        Resources resources = (Resources) value;
        int roleFlags = format.roleFlags;
        String joinNonEmpty = (roleFlags & 2) != 0 ? resources.getString(R.string.exo_track_role_alternate) : "";
        if ((roleFlags & 4) != 0) {
            joinNonEmpty = joinNonEmpty(joinNonEmpty, resources.getString(R.string.exo_track_role_supplementary));
        }
        if ((roleFlags & 8) != 0) {
            joinNonEmpty = joinNonEmpty(joinNonEmpty, resources.getString(R.string.exo_track_role_commentary));
        }
        return (roleFlags & 1088) != 0 ? joinNonEmpty(joinNonEmpty, resources.getString(R.string.exo_track_role_closed_captions)) : joinNonEmpty;
    }

    /**
     * Ignores the binding and builds a loader over the ResultAdapter that the int constructor
     * creates for kind 26.
     */
    @Override
    public ModelLoader convert(NewsBinding newsBinding) {
        return new ResultLoader((ResultAdapter) value);
    }

    /**
     * Returns the wrapped TemplateBuilder's provider, checked to be non-null.
     */
    @Override
    public Object get() {
        ValueProvider3 provided = (ValueProvider3) ((TemplateBuilder) value).provider;
        Checks.checkNotNull(provided);
        return provided;
    }

    /**
     * Serializes the wrapped parameters, reusing the serialization a LegacyParameters already
     * holds, then copies the type URL, the value and the converted prefix variant into a new
     * KeyTemplateProto. Each setter is preceded by ensureMutable so the write lands on a
     * changeable message.
     */
    public KeyTemplateProto buildKeysetHandle() throws GeneralSecurityException {
        RequestSource keysetManager = (RequestSource) value;
        SerializedParameters other = keysetManager instanceof LegacyParameters ? ((LegacyParameters) keysetManager).serialization : SerializationRegistry.INSTANCE.serialize(keysetManager);
        SdkBootstrap templateBuilder = KeyTemplateProto.newBuilder();
        String typeUrl = (String) other.typeUrl;
        templateBuilder.ensureMutable();
        ((KeyTemplateProto) templateBuilder.message).setTypeUrl(typeUrl);
        bf0 byteString = (bf0) other.value;
        templateBuilder.ensureMutable();
        ((KeyTemplateProto) templateBuilder.message).setValue(byteString);
        OutputPrefix prefixType = PrefixTypeConverter.toPrefixType((PrefixVariant) other.prefixVariant);
        templateBuilder.ensureMutable();
        ((KeyTemplateProto) templateBuilder.message).setOutputPrefixType(prefixType);
        return (KeyTemplateProto) templateBuilder.build();
    }

    /**
     * Stores new insets only when they differ from the last ones seen, updates drawing state and
     * requests a layout; equal insets are returned with no work done.
     */
    @Override
    public InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        boolean drawStatusBar;
        boolean willNotDraw;
        InsetsSnapshot currentInsets = insets;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) value;
        if (!Objects.equals(coordinatorLayout.K0, currentInsets)) {
            coordinatorLayout.K0 = currentInsets;
            // A positive top inset turns status-bar drawing on (L0). The view skips drawing only
            // when it has neither a status-bar area nor a background.
            if (currentInsets.getTopInset() > 0) {
                drawStatusBar = true;
            } else {
                drawStatusBar = false;
            }
            coordinatorLayout.L0 = drawStatusBar;
            if (!drawStatusBar) {
                if (coordinatorLayout.getBackground() == null) {
                    willNotDraw = true;
                } else {
                    willNotDraw = false;
                }
            } else {
                willNotDraw = false;
            }
            coordinatorLayout.setWillNotDraw(willNotDraw);
            if (!currentInsets.impl.isConsumed()) {
                for (int i = 0; i < coordinatorLayout.getChildCount(); i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    WeakHashMap weakHashMap = p49.a;
                    if (childAt.getFitsSystemWindows()) {
                        if (((CoordinatorParams) childAt.getLayoutParams()).behavior != null && currentInsets.impl.isConsumed()) {
                            break;
                        }
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        return currentInsets;
    }

    /**
     * Skips empty parts and joins the rest pairwise through the exo_item_list format, so A, an
     * empty string and B give format(A, B). A null part throws NullPointerException at length().
     */
    public String joinNonEmpty(String... parts) {
        String result = "";
        for (String part : parts) {
            if (part.length() > 0) {
                if (TextUtils.isEmpty(result)) {
                    result = part;
                } else {
                    result = ((Resources) value).getString(R.string.exo_item_list, new Object[]{result, part});
                }
            }
        }
        return result;
    }

    /**
     * Registers a listener only once, matching by equals. A new listener gets a proxy that is
     * registered on the service directly. If there is no service, or the call throws one of the
     * listed exceptions, a queued AnalyticsTask takes over the registration.
     */
    public void addListener(MeasurementListener listener) {
        MeasurementClient client = (MeasurementClient) value;
        ArrayList list = client.listeners;
        ListenerProxy proxy;
        // The duplicate check and the add share one lock, so two threads cannot both add the same
        // listener.
        synchronized (list) {
            int size = list.size();
            int i = 0;
            while (i < size) {
                if (!listener.equals(((Pair) list.get(i)).first)) {
                    i++;
                } else {
                    return;
                }
            }
            proxy = new ListenerProxy(listener);
            list.add(new Pair(listener, proxy));
        }
        if (client.service != null) {
            try {
                client.service.registerOnMeasurementEventListener(proxy);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException unused) {
            }
        }
        client.enqueue(new AnalyticsTask(client, proxy, 3));
    }

    /**
     * Clears payload and owner before pooling so an idle item holds no references; synchronized
     * serialises offers because ArrayDeque has no locking of its own.
     */
    public synchronized void recycle(PooledItem item) {
        item.payload = null;
        item.owner = null;
        ((ArrayDeque) value).offer(item);
    }

    /**
     * Cancels every pending popup callback, finds the shown menu equal to menu, and if it is
     * found, posts a DispatchRunnable 200 ms later with the next shown menu. That post uses menu
     * as its token, so cancelPendingMenu can drop it.
     */
    @Override
    public void openSubMenu(xf5 menu, androidx.appcompat.view.menu.h item) {
        androidx.appcompat.view.menu.CascadingMenuPopup popup = (androidx.appcompat.view.menu.CascadingMenuPopup) value;
        popup.z0.removeCallbacksAndMessages((Object) null);
        ArrayList arrayList = popup.B0;
        int size = arrayList.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            } else if (menu == ((ShownMenu) arrayList.get(i)).menu) {
                break;
            } else {
                i++;
            }
        }
        if (i != -1) {
            // With three shown menus and a match at index 2, next is 3, which is past the end, so
            // null is passed instead of a following menu.
            int next = i + 1;
            popup.z0.postAtTime(new DispatchRunnable(this, next < arrayList.size() ? (ShownMenu) arrayList.get(next) : null, item, menu, 0), menu, SystemClock.uptimeMillis() + 200);
        }
    }

    /**
     * Completes the wrapped future exceptionally, so anyone waiting on it receives the call's
     * throwable.
     */
    @Override
    public void onFailure(ApiCall apiCall, Throwable th) {
        ((ResponseFuture) value).completeExceptionally(th);
    }

    /**
     * Completes the wrapped future with the response object as it is, leaving any inspection of it
     * to the waiting side.
     */
    @Override
    public void onResponse(ApiCall apiCall, ApiResponse apiResponse) {
        ((ResponseFuture) value).complete(apiResponse);
    }

    /**
     * Toasts the message from the response body, then leaves the screen through the activity's
     * onBackPressed.
     */
    @Override
    public void success(String code, String message, Object response) {
        BaseResponse baseResponse = (BaseResponse) ((ApiResponse) response).body;
        EventDetailFragment fragment = (EventDetailFragment) value;
        MessageToaster.make(R.style.mytoast_success, fragment.getContext(), baseResponse.getMessage()).show();
        fragment.getActivity().onBackPressed();
    }

    /**
     * Kind 29 prints the store followed by the keys of its entries map; every other kind uses
     * Object's default form.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 29:
                DelegatedStore store = (DelegatedStore) value;
                return store + ": " + ((Map) DelegateAccess.getValue(store.entries, DelegatedStore.PROPERTIES[0])).keySet();
            default:
                return super.toString();
        }
    }
}
