/*
 * Multi-purpose callback object whose kind field selects the behaviour of each interface method.
 * get supplies a fresh collection, and apply either reads a TimedValue's time or encodes a
 * JsonPayload to UTF-8 bytes. fromBundle rebuilds a TextCue from Bundle entries stored under the
 * keys defined in TextCue. Ten constructors set a fixed kind, and three copy it from their last
 * int argument.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Layout;

import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.LinkedHashSet;
import java.util.TreeSet;

public final class MultiTypeHandler2 implements Mapper, Identifiable.Factory, EventHandler, CollectionFactory, ValueCallback, EventCallback {
    public final int kind;

    public MultiTypeHandler2(int i) {
        this.kind = i;
    }

    public MultiTypeHandler2(PlaybackEventTime eventTime, int i) {
        this.kind = 9;
    }

    public MultiTypeHandler2(PlaybackEventTime eventTime, int i, int i2) {
        this.kind = 25;
    }

    public MultiTypeHandler2(PlaybackEventTime eventTime, int i, long l) {
        this.kind = 18;
    }

    public MultiTypeHandler2(PlaybackEventTime eventTime, int i, long l, long l2) {
        this.kind = 12;
    }

    public MultiTypeHandler2(PlaybackEventTime eventTime, long l) {
        this.kind = 16;
    }

    public MultiTypeHandler2(PlaybackEventTime eventTime, long l, int i) {
        this.kind = 21;
    }

    public MultiTypeHandler2(PlaybackEventTime eventTime, LoadInfo loadInfo, int i) {
        this.kind = 10;
    }

    public MultiTypeHandler2(PlaybackEventTime eventTime, Object obj, int i) {
        this.kind = i;
    }

    public MultiTypeHandler2(PlaybackEventTime eventTime, Object obj, Object obj2, int i) {
        this.kind = i;
    }

    public MultiTypeHandler2(PlaybackEventTime eventTime, String str, long l, long l2) {
        this.kind = 17;
    }

    public MultiTypeHandler2(PlaybackEventTime eventTime, boolean z, int i) {
        this.kind = 13;
    }

    public MultiTypeHandler2(PlaybackEventTime eventTime) {
        this.kind = 24;
    }

    @Override
    public void invoke(Object obj) {
        int i = this.kind;
        PlaybackListener message = (PlaybackListener) obj;
    }

    @Override
    public Object get() {
        // Kind 0 gives an insertion-ordered LinkedHashSet, kind 1 a sorted TreeSet and every other
        // kind an ArrayDeque, and each call returns a new empty instance.
        switch(this.kind) {
            case 0:
                return new LinkedHashSet();
            case 1:
                return new TreeSet();
            default:
                return new ArrayDeque();
        }
    }

    @Override
    public void onEventsFinished(Object obj, SparseBooleanArrayWrapper sparseBooleanArrayWrapper) {
        PlaybackListener message = (PlaybackListener) obj;
    }

    @Override
    public Object apply(Object obj) {
        // Kind 4 reads a TimedValue's time, and every other kind treats the input as a
        // JsonPayload.
        switch(this.kind) {
            case 4:
                long j = ((TimedValue) obj).time;
                // Only the exact value compared here maps to 0L; every other time, negative ones
                // included, is returned unchanged as a boxed Long.
                return j == -9223372036854775807L ? 0L : j;
            default:
                JsonPayload x = (JsonPayload) obj;
                // Calling getClass() on the shared config throws NullPointerException if it is
                // null, before any encoding happens.
                JsonConfig.instance.getClass();
                return JsonEncoder.shared.encode(x).getBytes(Charset.forName("UTF-8"));
        }
    }

    @Override
    public Identifiable fromBundle(Bundle bundle) {
        // Every key is optional: a missing object becomes null, a missing int becomes
        // Integer.MIN_VALUE and a missing float becomes -3.4028235E38f, the most negative float.
        CharSequence charSequence = bundle.getCharSequence(TextCue.keyText);
        CharSequence charSequence2 = charSequence != null ? charSequence : null;
        Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(TextCue.keyAlignment);
        Layout.Alignment alignment2 = alignment != null ? alignment : null;
        Layout.Alignment alignment3 = (Layout.Alignment) bundle.getSerializable(TextCue.keySecondaryAlignment);
        Layout.Alignment alignment4 = alignment3 != null ? alignment3 : null;
        Bitmap bitmap2 = (Bitmap) bundle.getParcelable(TextCue.keyBitmap);
        Bitmap bitmap3 = bitmap2 != null ? bitmap2 : null;
        float f = -3.4028235E38f;
        int i = Integer.MIN_VALUE;
        // The line value and the line type are read only as a pair, so if either key is missing
        // both keep their defaults.
        if (bundle.containsKey(TextCue.keyLine)) {
            String str = TextCue.keyLineType;
            if (bundle.containsKey(str)) {
                f = bundle.getFloat(TextCue.keyLine);
                i = bundle.getInt(str);
            }
        }
        String str2 = TextCue.keyLineAnchor;
        int i2 = bundle.containsKey(str2) ? bundle.getInt(str2) : Integer.MIN_VALUE;
        String str3 = TextCue.keyPosition;
        float f2 = bundle.containsKey(str3) ? bundle.getFloat(str3) : -3.4028235E38f;
        String str4 = TextCue.keyPositionAnchor;
        int i5 = bundle.containsKey(str4) ? bundle.getInt(str4) : Integer.MIN_VALUE;
        float f3 = -3.4028235E38f;
        int i3 = Integer.MIN_VALUE;
        String str5 = TextCue.keyTextSize;
        // The text size and its type also need both keys, so a bundle holding only the size leaves
        // size and type at their defaults.
        if (bundle.containsKey(str5)) {
            String str6 = TextCue.keyTextSizeType;
            if (bundle.containsKey(str6)) {
                f3 = bundle.getFloat(str5);
                i3 = bundle.getInt(str6);
            }
        }
        String str7 = TextCue.keySize;
        float f5 = bundle.containsKey(str7) ? bundle.getFloat(str7) : -3.4028235E38f;
        String str8 = TextCue.keyHeight;
        float f6 = bundle.containsKey(str8) ? bundle.getFloat(str8) : -3.4028235E38f;
        String str9 = TextCue.keyWindowColor;
        boolean z = bundle.containsKey(str9);
        // A missing window colour falls back to the constant -16777216.
        int i7 = z ? bundle.getInt(str9) : -16777216;
        // The colour only counts as set when the flag is stored and a colour was present
        boolean z2 = bundle.getBoolean(TextCue.keyWindowColorSet, false) && z;
        String str10 = TextCue.keyVerticalType;
        int i8 = bundle.containsKey(str10) ? bundle.getInt(str10) : Integer.MIN_VALUE;
        String str11 = TextCue.keyShrinkFactor;
        // Unlike the other float fields, a missing shrink factor defaults to 0.0f and not to the
        // most negative float.
        return new TextCue(charSequence2, alignment2, alignment4, bitmap3, f, i, i2, f2, i5, i3, f3, f5, f6, z2, i7, i8, bundle.containsKey(str11) ? bundle.getFloat(str11) : 0.0f);
    }
}
