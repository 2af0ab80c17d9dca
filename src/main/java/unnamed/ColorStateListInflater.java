/*
 * Inflates an Android color state list from a selector XML resource, scaling each item's alpha and
 * optionally setting its L* tone. createFromXml moves the parser to the first start tag and hands
 * it to parseColorStateListForColorXml. That method walks the item children, resolves each color
 * and collects one state spec per item; for references that are not plain colors it recurses
 * through createFromXml. Tone adjustment goes through modulateColorLStar, a nested binary search
 * in a color appearance space. The only shared state is a per-thread TypedValue reused while
 * resolving references.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import com.cyvabex.gs.R;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class ColorStateListInflater {
    /**
     * Per-thread scratch TypedValue, created lazily on first use, so resolving item references
     * does not allocate each time and never shares one object across threads.
     */
    public static final ThreadLocal typedValueHolder = new ThreadLocal();

    public static ColorStateList createFromXml(Resources r, XmlResourceParser parser, Resources.Theme theme) throws XmlPullParserException, IOException {
        int type;
        AttributeSet attrs = Xml.asAttributeSet(parser);
        // Skips everything before the first START_TAG (2); reaching END_DOCUMENT (1) first means
        // the document has no element, which is reported as an exception.
        do {
            type = parser.next();
            if (type == 2) {
                break;
            }
        } while (type != 1);
        if (type != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        return parseColorStateListForColorXml(r, parser, attrs, theme);
    }

    /**
     * Reads the items of the selector the parser currently sits on and returns a ColorStateList
     * whose entries keep document order, so at lookup the first matching state spec wins.
     */
    public static ColorStateList parseColorStateListForColorXml(Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
        String name = parser.getName();
        if (!name.equals("selector")) {
            throw new XmlPullParserException(parser.getPositionDescription() + ": invalid color state list tag " + name);
        }
        int innerDepth = parser.getDepth() + 1;
        // Working arrays start with room for 20 items and are copied to exactly listSize entries
        // at the end.
        Object[] stateSpecList = new int[20][];
        int[] colorList = new int[20];
        int listSize = 0;
        while (true) {
            int type = parser.next();
            if (type == 1) {
                break;
            }
            int depth = parser.getDepth();
            // Direct children sit one level below the selector, so an END_TAG above that depth,
            // the selector's own end tag, ends the loop; tags deeper than a direct child fail the
            // depth check below and are skipped.
            if (depth < innerDepth && type == 3) {
                break;
            }
            if (type == 2 && depth <= innerDepth && parser.getName().equals("item")) {
                TypedArray a;
                // Without a theme, attributes are resolved from resources alone; with one, theme
                // attribute references in the item can resolve as well.
                if (theme == null) {
                    a = r.obtainAttributes(attrs, StyleableAttrs.COLOR_STATE_LIST_ITEM);
                } else {
                    a = theme.obtainStyledAttributes(attrs, StyleableAttrs.COLOR_STATE_LIST_ITEM, 0, 0);
                }
                // A resource id of -1 means index 0 holds no reference, so the color is read
                // directly.
                int resourceId = a.getResourceId(0, -1);
                int baseColor;
                if (resourceId != -1) {
                    ThreadLocal threadLocal = typedValueHolder;
                    TypedValue value = (TypedValue) threadLocal.get();
                    if (value == null) {
                        value = new TypedValue();
                        threadLocal.set(value);
                    }
                    // With resolveRefs true, getValue follows reference chains, so value.type is
                    // the type of the final value.
                    r.getValue(resourceId, value, true);
                    // a reference that is not a plain color value is inflated as a nested color state list
                    if (value.type < 28 || value.type > 31) {
                        try {
                            baseColor = createFromXml(r, r.getXml(resourceId), theme).getDefaultColor();
                        } catch (Exception e) {
                            baseColor = a.getColor(0, -65281);
                        }
                    } else {
                        baseColor = a.getColor(0, -65281);
                    }
                } else {
                    baseColor = a.getColor(0, -65281);
                }
                float alphaMod = 1.0f;
                // The alpha multiplier comes from index 1 when present, else index 3; with
                // neither, 1.0 leaves the alpha untouched.
                if (a.hasValue(1)) {
                    alphaMod = a.getFloat(1, 1.0f);
                } else if (a.hasValue(3)) {
                    alphaMod = a.getFloat(3, 1.0f);
                }
                float tone = -1.0f;
                // Index 2 is consulted only on API 31 and above when it has a value; otherwise
                // index 4 supplies the tone, with -1 meaning absent.
                if (Build.VERSION.SDK_INT < 31 || !a.hasValue(2)) {
                    tone = a.getFloat(4, -1.0f);
                } else {
                    tone = a.getFloat(2, -1.0f);
                }
                // Every value needed from the TypedArray has been read by this point, so it is
                // recycled before the state loop.
                a.recycle();
                int numAttrs = attrs.getAttributeCount();
                int[] stateSpec = new int[numAttrs];
                int stateSpecIndex = 0;
                // Each attribute other than the color, alpha and lStar ones becomes a state: its
                // resource id when its boolean value is true, the negated id when false, meaning
                // the state must be absent; for example state_pressed="false" contributes
                // -android.R.attr.state_pressed.
                for (int j = 0; j < numAttrs; j++) {
                    int stateResId = attrs.getAttributeNameResource(j);
                    if (stateResId != android.R.attr.color && stateResId != android.R.attr.alpha
                            && stateResId != R.attr.alpha && stateResId != R.attr.lStar) {
                        int stateSpecIndex2 = stateSpecIndex + 1;
                        if (!attrs.getAttributeBooleanValue(j, false)) {
                            stateResId = -stateResId;
                        }
                        stateSpec[stateSpecIndex] = stateResId;
                        stateSpecIndex = stateSpecIndex2;
                    }
                }
                // trimStateSet drops the unused tail slots left by the skipped attributes.
                int[] stateSpec2 = StateSet.trimStateSet(stateSpec, stateSpecIndex);
                // Tone is applied only within 0..100, so the default -1 disables it.
                boolean hasTone = tone >= 0.0f && tone <= 100.0f;
                if (alphaMod != 1.0f || hasTone) {
                    // Alpha is taken from the original color and rounded: alpha 255 with
                    // multiplier 0.5 gives (int)(127.5 + 0.5) = 128, clamped to 0..255. It then
                    // replaces the top byte over the low 24 RGB bits, so any alpha from the tone
                    // result is discarded and a tone alone keeps the original alpha.
                    int alpha = ClampUtils.clamp((int) (Color.alpha(baseColor) * alphaMod + 0.5f), 0, 255);
                    if (hasTone) {
                        baseColor = modulateColorLStar(baseColor, tone);
                    }
                    baseColor = (alpha << 24) | (16777215 & baseColor);
                }
                int newSize = listSize + 1;
                // Growth rule: capacity 8 while at most 4 items are stored, else double the
                // current count; with the initial 20 slots the first growth happens at the 21st
                // item, to 40.
                if (newSize > colorList.length) {
                    int[] grownColors = new int[listSize <= 4 ? 8 : listSize * 2];
                    System.arraycopy(colorList, 0, grownColors, 0, listSize);
                    colorList = grownColors;
                }
                colorList[listSize] = baseColor;
                if (newSize > stateSpecList.length) {
                    // Array.newInstance keeps the grown array's runtime type int[][], the same as
                    // the initial array.
                    Object[] grownStates = (Object[]) Array.newInstance(stateSpecList.getClass().getComponentType(),
                            listSize <= 4 ? 8 : listSize * 2);
                    System.arraycopy(stateSpecList, 0, grownStates, 0, listSize);
                    stateSpecList = grownStates;
                }
                stateSpecList[listSize] = stateSpec2;
                listSize = newSize;
            }
        }
        int[] stateColors = new int[listSize];
        int[][] stateSpecs = new int[listSize][];
        System.arraycopy(colorList, 0, stateColors, 0, listSize);
        System.arraycopy(stateSpecList, 0, stateSpecs, 0, listSize);
        return new ColorStateList(stateSpecs, stateColors);
    }

    /**
     * Returns a color with the requested CIE L* tone, keeping the hue of baseColor and as much of
     * its chroma as can be matched. Near-grey inputs (chroma below 1) and tones that round to 0 or
     * 100 go straight to the grey of that L*.
     */
    private static int modulateColorLStar(int baseColor, float tone) {
        ColorAppearance baseCam = ColorAppearance.fromColor(baseColor);
        float baseHue = baseCam.hue;
        float high = baseCam.chroma;
        ViewConditions appearance = ViewConditions.DEFAULT;
        if (high < 1.0 || Math.round(tone) <= 0.0 || Math.round(tone) >= 100.0) {
            return ColorMath.intFromLstar(tone);
        }
        // Hue is clamped to 0..360 before searching.
        float hue = baseHue < 0.0f ? 0.0f : Math.min(360.0f, baseHue);
        float low = 0.0f;
        // The first pass tries the full chroma; later passes bisect the chroma between low and
        // high.
        float mid = high;
        boolean answerFound = true;
        ColorAppearance answerViewingConditions = null;
        // outer search narrows the chroma, inner search looks for the requested L* at that chroma
        while (Math.abs(low - high) >= 0.4f) {
            float bestDifference = 1000.0f;
            float highStar = 100.0f;
            float lowStar = 0.0f;
            float bestCriterion = 1000.0f;
            ColorAppearance answerCam = null;
            while (Math.abs(lowStar - highStar) > 0.01f) {
                // Inner bisection over J in 0..100: each midpoint is rendered to sRGB and its
                // luminance Y is taken from the second row of SRGB_TO_XYZ applied to the
                // linearized channels. Y is then converted to L* with the CIE formula, linear
                // below 0.008856 and cube root above.
                float midStarF = (highStar - lowStar) / 2.0f + lowStar;
                int realContrast = ColorAppearance.fromJch(midStarF, mid, hue).viewed(ViewConditions.DEFAULT);
                float redL = ColorMath.linearized(Color.red(realContrast));
                float greenL = ColorMath.linearized(Color.green(realContrast));
                float blueL = ColorMath.linearized(Color.blue(realContrast));
                float[] row = ColorMath.SRGB_TO_XYZ[1];
                float yContrast = (redL * row[0] + greenL * row[1] + blueL * row[2]) / 100.0f;
                float lStarContrast;
                if (yContrast <= 0.008856452f) {
                    lStarContrast = yContrast * 903.2963f;
                } else {
                    lStarContrast = (float) Math.cbrt(yContrast) * 116.0f - 16.0f;
                }
                float error = Math.abs(tone - lStarContrast);
                // A candidate must land within 0.2 of the target L* and stay close in hue. Its own
                // appearance is compared with the same J and chroma at the requested hue, and the
                // distance 1.41 * dE^0.63 must be at most 1. A later accepted candidate overwrites
                // an earlier one.
                if (error < 0.2f) {
                    ColorAppearance proposedCam = ColorAppearance.fromColor(realContrast);
                    ColorAppearance referenceCam = ColorAppearance.fromJch(proposedCam.j, proposedCam.chroma, hue);
                    float dJ = proposedCam.jStar - referenceCam.jStar;
                    float dA = proposedCam.aStar - referenceCam.aStar;
                    float dB = proposedCam.bStar - referenceCam.bStar;
                    float distance = (float) (Math.pow(Math.sqrt(dB * dB + (dA * dA + dJ * dJ)), 0.63) * 1.41);
                    if (distance <= 1.0f) {
                        bestCriterion = distance;
                        bestDifference = error;
                        answerCam = proposedCam;
                    }
                }
                // Stops early only on an exact match in both measures; otherwise bisection runs
                // until the J window is at most 0.01 wide.
                if (bestDifference == 0.0f && bestCriterion == 0.0f) {
                    break;
                }
                // An L* below the target means the answer lies at higher J.
                if (lStarContrast < tone) {
                    lowStar = midStarF;
                } else {
                    highStar = midStarF;
                }
            }
            // answerFound is true only during the first pass: a hit at full chroma is returned at
            // once, otherwise the search restarts from half the chroma.
            if (answerFound) {
                if (answerCam != null) {
                    return answerCam.viewed(appearance);
                }
                mid = (high - low) / 2.0f + low;
                answerFound = false;
            } else {
                // A miss lowers the chroma ceiling; a hit is remembered and raises the floor. For
                // chroma 40: a miss at 40 tries 20, a hit at 20 sets low to 20 and tries 30, and
                // so on until high and low are within 0.4.
                if (answerCam == null) {
                    high = mid;
                } else {
                    answerViewingConditions = answerCam;
                    low = mid;
                }
                mid = (high - low) / 2.0f + low;
            }
        }
        // If no chroma produced a match, the grey of the requested L* is returned.
        if (answerViewingConditions == null) {
            return ColorMath.intFromLstar(tone);
        }
        return answerViewingConditions.viewed(appearance);
    }
}
