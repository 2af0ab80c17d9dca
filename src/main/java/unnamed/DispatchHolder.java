/*
 * Bundles many unrelated behaviours behind one class: each constructor sets the int kind and the
 * single delegate field, and each method casts delegate to the type it expects, so a method works
 * only on an instance built with the matching delegate. The largest group writes protocol-buffer
 * wire-format fields to a CodedOutput: a tag made of field number and wire type, then the value,
 * and for packed lists a length prefix built by summing each element's encoded size. A second
 * group keeps per-day fire records in SharedPreferences, under the instance lock: string sets
 * keyed by event JSON hold UTC dates, with fire-count, last-used-date and fire-global as
 * bookkeeping entries. The remaining methods adapt delegates for window insets, camera zoom,
 * request delivery through a handler, network and API callbacks, compare-and-set state changes,
 * security-provider lookup and a recursive subset search.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.cyvabex.app.Bag.DeliveryFragment;
import com.cyvabex.app.Bag.ResumeActivity;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class DispatchHolder implements MessageWriter, CaptureResultListener, InstanceSupplier, ScopeMarker2, ChildLayoutHelper, ZoomRange, ThumbnailQuery, SchemaFactorySource, EventSourceHolder, ValueFunction, HttpCallback, NodeVisitor, CipherEngineFactory, ApiCallback, ValueProvider, InsetsListener, Attachable, Resettable {
    public static volatile DispatchHolder instance;
    public static final AppEventsHelper sharedPool;
    /**
     * Used by kind 4 when the reflective lookup of the descriptor-based factory throws.
     */
    public static final BasicInfoFactory fallbackInfo;
    /**
     * Single-column projection for queryThumbnail, which asks only for each thumbnail's _data
     * column.
     */
    public static final String[] dataProjection;
    /**
     * Chosen by the constructor; only onApplyWindowInsets reads it after construction, taking 10
     * as the decor-insets path and every other value as the bottom-sheet path.
     */
    public final int kind;
    /**
     * The object every method casts to; its type depends on the constructor and kind, and calling
     * a method on an instance whose delegate has another type fails with ClassCastException.
     */
    public Object delegate;

    static {
        sharedPool = new AppEventsHelper(11);
        fallbackInfo = new BasicInfoFactory(1);
        dataProjection = new String[]{"_data"};
    }

    /**
     * The caller supplies both kind and delegate, so it must pair them with the methods it will
     * later call.
     */
    public DispatchHolder(int i, Object obj) {
        this.kind = i;
        this.delegate = obj;
    }

    /**
     * Kind 1: links this writer and the CodedOutput to each other, so nested messages and groups
     * can be written back through this same object.
     */
    public DispatchHolder(CodedOutput output) {
        this.kind = 1;
        Charset charset = TextEncoding.CHARSET;
        this.delegate = output;
        // Back-reference read by writeMessage and writeGroup, which pass output.wrapper to the
        // nested schema so inner fields go through these same write methods.
        output.wrapper = this;
    }

    /**
     * Kind 24: postResponse and postError run their delivery runnables on the given handler's
     * thread through this executor.
     */
    public DispatchHolder(Handler handler) {
        this.kind = 24;
        this.delegate = new HandlerExecutor(handler);
    }

    /**
     * Kind 28: the detector is built with a null Handler, so it uses the looper of the thread
     * calling this constructor.
     */
    public DispatchHolder(Context context, GestureDetector.OnGestureListener listener) {
        this.kind = 28;
        this.delegate = new GestureDetector(context, listener, null);
    }

    /**
     * Creates the delegate the given kind needs; kind 12 leaves delegate at its default null, 27
     * sets null explicitly, and any kind not listed gets a lazily loaded preferences value that
     * getPrefs reads.
     */
    public DispatchHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 4: {
                // Prefer the descriptor-based factory when it is on the classpath.
                InfoFactory reflected;
                // Any exception during lookup or invoke, not only a class that is absent, selects
                // fallbackInfo.
                try {
                    reflected = (InfoFactory) Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory")
                            .getDeclaredMethod("getInstance", (Class<?>[]) null).invoke(null, (Object[]) null);
                } catch (Exception e) {
                    reflected = fallbackInfo;
                }
                InfoFactory[] factories = {BasicInfoFactory.DEFAULT, reflected};
                MessageFactories messageFactories = new MessageFactories();
                messageFactories.factories = factories;
                this.delegate = messageFactories;
                return;
            }
            case 9:
                // Kind 9: the registry is handed this holder itself.
                this.delegate = new PageRegistry(this);
                return;
            case 11:
                // Kind 11: a flag that starts unset.
                this.delegate = new AtomicBoolean(false);
                return;
            case 12:
                return;
            case 14:
                this.delegate = MutableOptionStore.create();
                return;
            case 15:
                // Kind 15: clearTarget later reads this adapter's target.
                this.delegate = new MultiCallbackAdapter(20);
                return;
            case 17:
                this.delegate = new ExpiringCache(TimeSource.DEFAULT);
                return;
            case 19:
                // Kind 19: starts at the INITIAL marker, which updateValue treats as replaceable
                // by any new state.
                this.delegate = new MutableStateHolder(StateMarkers.INITIAL);
                return;
            case 22:
                this.delegate = new ArrayDeque();
                return;
            case 27:
                this.delegate = null;
                return;
            default:
                // Default: the preferences are loaded on first getValue, which getPrefs triggers.
                this.delegate = new LazyValue(PrefsLoader.INSTANCE);
                return;
        }
    }

    /**
     * Kind 29: every fire-tracking method below (markFireIfChanged, recordFire, trimOldestFire,
     * clearOldFires, collectStoredFires and their helpers) casts delegate to this
     * SharedPreferences. Mode 0 is private mode, and the suffix str keeps stores for different
     * keys apart.
     */
    public DispatchHolder(Context applicationContext, String str) {
        this.kind = 29;
        this.delegate = applicationContext.getSharedPreferences("FirebaseHeartBeat".concat(str), 0);
    }

    /**
     * Kind 20: findCombination asks this checker to accept candidate selections; getClass() throws
     * NullPointerException on a null checker before it is stored.
     */
    public DispatchHolder(ConstraintChecker checker) {
        this.kind = 20;
        checker.getClass();
        this.delegate = checker;
    }

    /**
     * Asks the two sources in array order and returns the factory of the first that supports cls,
     * so index 0 takes precedence; delegate must be an array of at least two sources.
     */
    @Override
    public ResultHolder3 getFactory(Class cls) {
        for (int i = 0; i < 2; i++) {
            SchemaFactorySource source = ((SchemaFactorySource[]) this.delegate)[i];
            if (source.isSupported(cls)) {
                return source.getFactory(cls);
            }
        }
        // Reached only when neither source supports cls; null is returned after the report unless
        // report itself throws.
        UnsupportedOps.report("No factory is available for message type: ".concat(cls.getName()));
        return null;
    }

    @Override
    public EventDispatcher getEventDispatcher() {
        throw null;
    }

    public PageData getFragmentOrNull(int i) {
        return null;
    }

    /**
     * The visitor methods that return null leave those node kinds without a result; only message,
     * field, map-entry, nested and property nodes produce references.
     */
    @Override
    public Object readExtension(ExtensionNode extensionNode, Object obj) {
        return null;
    }

    @Override
    public Object visitEnum(EnumNode enumNode, Object obj) {
        return null;
    }

    @Override
    public Object visitBytes(BytesNode bytesNode, Object value) {
        return null;
    }

    /**
     * Its argument must be null or a Void for the cast to pass; the result is always the delegate,
     * cast to StoredResult.
     */
    @Override
    public Object apply(Object obj) {
        Void ignored = (Void) obj;
        StoredResult result = (StoredResult) this.delegate;
        return result;
    }

    @Override
    public Object visitRepeated(RepeatedNode repeatedNode, Object obj) {
        return null;
    }

    @Override
    public Object visitString(StringNode stringNode, Object obj) {
        return null;
    }

    @Override
    public Object visitExtensionValue(ExtensionValueNode extensionValueNode, Object obj) {
        return null;
    }

    public boolean onCommand(int i, int i2, Bundle bundle) {
        return false;
    }

    @Override
    public Object visitDouble(DoubleNode doubleNode, Object obj) {
        return null;
    }

    @Override
    public void failure(String str, String str2, String str3) {
    }

    @Override
    public void error(String str, String str2, Object obj, String str3) {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onCaptureCompleted(TotalCaptureResult result) {
    }

    @Override
    public Object visitPrimitive(PrimitiveNode primitiveNode, Object obj) {
        return null;
    }

    /**
     * Map entries get the same FunctionRef wrapping as any nested node.
     */
    @Override
    public Object visitMapEntry(DeserializedDescriptor fx, Object obj) {
        return visitNested(fx, obj);
    }

    /**
     * Completes the shared future with the transport failure; onResponse covers the case where a
     * response does arrive.
     */
    @Override
    public void onFailure(ApiCall call, Throwable t) {
        ((ResponseFuture) this.delegate).completeExceptionally(t);
    }

    /**
     * Kind 14: looks up the option for the camera request key and stores the value at REQUIRED
     * priority in the mutable option store.
     */
    public void setRequestKey(CaptureRequest.Key key, Object obj) {
        ConfigOption option = CaptureRequestOptions.optionFor(key);
        ((MutableOptionStore) this.delegate).insertOption(option, OptionPriorityLevel.REQUIRED, obj);
    }

    /**
     * z selects packed encoding: false writes each element under its own varint tag (wire type 0);
     * true writes one length-delimited tag (wire type 2), a byte length, then the bare values.
     * ZigZag keeps small negatives short: -3 becomes (-3 >> 31) ^ (-3 << 1) = -1 ^ -6 = 5, a
     * single byte.
     */
    @Override
    public void writeSint32List(int i, List list, boolean z) throws OutputException {
        CodedOutput output = (CodedOutput) this.delegate;
        if (!z) {
            for (int i2 = 0; i2 < list.size(); i2++) {
                int intValue = ((Integer) list.get(i2)).intValue();
                output.writeTag(i, 0);
                output.writeUInt32NoTag((intValue >> 31) ^ (intValue << 1));
            }
            return;
        }
        output.writeTag(i, 2);
        // The length prefix must equal the exact byte count the next loop writes, so sizes are
        // computed on the same ZigZag-transformed values.
        int idt = 0;
        for (int i3 = 0; i3 < list.size(); i3++) {
            int intValue = ((Integer) list.get(i3)).intValue();
            int n = CodedOutput.computeUInt32SizeNoTag((intValue >> 31) ^ (intValue << 1));
            idt += n;
        }
        output.writeUInt32NoTag(idt);
        for (int i4 = 0; i4 < list.size(); i4++) {
            int intValue2 = ((Integer) list.get(i4)).intValue();
            output.writeUInt32NoTag((intValue2 >> 31) ^ (intValue2 << 1));
        }
    }

    /**
     * int64 values go out as plain varints of their two's-complement bits with no ZigZag, so in
     * the standard wire format a negative value takes ten bytes.
     */
    @Override
    public void writeInt64List(int i, List list, boolean z) throws OutputException {
        CodedOutput output = (CodedOutput) this.delegate;
        if (!z) {
            for (int i2 = 0; i2 < list.size(); i2++) {
                long longValue = ((Long) list.get(i2)).longValue();
                output.writeTag(i, 0);
                output.writeUInt64NoTag(longValue);
            }
            return;
        }
        output.writeTag(i, 2);
        int idt = 0;
        for (int i3 = 0; i3 < list.size(); i3++) {
            int e = CodedOutput.computeUInt64SizeNoTag(((Long) list.get(i3)).longValue());
            idt += e;
        }
        output.writeUInt32NoTag(idt);
        for (int i4 = 0; i4 < list.size(); i4++) {
            output.writeUInt64NoTag(((Long) list.get(i4)).longValue());
        }
    }

    /**
     * A group has no length prefix; it is bracketed by a start tag (wire type 3) and a matching
     * end tag (wire type 4), and the nested schema writes straight through output.wrapper between
     * them.
     */
    @Override
    public void writeGroup(int i, Object obj, WireSchema schema) throws OutputException {
        CodedOutput output = (CodedOutput) this.delegate;
        WireMessage message = (WireMessage) obj;
        output.writeTag(i, 3);
        schema.writeTo(message, output.wrapper);
        output.writeTag(i, 4);
    }

    /**
     * Size and write both go through the int32 pair of methods, so the packed prefix matches the
     * bytes that follow.
     */
    @Override
    public void writeInt32List(int i, List list, boolean z) throws OutputException {
        CodedOutput output = (CodedOutput) this.delegate;
        if (!z) {
            for (int i2 = 0; i2 < list.size(); i2++) {
                int intValue = ((Integer) list.get(i2)).intValue();
                output.writeTag(i, 0);
                output.writeInt32NoTag(intValue);
            }
            return;
        }
        output.writeTag(i, 2);
        int idt = 0;
        for (int i3 = 0; i3 < list.size(); i3++) {
            int a = CodedOutput.computeInt32SizeNoTag(((Integer) list.get(i3)).intValue());
            idt += a;
        }
        output.writeUInt32NoTag(idt);
        for (int i4 = 0; i4 < list.size(); i4++) {
            output.writeInt32NoTag(((Integer) list.get(i4)).intValue());
        }
    }

    /**
     * Doubles are written as raw 64-bit patterns with wire type 1, so the packed length is 8 per
     * element: three values give a prefix of 24.
     */
    @Override
    public void writeDoubleList(int i, List list, boolean z) throws OutputException {
        CodedOutput output = (CodedOutput) this.delegate;
        if (!z) {
            for (int i2 = 0; i2 < list.size(); i2++) {
                double doubleValue = ((Double) list.get(i2)).doubleValue();
                output.writeTag(i, 1);
                output.writeFixed64NoTag(Double.doubleToRawLongBits(doubleValue));
            }
            return;
        }
        output.writeTag(i, 2);
        int idt = 0;
        for (int i3 = 0; i3 < list.size(); i3++) {
            ((Double) list.get(i3)).getClass();
            idt += 8;
        }
        output.writeUInt32NoTag(idt);
        for (int i4 = 0; i4 < list.size(); i4++) {
            output.writeFixed64NoTag(Double.doubleToRawLongBits(((Double) list.get(i4)).doubleValue()));
        }
    }

    /**
     * Strings are never packed; each element gets its own length-delimited tag. A RawStringList
     * may hold either a String or an already encoded ByteSequence at each index, and getRaw lets
     * byte elements be written as they are, without turning them into String first.
     */
    @Override
    public void writeStringList(int i, List list) throws OutputException {
        CodedOutput output = (CodedOutput) this.delegate;
        if (!(list instanceof RawStringList)) {
            for (int i2 = 0; i2 < list.size(); i2++) {
                String str = (String) list.get(i2);
                output.writeTag(i, 2);
                output.writeStringNoTag(str);
            }
            return;
        }
        RawStringList rawList = (RawStringList) list;
        for (int i3 = 0; i3 < list.size(); i3++) {
            Object obj = rawList.getRaw(i3);
            if (obj instanceof String) {
                output.writeTag(i, 2);
                output.writeStringNoTag((String) obj);
            } else {
                ByteSequence bytes = (ByteSequence) obj;
                output.writeTag(i, 2);
                output.writeBytesNoTag(bytes);
            }
        }
    }

    /**
     * Each boolean encodes as a single byte 0 or 1, so the packed length equals the element count:
     * five values give a prefix of 5.
     */
    @Override
    public void writeBoolList(int i, List list, boolean z) throws OutputException {
        CodedOutput output = (CodedOutput) this.delegate;
        if (!z) {
            for (int i2 = 0; i2 < list.size(); i2++) {
                boolean booleanValue = ((Boolean) list.get(i2)).booleanValue();
                output.writeTag(i, 0);
                output.writeByte((byte) (booleanValue ? 1 : 0));
            }
            return;
        }
        output.writeTag(i, 2);
        int idt = 0;
        for (int i3 = 0; i3 < list.size(); i3++) {
            ((Boolean) list.get(i3)).getClass();
            idt++;
        }
        output.writeUInt32NoTag(idt);
        for (int i4 = 0; i4 < list.size(); i4++) {
            output.writeByte((byte) (((Boolean) list.get(i4)).booleanValue() ? 1 : 0));
        }
    }

    @Override
    public void writeInt32(int i, int i2) throws OutputException {
        CodedOutput output = (CodedOutput) this.delegate;
        output.writeTag(i, 0);
        output.writeInt32NoTag(i2);
    }

    @Override
    public void writeFixed64(int i, long j) throws OutputException {
        CodedOutput output = (CodedOutput) this.delegate;
        output.writeTag(i, 1);
        output.writeFixed64NoTag(j);
    }

    /**
     * Fixed 4-byte field, wire type 5, no ZigZag; signed and unsigned 32-bit fixed fields share
     * this encoding.
     */
    @Override
    public void writeSfixed32(int i, int i2) throws OutputException {
        CodedOutput output = (CodedOutput) this.delegate;
        output.writeTag(i, 5);
        output.writeFixed32NoTag(i2);
    }

    /**
     * Must be followed later by writeEndGroup with the same field number; nothing here checks the
     * pairing.
     */
    @Override
    public void writeStartGroup(int fieldNumber) throws OutputException {
        CodedOutput output = (CodedOutput) this.delegate;
        output.writeTag(fieldNumber, 3);
    }

    /**
     * Looks for campaign_ids first in the JSON carried by the al_applink_data query parameter of
     * uri, then in the al_applink_data bundle extra of intent, and saves the first value found in
     * the preferences from getPrefs. Once this object is in CrashShield.crashedObjects each
     * guarded step is skipped, and throwables go to handleThrowable instead of reaching the
     * caller.
     */
    public void storeCampaignIds(Uri uri, Intent intent) {
        if (CrashShield.crashedObjects.contains(this)) {
            return;
        }
        try {
            String campaignIds = null;
            if (!CrashShield.crashedObjects.contains(this)) {
                try {
                    String parameter = uri.getQueryParameter("al_applink_data");
                    if (parameter != null) {
                        try {
                            // Malformed JSON or a missing key is swallowed, leaving campaignIds
                            // null so the intent extra is tried next.
                            campaignIds = new JSONObject(parameter).getString("campaign_ids");
                        } catch (Exception unused) {
                        }
                    }
                } catch (Throwable th) {
                    CrashShield.handleThrowable(th, this);
                }
            }
            // The extra is read only when the URI gave nothing, so the URI value wins when both
            // are present.
            if (campaignIds == null) {
                if (!CrashShield.crashedObjects.contains(this)) {
                    try {
                        Bundle linksData = intent.getBundleExtra("al_applink_data");
                        if (linksData != null) {
                            campaignIds = linksData.getString("campaign_ids");
                        }
                    } catch (Throwable th) {
                        CrashShield.handleThrowable(th, this);
                    }
                }
            }
            if (campaignIds != null) {
                // apply persists in the background, unlike the commit calls in the fire-tracking
                // methods, which write before returning.
                getPrefs().edit().putString("campaign_ids", campaignIds).apply();
            }
        } catch (Throwable th2) {
            CrashShield.handleThrowable(th2, this);
        }
    }

    /**
     * Fixed 4-byte values with wire type 5; packed length is 4 per element.
     */
    @Override
    public void writeSfixed32List(int i, List list, boolean z) throws OutputException {
        CodedOutput output = (CodedOutput) this.delegate;
        if (!z) {
            for (int i2 = 0; i2 < list.size(); i2++) {
                int intValue = ((Integer) list.get(i2)).intValue();
                output.writeTag(i, 5);
                output.writeFixed32NoTag(intValue);
            }
            return;
        }
        output.writeTag(i, 2);
        int idt = 0;
        for (int i3 = 0; i3 < list.size(); i3++) {
            ((Integer) list.get(i3)).getClass();
            idt += 4;
        }
        output.writeUInt32NoTag(idt);
        for (int i4 = 0; i4 < list.size(); i4++) {
            output.writeFixed32NoTag(((Integer) list.get(i4)).intValue());
        }
    }

    @Override
    public void writeBool(int i, boolean z) throws OutputException {
        CodedOutput output = (CodedOutput) this.delegate;
        output.writeTag(i, 0);
        output.writeByte((byte) (z ? 1 : 0));
    }

    @Override
    public void writeDouble(int i, double d) throws OutputException {
        CodedOutput output = (CodedOutput) this.delegate;
        long doubleToRawLongBits = Double.doubleToRawLongBits(d);
        output.writeTag(i, 1);
        output.writeFixed64NoTag(doubleToRawLongBits);
    }

    /**
     * Enum numbers use the same int32 varint encoding as writeInt32List.
     */
    @Override
    public void writeEnumList(int i, List list, boolean z) throws OutputException {
        CodedOutput output = (CodedOutput) this.delegate;
        if (!z) {
            for (int i2 = 0; i2 < list.size(); i2++) {
                int intValue = ((Integer) list.get(i2)).intValue();
                output.writeTag(i, 0);
                output.writeInt32NoTag(intValue);
            }
            return;
        }
        output.writeTag(i, 2);
        int idt = 0;
        for (int i3 = 0; i3 < list.size(); i3++) {
            int a = CodedOutput.computeInt32SizeNoTag(((Integer) list.get(i3)).intValue());
            idt += a;
        }
        output.writeUInt32NoTag(idt);
        for (int i4 = 0; i4 < list.size(); i4++) {
            output.writeInt32NoTag(((Integer) list.get(i4)).intValue());
        }
    }

    /**
     * int64 is passed to the unsigned varint writer directly, on its two's-complement bits.
     */
    @Override
    public void writeInt64(int i, long j) throws OutputException {
        CodedOutput output = (CodedOutput) this.delegate;
        output.writeTag(i, 0);
        output.writeUInt64NoTag(j);
    }

    @Override
    public void attachTo(DispatchHolder other) {
    }

    /**
     * Each element becomes its own length-delimited field through writeMessage; messages are never
     * packed.
     */
    @Override
    public void writeMessageList(int i, List list, WireSchema schema) throws OutputException {
        for (int i2 = 0; i2 < list.size(); i2++) {
            writeMessage(i, list.get(i2), schema);
        }
    }

    @Override
    public void writeFixed32List(int i, List list, boolean z) throws OutputException {
        CodedOutput output = (CodedOutput) this.delegate;
        if (!z) {
            for (int i2 = 0; i2 < list.size(); i2++) {
                int intValue = ((Integer) list.get(i2)).intValue();
                output.writeTag(i, 5);
                output.writeFixed32NoTag(intValue);
            }
            return;
        }
        output.writeTag(i, 2);
        int idt = 0;
        for (int i3 = 0; i3 < list.size(); i3++) {
            ((Integer) list.get(i3)).getClass();
            idt += 4;
        }
        output.writeUInt32NoTag(idt);
        for (int i4 = 0; i4 < list.size(); i4++) {
            output.writeFixed32NoTag(((Integer) list.get(i4)).intValue());
        }
    }

    /**
     * Each ByteSequence is written as a separate length-delimited field, whatever its length.
     */
    @Override
    public void writeByteStringList(int i, List list) throws OutputException {
        for (int i2 = 0; i2 < list.size(); i2++) {
            CodedOutput output = (CodedOutput) this.delegate;
            ByteSequence bytes = (ByteSequence) list.get(i2);
            output.writeTag(i, 2);
            output.writeBytesNoTag(bytes);
        }
    }

    /**
     * True when either of the two sources supports cls; same two-source array as getFactory.
     */
    @Override
    public boolean isSupported(Class cls) {
        for (int i = 0; i < 2; i++) {
            if (((SchemaFactorySource[]) this.delegate)[i].isSupported(cls)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The length prefix comes from serializedSize before any nested byte is written, so
     * serializedSize must report exactly what schema.writeTo then writes through output.wrapper,
     * or readers will misplace the end of the nested message.
     */
    @Override
    public void writeMessage(int i, Object obj, WireSchema schema) throws OutputException {
        CodedOutput output = (CodedOutput) this.delegate;
        WireMessage message = (WireMessage) obj;
        output.writeTag(i, 2);
        MessageBase base = (MessageBase) message;
        output.writeUInt32NoTag(base.serializedSize(schema));
        schema.writeTo(message, output.wrapper);
    }

    /**
     * Signed varint field: -1 maps to 1, 1 to 2 and -2 to 3 before writing.
     */
    @Override
    public void writeSint32(int i, int i2) throws OutputException {
        CodedOutput output = (CodedOutput) this.delegate;
        output.writeTag(i, 0);
        // ZigZag encoding keeps small negative values short.
        output.writeUInt32NoTag((i2 >> 31) ^ (i2 << 1));
    }

    /**
     * Fixed 8-byte values with wire type 1; packed length is 8 per element.
     */
    @Override
    public void writeFixed64List(int i, List list, boolean z) throws OutputException {
        CodedOutput output = (CodedOutput) this.delegate;
        if (!z) {
            for (int i2 = 0; i2 < list.size(); i2++) {
                long longValue = ((Long) list.get(i2)).longValue();
                output.writeTag(i, 1);
                output.writeFixed64NoTag(longValue);
            }
            return;
        }
        output.writeTag(i, 2);
        int idt = 0;
        for (int i3 = 0; i3 < list.size(); i3++) {
            ((Long) list.get(i3)).getClass();
            idt += 8;
        }
        output.writeUInt32NoTag(idt);
        for (int i4 = 0; i4 < list.size(); i4++) {
            output.writeFixed64NoTag(((Long) list.get(i4)).longValue());
        }
    }

    @Override
    public void writeEnum(int fieldNumber, int n) throws OutputException {
        CodedOutput output = (CodedOutput) this.delegate;
        output.writeTag(fieldNumber, 0);
        output.writeInt32NoTag(n);
    }

    public PageData getItem(int i) {
        return null;
    }

    @Override
    public void writeString(int fieldNumber, String value) throws OutputException {
        CodedOutput output = (CodedOutput) this.delegate;
        output.writeTag(fieldNumber, 2);
        output.writeStringNoTag(value);
    }

    /**
     * Stores j under fire-global and returns true when nothing was stored yet or when j falls on a
     * different UTC day than the stored time; returns false on the same day. A stored time at
     * 23:00 UTC and j two hours later cross midnight, so the result is true. commit makes the
     * write finish before returning.
     */
    public boolean markFireIfChanged(long j) {
        synchronized (this) {
            boolean z = false;
            if (!((SharedPreferences) this.delegate).contains("fire-global")) {
                ((SharedPreferences) this.delegate).edit().putLong("fire-global", j).commit();
                return true;
            }
            long j2 = ((SharedPreferences) this.delegate).getLong("fire-global", -1L);
            synchronized (this) {
                // Compares formatted days, not timestamps, so any two times within one UTC day
                // count as unchanged.
                z = !formatDate(j2).equals(formatDate(j));
            }
            if (!z) {
                return false;
            }
            ((SharedPreferences) this.delegate).edit().putLong("fire-global", j).commit();
            return true;
        }
    }

    /**
     * Adds the UTC day of eventTime to the string set keyed by eventJson and raises fire-count,
     * trimming the oldest day first so the count stays under 30. If last-used-date already equals
     * that day, the count is left alone and the day is only moved to eventJson's set when a
     * different key holds it.
     */
    public void recordFire(long eventTime, String eventJson) {
        synchronized (this) {
            String eventDate = formatDate(eventTime);
            if (((SharedPreferences) this.delegate).getString("last-used-date", "").equals(eventDate)) {
                String key = findKeyContaining(eventDate);
                // Nothing to do when no set holds this day or it is already stored under
                // eventJson.
                if (key == null || key.equals(eventJson)) {
                    return;
                }
                addToStoredSet(eventJson, eventDate);
                return;
            }
            long count = ((SharedPreferences) this.delegate).getLong("fire-count", 0L);
            // When this fire would bring the count to 30, the oldest day is dropped first and the
            // count read again: 29 stored becomes 28, then 29 after the increment.
            if (1 + count == 30) {
                trimOldestFire();
                count = ((SharedPreferences) this.delegate).getLong("fire-count", 0L);
            }
            // Works on a copy, since the set returned by getStringSet must not be changed in
            // place.
            Set hashSet = new HashSet(((SharedPreferences) this.delegate).getStringSet(eventJson, new HashSet()));
            hashSet.add(eventDate);
            ((SharedPreferences) this.delegate).edit().putStringSet(eventJson, hashSet).putLong("fire-count", count + 1).putString("last-used-date", eventDate).commit();
        }
    }

    /**
     * The int's bits are written as an unsigned varint without sign extension, so in the standard
     * wire format a negative value takes five bytes.
     */
    @Override
    public void writeUInt32List(int i, List list, boolean z) throws OutputException {
        CodedOutput output = (CodedOutput) this.delegate;
        if (!z) {
            for (int i2 = 0; i2 < list.size(); i2++) {
                int intValue = ((Integer) list.get(i2)).intValue();
                output.writeTag(i, 0);
                output.writeUInt32NoTag(intValue);
            }
            return;
        }
        output.writeTag(i, 2);
        int idt = 0;
        for (int i3 = 0; i3 < list.size(); i3++) {
            int n = CodedOutput.computeUInt32SizeNoTag(((Integer) list.get(i3)).intValue());
            idt += n;
        }
        output.writeUInt32NoTag(idt);
        for (int i4 = 0; i4 < list.size(); i4++) {
            output.writeUInt32NoTag(((Integer) list.get(i4)).intValue());
        }
    }

    /**
     * Same layout as writeInt64List; values are taken as unsigned 64-bit varints.
     */
    @Override
    public void writeUInt64List(int i, List list, boolean z) throws OutputException {
        CodedOutput output = (CodedOutput) this.delegate;
        if (!z) {
            for (int i2 = 0; i2 < list.size(); i2++) {
                long longValue = ((Long) list.get(i2)).longValue();
                output.writeTag(i, 0);
                output.writeUInt64NoTag(longValue);
            }
            return;
        }
        output.writeTag(i, 2);
        int idt = 0;
        for (int i3 = 0; i3 < list.size(); i3++) {
            int e = CodedOutput.computeUInt64SizeNoTag(((Long) list.get(i3)).longValue());
            idt += e;
        }
        output.writeUInt32NoTag(idt);
        for (int i4 = 0; i4 < list.size(); i4++) {
            output.writeUInt64NoTag(((Long) list.get(i4)).longValue());
        }
    }

    /**
     * Wraps the node in a FunctionRef bound to the delegate container; visitMessage, visitField
     * and visitMapEntry also route here.
     */
    @Override
    public Object visitNested(FunctionNode functionNode, Object obj) {
        uu8 data = (uu8) obj;
        return new FunctionRef((DeclarationContainer) this.delegate, functionNode);
    }

    /**
     * A response whose raw status is successful completes the future with its body; any other
     * status completes it with an HttpFailure wrapping the whole response, so the future ends with
     * either a body or an exception.
     */
    @Override
    public void onResponse(ApiCall hi, ApiResponse ia) {
        if (ia.raw.isSuccessful()) {
            ((ResponseFuture) this.delegate).complete(ia.body);
        } else {
            ((ResponseFuture) this.delegate).completeExceptionally(new HttpFailure(ia));
        }
    }

    /**
     * Scans every preference whose value is a string set and returns the key of the first set
     * containing key, or null. getAll gives no fixed order, so if a day sits in several sets the
     * key returned may vary.
     */
    public String findKeyContaining(String key) {
        synchronized (this) {
            for (Map.Entry entry : ((SharedPreferences) this.delegate).getAll().entrySet()) {
                if (entry.getValue() instanceof Set) {
                    Iterator it = ((Set) entry.getValue()).iterator();
                    while (it.hasNext()) {
                        if (key.equals((String) it.next())) {
                            return (String) entry.getKey();
                        }
                    }
                }
            }
            return null;
        }
    }

    /**
     * Writes each entry as a nested length-delimited message: the key as field 1 using the primary
     * kind and the value as field 2 using the secondary kind, preceded by the sum of their two
     * encoded sizes.
     */
    @Override
    public void writeMapEntries(int field, NewsBinding mapEntryLite, Map map) throws OutputException {
        CodedOutput output = (CodedOutput) this.delegate;
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            output.writeTag(field, 2);
            Object key = entry.getKey();
            Object value = entry.getValue();
            FieldKind primary = (FieldKind) mapEntryLite.primary;
            FieldKind secondary = (FieldKind) mapEntryLite.secondary;
            int a = MapEntryCodec.computeSize(primary, 1, key);
            output.writeUInt32NoTag(MapEntryCodec.computeSize(secondary, 2, value) + a);
            Object key2 = entry.getKey();
            Object value2 = entry.getValue();
            MapEntryCodec.write(output, (FieldKind) mapEntryLite.primary, 1, key2);
            MapEntryCodec.write(output, secondary, 2, value2);
        }
    }

    @Override
    public int getVisibleItemCount() {
        androidx.recyclerview.widget.i iVar = (androidx.recyclerview.widget.i) this.delegate;
        return iVar.n - iVar.L();
    }

    /**
     * Each element gets its own start and end group tags through writeGroup.
     */
    @Override
    public void writeGroupList(int fieldNumber, List list, WireSchema schema) throws OutputException {
        for (int i = 0; i < list.size(); i++) {
            writeGroup(fieldNumber, list.get(i), schema);
        }
    }

    /**
     * Removes str from the set that findKeyContaining reports; a set left empty is deleted rather
     * than stored empty. Does nothing when no set holds str.
     */
    public void removeFromStoredSet(String str) {
        synchronized (this) {
            String key = findKeyContaining(str);
            if (key == null) {
                return;
            }
            Set hashSet = new HashSet(((SharedPreferences) this.delegate).getStringSet(key, new HashSet()));
            hashSet.remove(str);
            if (hashSet.isEmpty()) {
                ((SharedPreferences) this.delegate).edit().remove(key).commit();
            } else {
                ((SharedPreferences) this.delegate).edit().putStringSet(key, hashSet).commit();
            }
        }
    }

    /**
     * Floats are written as raw 32-bit patterns with wire type 5, so the packed length is 4 per
     * element.
     */
    @Override
    public void writeFloatList(int i, List list, boolean z) throws OutputException {
        CodedOutput output = (CodedOutput) this.delegate;
        if (!z) {
            for (int i2 = 0; i2 < list.size(); i2++) {
                float floatValue = ((Float) list.get(i2)).floatValue();
                output.writeTag(i, 5);
                output.writeFixed32NoTag(Float.floatToRawIntBits(floatValue));
            }
            return;
        }
        output.writeTag(i, 2);
        int idt = 0;
        for (int i3 = 0; i3 < list.size(); i3++) {
            ((Float) list.get(i3)).getClass();
            idt += 4;
        }
        output.writeUInt32NoTag(idt);
        for (int i4 = 0; i4 < list.size(); i4++) {
            output.writeFixed32NoTag(Float.floatToRawIntBits(((Float) list.get(i4)).floatValue()));
        }
    }

    @Override
    public void writeFixed32(int fieldNumber, int value) throws OutputException {
        CodedOutput output = (CodedOutput) this.delegate;
        output.writeTag(fieldNumber, 5);
        output.writeFixed32NoTag(value);
    }

    /**
     * Fixed 8-byte field, wire type 1, no ZigZag; same bytes as writeFixed64.
     */
    @Override
    public void writeSfixed64(int i, long j) throws OutputException {
        CodedOutput output = (CodedOutput) this.delegate;
        output.writeTag(i, 1);
        output.writeFixed64NoTag(j);
    }

    /**
     * 64-bit ZigZag uses a shift of 63: -2 becomes 3 and 2 becomes 4.
     */
    @Override
    public void writeSint64(int i, long j) throws OutputException {
        CodedOutput output = (CodedOutput) this.delegate;
        output.writeTag(i, 0);
        output.writeUInt64NoTag((j >> 63) ^ (j << 1));
    }

    /**
     * A missing maximum or one below 1.0 is clamped to 1.0, and the minimum is always 1.0, so the
     * range is never inverted.
     */
    @Override
    public float getMaxZoomRatio() {
        Float f = (Float) ((CharacteristicsReader) this.delegate).get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        if (f == null || f.floatValue() < 1.0f) {
            return 1.0f;
        }
        return f.floatValue();
    }

    @Override
    public void writeUInt64(int i, long j) throws OutputException {
        CodedOutput output = (CodedOutput) this.delegate;
        output.writeTag(i, 0);
        output.writeUInt64NoTag(j);
    }

    /**
     * Counts how many of the two receivers are set, 0 to 2, and together with mutable picks one of
     * six reference classes; a mutable property with only firstReceiver set gives
     * MutablePropertyRef1.
     */
    @Override
    public Object visitProperty(PropertyNode propertyDescriptor, Object context) {
        uu8 data = (uu8) context;
        DeclarationContainer container = (DeclarationContainer) this.delegate;
        int i = (propertyDescriptor.firstReceiver != null ? 1 : 0) + (propertyDescriptor.secondReceiver != null ? 1 : 0);
        boolean mutable = propertyDescriptor.mutable;
        if (mutable) {
            if (i == 0) {
                return new MutablePropertyRef0(container, propertyDescriptor);
            }
            if (i == 1) {
                return new MutablePropertyRef1(container, propertyDescriptor);
            }
            if (i == 2) {
                return new MutablePropertyRef2(container, propertyDescriptor);
            }
        } else {
            if (i == 0) {
                return new PropertyRef0(container, propertyDescriptor);
            }
            if (i == 1) {
                return new PropertyRef1(container, propertyDescriptor);
            }
            if (i == 2) {
                return new PropertyRef2(container, propertyDescriptor);
            }
        }
        Logger3.reportUnsupported("Unsupported property: ", propertyDescriptor);
        return null;
    }

    /**
     * Kind 15: completes the adapter's target task with a null result.
     */
    public void clearTarget() {
        ((Task2) ((MultiCallbackAdapter) this.delegate).target).setResult(null);
    }

    /**
     * The result includes the child's right margin, so margins count toward the child's extent;
     * getDecoratedStart subtracts the left margin for the same reason.
     */
    @Override
    public int getDecoratedEnd(View view) {
        ItemLayoutParams lp = (ItemLayoutParams) view.getLayoutParams();
        int decoratedRight = androidx.recyclerview.widget.i.E(view);
        return decoratedRight + lp.rightMargin;
    }

    /**
     * Marks the request delivered under its lock before posting, then hands delivery to the
     * handler thread of the kind-24 constructor.
     */
    public void postResponse(Request uv, LoginButtonOwner g, CompletionTask jf) {
        synchronized (uv.lock) {
            uv.responseDelivered = true;
        }
        uv.addMarker("post-response");
        ((HandlerExecutor) this.delegate).execute(new DeliveryRunnable(uv, g, jf, 0));
    }

    @Override
    public void writeEndGroup(int fieldNumber) throws OutputException {
        CodedOutput output = (CodedOutput) this.delegate;
        output.writeTag(fieldNumber, 4);
    }

    /**
     * Kind 10 fits the action-mode bar's margins to the system insets, creates or resizes a
     * status-bar guard view behind it, and may consume the top inset; any other kind replaces the
     * edge-to-edge controller registered on the dialog's bottom-sheet behaviour for the new
     * insets.
     */
    @Override
    public InsetsSnapshot onApplyWindowInsets(View v, InsetsSnapshot windowInsets) {
        switch (this.kind) {
            case 10: {
                int originalTop = windowInsets.topInset();
                DecorDelegate sk = (DecorDelegate) this.delegate;
                Context context = sk.context;
                int newTop = windowInsets.topInset();
                boolean showGuard;
                if (sk.modeBarView != null && (sk.modeBarView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
                    ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) sk.modeBarView.getLayoutParams();
                    boolean changed;
                    // Only a bar that is shown takes margins; a hidden bar gets its top margin
                    // reset to 0 and the guard hidden.
                    if (sk.modeBarView.isShown()) {
                        if (sk.insetsRect == null) {
                            sk.insetsRect = new Rect();
                            sk.localRect = new Rect();
                        }
                        Rect tempRect = sk.insetsRect;
                        Rect localRect = sk.localRect;
                        tempRect.set(windowInsets.leftInset(), windowInsets.topInset(), windowInsets.rightInset(), windowInsets.bottomInset());
                        // tempRect is read afterwards as the bar's new margins, so the call may
                        // adjust it in place.
                        ViewFitting.computeFitSystemWindows(sk.subDecor, tempRect, localRect);

                        int top = tempRect.top;
                        int newLeft = tempRect.left;
                        int newRight = tempRect.right;
                        ViewGroup parentView = sk.subDecor;
                        InsetsSnapshot rootInsets = ViewCompatHelper2.getRootWindowInsets(parentView);
                        // Without root insets the guard is laid out with zero side margins.
                        int rootLeft = rootInsets == null ? 0 : rootInsets.leftInset();
                        int rootRight = rootInsets == null ? 0 : rootInsets.rightInset();

                        changed = false;
                        // Tracks whether any margin changed so setLayoutParams, which requests a
                        // new layout, runs only when needed.
                        if (mlp.topMargin != top || mlp.leftMargin != newLeft || mlp.rightMargin != newRight) {
                            changed = true;
                            mlp.topMargin = top;
                            mlp.leftMargin = newLeft;
                            mlp.rightMargin = newRight;
                        }

                        // The guard is created once, on the first positive top margin, hidden (8
                        // is GONE), full width (-1 is MATCH_PARENT) with gravity 51, which is
                        // TOP|LEFT; later passes only resize it.
                        if (top > 0 && sk.statusGuard == null) {
                            sk.statusGuard = new View(context);
                            sk.statusGuard.setVisibility(8);
                            FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(-1, mlp.topMargin, 51);
                            frameLayoutParams.leftMargin = rootLeft;
                            frameLayoutParams.rightMargin = rootRight;
                            sk.subDecor.addView(sk.statusGuard, -1, frameLayoutParams);
                        } else if (sk.statusGuard != null) {
                            ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams) sk.statusGuard.getLayoutParams();
                            if (guardParams.height != mlp.topMargin || guardParams.leftMargin != rootLeft || guardParams.rightMargin != rootRight) {
                                guardParams.height = mlp.topMargin;
                                guardParams.leftMargin = rootLeft;
                                guardParams.rightMargin = rootRight;
                                sk.statusGuard.setLayoutParams(guardParams);
                            }
                        }

                        // The color is set only when the guard is not yet visible (0 is VISIBLE),
                        // that is, just before it is shown.
                        showGuard = sk.statusGuard != null;
                        if (showGuard && sk.statusGuard.getVisibility() != 0) {
                            View guard = sk.statusGuard;
                            // Light status bar needs the light guard color.
                            guard.setBackgroundColor((guard.getWindowSystemUiVisibility() & 0x2000) != 0
                                    ? context.getColor(com.cyvabex.gs.R.color.abc_decor_view_status_guard_light)
                                    : context.getColor(com.cyvabex.gs.R.color.abc_decor_view_status_guard));
                        }

                        // Outside overlay mode the guard covers the status-bar area, so the top
                        // inset is consumed: newTop of 0 differs from originalTop and forces
                        // rebuilt insets below.
                        if (!sk.overlayMode && showGuard) {
                            newTop = 0;
                        }
                    } else if (mlp.topMargin != 0) {
                        mlp.topMargin = 0;
                        showGuard = false;
                        changed = true;
                    } else {
                        showGuard = false;
                        changed = false;
                    }

                    if (changed) {
                        sk.modeBarView.setLayoutParams(mlp);
                    }
                } else {
                    showGuard = false;
                }

                // Visibility is applied after the decision, so a guard created hidden above
                // becomes visible in the same pass.
                if (sk.statusGuard != null) {
                    sk.statusGuard.setVisibility(showGuard ? 0 : 8);
                }

                InsetsSnapshot nc = windowInsets;
                // Insets are rebuilt only when the top changed, with the other three sides kept;
                // the API 30 builder is used on newer platforms.
                if (originalTop != newTop) {
                    int leftInset = windowInsets.leftInset();
                    int rightInset = windowInsets.rightInset();
                    int bottomInset = windowInsets.bottomInset();
                    InsetsBuilder builder;
                    if (Build.VERSION.SDK_INT >= 30) {
                        builder = new InsetsBuilderApi30(windowInsets);
                    } else {
                        builder = new InsetsBuilder(windowInsets);
                    }
                    builder.setSystemInsets(InsetBox.of(leftInset, newTop, rightInset, bottomInset));
                    nc = builder.build();
                }

                return p49.g(v, nc);
            }
            default: {
                ab0 dialog = (ab0) this.delegate;
                EdgeToEdgeController edgeToEdgeController = dialog.G0;
                // The old controller is removed from the behaviour's callback list before a new
                // one is built, so repeated insets passes do not pile up controllers; the contains
                // check keeps the same one from being added twice.
                if (edgeToEdgeController != null) {
                    dialog.z0.W.remove(edgeToEdgeController);
                }
                dialog.G0 = new EdgeToEdgeController(dialog.C0, windowInsets);
                dialog.G0.setWindow(dialog.getWindow());
                BottomSheetBehavior behavior = dialog.z0;
                edgeToEdgeController = dialog.G0;
                ArrayList arrayList = behavior.W;
                if (!arrayList.contains(edgeToEdgeController)) {
                    arrayList.add(edgeToEdgeController);
                }
                // Insets pass through unchanged on this path.
                return windowInsets;
            }
        }
    }

    /**
     * Wraps the error and posts the same delivery runnable with no completion task; unlike
     * postResponse it does not touch responseDelivered.
     */
    public void postError(Request uv, RequestError b) {
        uv.addMarker("post-error");
        LoginButtonOwner g = new LoginButtonOwner(b);
        ((HandlerExecutor) this.delegate).execute(new DeliveryRunnable(uv, g, null, 0));
    }

    @Override
    public void writeUInt32(int i, int i2) throws OutputException {
        CodedOutput output = (CodedOutput) this.delegate;
        output.writeTag(i, 0);
        output.writeUInt32NoTag(i2);
    }

    @Override
    public int getCurrentPosition() {
        return ((androidx.recyclerview.widget.i) this.delegate).K();
    }

    /**
     * Fixed 8-byte values with wire type 1; packed length is 8 per element.
     */
    @Override
    public void writeSfixed64List(int i, List list, boolean z) throws OutputException {
        CodedOutput output = (CodedOutput) this.delegate;
        if (!z) {
            for (int i2 = 0; i2 < list.size(); i2++) {
                long longValue = ((Long) list.get(i2)).longValue();
                output.writeTag(i, 1);
                output.writeFixed64NoTag(longValue);
            }
            return;
        }
        output.writeTag(i, 2);
        int idt = 0;
        for (int i3 = 0; i3 < list.size(); i3++) {
            ((Long) list.get(i3)).getClass();
            idt += 8;
        }
        output.writeUInt32NoTag(idt);
        for (int i4 = 0; i4 < list.size(); i4++) {
            output.writeFixed64NoTag(((Long) list.get(i4)).longValue());
        }
    }

    /**
     * All three loops apply the same 64-bit ZigZag formula, so the packed length matches the bytes
     * written.
     */
    @Override
    public void writeSint64List(int i, List list, boolean z) throws OutputException {
        CodedOutput output = (CodedOutput) this.delegate;
        if (!z) {
            for (int i2 = 0; i2 < list.size(); i2++) {
                long longValue = ((Long) list.get(i2)).longValue();
                output.writeTag(i, 0);
                output.writeUInt64NoTag((longValue >> 63) ^ (longValue << 1));
            }
            return;
        }
        output.writeTag(i, 2);
        int idt = 0;
        for (int i3 = 0; i3 < list.size(); i3++) {
            long longValue2 = ((Long) list.get(i3)).longValue();
            int a = CodedOutput.computeUInt64SizeNoTag((longValue2 >> 63) ^ (longValue2 << 1));
            idt += a;
        }
        output.writeUInt32NoTag(idt);
        for (int i4 = 0; i4 < list.size(); i4++) {
            long longValue3 = ((Long) list.get(i4)).longValue();
            output.writeUInt64NoTag((longValue3 >> 63) ^ (longValue3 << 1));
        }
    }

    /**
     * Turns epoch milliseconds into a yyyy-MM-dd string in UTC; 0 gives 1970-01-01. Every
     * fire-tracking day comes from here, so changing the zone or format would stop old entries
     * from matching and would change the string order that trimOldestFire relies on.
     */
    public synchronized String formatDate(long l) {
        return new Date(l).toInstant().atOffset(ZoneOffset.UTC).toLocalDateTime().format(DateTimeFormatter.ISO_LOCAL_DATE);
    }

    /**
     * Returns the lazily loaded preferences of the default kind, or null if this object is already
     * marked crashed or loading throws; storeCampaignIds calls it inside its own try, so a failure
     * there also goes to handleThrowable.
     */
    public SharedPreferences getPrefs() {
        if (CrashShield.crashedObjects.contains(this)) {
            return null;
        }
        try {
            Object value = ((LazyValue) this.delegate).getValue();
            // A null loaded value throws here and is reported rather than returned.
            value.getClass();
            return (SharedPreferences) value;
        } catch (Throwable th) {
            CrashShield.handleThrowable(th, this);
            return null;
        }
    }

    /**
     * Reads the current state, chooses the next one and retries compareAndSet until no other
     * thread changed the value in between. Idle or INITIAL states are always replaced; a
     * ProgressState only by a state with a higher sequence; a TerminalState is kept; any other
     * state is reported and the method returns without writing.
     */
    public void updateValue(LoadState newState) {
        // A null newState throws NullPointerException before any read.
        newState.getClass();
        MutableStateHolder holder = (MutableStateHolder) this.delegate;
        Object value;
        Object next;
        // Retry until the swap succeeds against the value that was read.
        do {
            value = holder.getValue();
            LoadState current = (LoadState) value;
            next = current;
            boolean replaceable = current instanceof IdleState || Equality.same(current, StateMarkers.INITIAL);
            if (replaceable) {
                next = newState;
            } else if (current instanceof ProgressState) {
                // With current sequence 3, a new state of 4 replaces it and a new state of 3 does
                // not; keeping the current value still lets compareAndSet succeed and end the
                // loop.
                if (newState.sequence > current.sequence) {
                    next = newState;
                }
            } else if (!(current instanceof TerminalState)) {
                Logger3.reportUnexpected();
                return;
            }

            Sentinel2 sentinel = Sentinels.NULL;
            if (value == null) {
                value = sentinel;
            }
            if (next == null) {
                next = sentinel;
            }
        } while (!holder.compareAndSet(value, next));
    }

    /**
     * Sets the new state, dispatches each pending binding in list order, then empties the list and
     * clears current.
     */
    public void clearCallbacks(LifecycleState state) {
        ObserverRegistry registry = (ObserverRegistry) this.delegate;
        registry.state = state;
        Iterator it = ((LinkedList) registry.pending).iterator();
        while (it.hasNext()) {
            ((PendingBinding) it.next()).dispatch();
        }
        ((LinkedList) registry.pending).clear();
        registry.current = null;
    }

    public LoadState getState() {
        return (LoadState) ((MutableStateHolder) this.delegate).getValue();
    }

    /**
     * Keeps only today's UTC day: any set containing it is replaced by a set holding just that
     * day, other sets are deleted, and fire-count becomes the number of sets kept, or is removed
     * when none are. Entries that are not sets, such as fire-global and last-used-date, are left
     * alone.
     */
    public synchronized void clearOldFires() {
        SharedPreferences.Editor edit = ((SharedPreferences) this.delegate).edit();
        int count = 0;
        for (Map.Entry entry : ((SharedPreferences) this.delegate).getAll().entrySet()) {
            if (entry.getValue() instanceof Set) {
                Set firedDates = (Set) entry.getValue();
                String todayDate = formatDate(System.currentTimeMillis());
                String eventJson = (String) entry.getKey();
                if (firedDates.contains(todayDate)) {
                    Set todaySet = new HashSet();
                    todaySet.add(todayDate);
                    count += 1;
                    edit.putStringSet(eventJson, todaySet);
                } else {
                    edit.remove(eventJson);
                }
            }
        }
        if (count == 0) {
            edit.remove("fire-count");
        } else {
            edit.putLong("fire-count", count);
        }
        // All changes go into one editor and are committed together.
        edit.commit();
    }

    /**
     * Moves day str2 into the set under key str: the set that findKeyContaining finds loses it
     * first, then it is added to str's set.
     */
    public synchronized void addToStoredSet(String str, String str2) {
        removeFromStoredSet(str2);
        Set hashSet = new HashSet(((SharedPreferences) this.delegate).getStringSet(str, new HashSet()));
        hashSet.add(str2);
        ((SharedPreferences) this.delegate).edit().putStringSet(str, hashSet).commit();
    }

    /**
     * Finds the smallest day string across all sets, which for zero-padded yyyy-MM-dd means the
     * earliest day, removes it from its set and lowers fire-count by one. Month 03 sorts before
     * month 11 of the same year because '0' comes before '1'.
     */
    public void trimOldestFire() {
        synchronized (this) {
            long count = ((SharedPreferences) this.delegate).getLong("fire-count", 0L);
            String oldestKey = "";
            String oldestValue = null;

            for (Map.Entry mapEntry : ((SharedPreferences) this.delegate).getAll().entrySet()) {
                if (mapEntry.getValue() instanceof Set) {
                    Iterator iterator = ((Set) mapEntry.getValue()).iterator();

                    while (iterator.hasNext()) {
                        String candidate = (String) iterator.next();
                        // Only a strictly smaller candidate replaces the current one, so on a tie
                        // the first found is kept.
                        if (oldestValue != null && oldestValue.compareTo(candidate) <= 0) {
                            continue;
                        }

                        oldestKey = (String) mapEntry.getKey();
                        oldestValue = candidate;
                    }
                }
            }

            // A set left empty is still stored here, unlike in removeFromStoredSet.
            Set set = new HashSet(((SharedPreferences) this.delegate).getStringSet(oldestKey, new HashSet()));
            set.remove(oldestValue);

            ((SharedPreferences) this.delegate).edit().putStringSet(oldestKey, set).putLong("fire-count", count - 1).commit();
        }
    }

    /**
     * Only launches that carry a data URI are examined; the URI and the launching intent go to
     * storeCampaignIds.
     */
    public void checkActivityLink(Activity activity) {
        if (CrashShield.crashedObjects.contains(this)) {
            return;
        }
        try {
            Uri data = activity.getIntent().getData();
            if (data != null) {
                Intent intent = activity.getIntent();
                intent.getClass();
                storeCampaignIds(data, intent);
            }
        } catch (Throwable th) {
            CrashShield.handleThrowable(th, this);
        }
    }

    @Override
    public Object visitMessage(MessageNode messageNode, Object context) {
        return visitNested(messageNode, context);
    }

    @Override
    public float getMinZoomRatio() {
        return 1.0f;
    }

    /**
     * Builds the bundle from the holder's value and extra fields, cast to client and options.
     */
    @Override
    public Object createPair() {
        MultiTypeHolder wd = (MultiTypeHolder) this.delegate;
        return new ClientBundle((ApiClient) wd.value, (ClientOptions) wd.extra);
    }

    @Override
    public Object visitField(FieldNode field, Object ignored) {
        return visitNested(field, ignored);
    }

    @Override
    public void writeFloat(int fieldNumber, float value) throws OutputException {
        CodedOutput output = (CodedOutput) this.delegate;
        int floatToRawIntBits = Float.floatToRawIntBits(value);
        output.writeTag(fieldNumber, 5);
        output.writeFixed32NoTag(floatToRawIntBits);
    }

    /**
     * Hides the loading spinner and replaces the fragment's pickup list with the returned points;
     * a null points list leaves the old list in place. Any exception, such as the fragment no
     * longer being attached to a ResumeActivity, is swallowed.
     */
    @Override
    public void success(String s, String result, Object obj) {
        DeliveryFragment fragment = (DeliveryFragment) this.delegate;
        ArrayList pickupPointList = fragment.pickupPointList;
        ApiResponse response = (ApiResponse) obj;
        try {
            MyTools helper = ((ResumeActivity) fragment.getActivity()).activityHelper;
            FragmentActivity activity = fragment.getActivity();
            SpinKitView spinner = fragment.binding.spinner;
            helper.getClass();
            MyTools.hideLoading(activity, spinner);
            PickupResponse b = (PickupResponse) response.body;
            if (b.points != null) {
                pickupPointList.clear();
                pickupPointList.addAll(b.points);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns the builder's stored value, failing through NullChecks when none is set.
     */
    @Override
    public Object get() {
        ProvidedValue value = (ProvidedValue) ((TemplateBuilder) this.delegate).value;
        NullChecks.requireNonNull(value);
        return value;
    }

    /**
     * Takes the last path segment of the content URI as the image id and asks MediaStore for its
     * mini thumbnail (kind 1 is MINI_KIND); the caller owns and must close the returned cursor.
     */
    @Override
    public Cursor queryThumbnail(Uri contentUri) {
        String[] selectionArgs = {contentUri.getLastPathSegment()};
        return ((ContentResolver) this.delegate).query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, dataProjection, "kind = 1 AND image_id = ?", selectionArgs, null);
    }

    /**
     * Builds one FireRecord per stored set with today's UTC day left out, skipping sets that held
     * only today, then stamps fire-global with the current time so markFireIfChanged returns false
     * for the rest of this UTC day. The stored sets are not changed.
     */
    public ArrayList collectStoredFires() {
        synchronized (this) {
            ArrayList arrayList = new ArrayList();
            for (Map.Entry entry : ((SharedPreferences) this.delegate).getAll().entrySet()) {
                if (entry.getValue() instanceof Set) {
                    Set hashSet = new HashSet((Set) entry.getValue());
                    hashSet.remove(formatDate(System.currentTimeMillis()));
                    if (!hashSet.isEmpty()) {
                        String str = (String) entry.getKey();
                        arrayList.add(new FireRecord(str, new ArrayList(hashSet)));
                    }
                }
            }
            long currentTimeMillis = System.currentTimeMillis();
            synchronized (this) {
                ((SharedPreferences) this.delegate).edit().putLong("fire-global", currentTimeMillis).commit();
            }
            return arrayList;
        }
    }

    /**
     * The left margin is subtracted so the start lies outside the child's margin, matching
     * getDecoratedEnd.
     */
    @Override
    public int getDecoratedStart(View view) {
        ItemLayoutParams lp = (ItemLayoutParams) view.getLayoutParams();
        int decoratedLeft = androidx.recyclerview.widget.i.B(view);
        return decoratedLeft - lp.leftMargin;
    }

    @Override
    public View getChildAt(int i) {
        return ((androidx.recyclerview.widget.i) this.delegate).v(i);
    }

    /**
     * Depth-first search over subsets of combo from index i2: each item is tried included first,
     * then excluded, and the first complete selection the checker accepts is returned. At the leaf
     * the chosen items are merged with p's base set and tested as Selection(6, ...). Combo [a, b]
     * tries {a, b}, {a}, {b}, {} in that order, so up to 2^n checks run.
     */
    public SearchResult findCombination(EventsBinding p, ArrayList combo, int i2, List acc) {
        if (i2 >= combo.size()) {
            LinkedHashSet merged = SetOps.union((Set) p.baseSet, acc);
            merged.toString();
            Objects.toString((List) p.extras);
            if (((ConstraintChecker) this.delegate).accepts(new Selection(6, merged), p)) {
                return new FoundResult(new Selection(6, merged));
            }
            return NotFoundResult.INSTANCE;
        }
        int next = i2 + 1;
        SearchResult withItem = findCombination(p, combo, next, ListOps.plus(acc, combo.get(i2)));
        if (withItem instanceof FoundResult) {
            return withItem;
        }
        return findCombination(p, combo, next, acc);
    }

    @Override
    public void writeBytes(int fieldNumber, ByteSequence value) throws OutputException {
        CodedOutput output = (CodedOutput) this.delegate;
        output.writeTag(fieldNumber, 2);
        output.writeBytesNoTag(value);
    }

    /**
     * Collects whichever of three named security providers are installed, in the listed order, and
     * returns the first engine the delegate manages to create. If none succeeds, or none is
     * installed, it throws GeneralSecurityException with the first failure as cause, which is null
     * when no provider was tried.
     */
    @Override
    public Object getInstance(String algorithm) throws GeneralSecurityException {
        String[] providerNames = {"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};
        ArrayList<Provider> providers = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            Provider provider = Security.getProvider(providerNames[i]);
            if (provider != null) {
                providers.add(provider);
            }
        }
        // Try each available provider in turn and report the first failure.
        Exception firstError = null;
        for (Provider provider : providers) {
            try {
                return ((ProviderEngine) this.delegate).create(algorithm, provider);
            } catch (Exception e) {
                if (firstError == null) {
                    firstError = e;
                }
            }
        }
        throw new GeneralSecurityException("No good Provider found.", firstError);
    }
}
