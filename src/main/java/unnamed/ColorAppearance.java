/*
 * Holds ten derived float constants for color-appearance math, all computed from one adapting
 * luminance together with the white point and adaptation matrix in ColorSpaceMath. The constructor
 * only stores its arguments in order into the public fields. The private factory maps the white
 * point through the matrix and blends it by a clamped adaptation factor. It then applies a
 * luminance-level factor and a saturating power response, and packs the results.
 */
package unnamed;

public final class ColorAppearance {
    /**
     * Built once when the class loads, from the background luminance scaled by a constant and
     * divided by 100.
     */
    public static final ColorAppearance DEFAULT =
            ColorAppearance.ofAdaptingLuminanceInternal(
                    (float) (ColorSpaceMath.backgroundLuminance() * 63.66197723675813 / 100.0));
    public final float luminance;
    public final float achromaticResponse;
    public final float brightnessBase;
    public final float chromaticInduction;
    public final float impact;
    public final float colorfulness;

    public final float[] whitePoint;

    public final float lightness;
    public final float chroma;
    public final float hue;

    /**
     * Arguments are stored by position, first into luminance and so on through the tenth into hue;
     * the array is kept by reference, not copied.
     */
    public ColorAppearance(
            float Yb,
            float aw,
            float localDisparity,
            float halfPerception,
            float pStrength,
            float conversionDuration,
            float[] colorToRodSpring,
            float surfaceRecoveryRatio,
            float dampingMultiplier,
            float radiusMultiplier) {
        luminance = Yb;
        achromaticResponse = aw;
        brightnessBase = localDisparity;
        chromaticInduction = halfPerception;
        impact = pStrength;
        colorfulness = conversionDuration;
        whitePoint = colorToRodSpring;
        lightness = surfaceRecoveryRatio;
        chroma = dampingMultiplier;
        hue = radiusMultiplier;
    }

    // Derives all constants from the adapting luminance and the reference white point.
    private static ColorAppearance ofAdaptingLuminanceInternal(float adaptingLuminance) {
        float[] xyzW = ColorSpaceMath.WHITE_POINT;
        float[][] matrix = ColorSpaceMath.ADAPTATION_MATRIX;
        // Multiplies the white point by the adaptation matrix one row at a time, giving one value
        // per channel.
        float[] rgbW = {
            xyzW[0] * matrix[0][0]
                    + xyzW[1] * matrix[0][1]
                    + xyzW[2] * matrix[0][2],
            xyzW[0] * matrix[1][0]
                    + xyzW[1] * matrix[1][1]
                    + xyzW[2] * matrix[1][2],
            xyzW[0] * matrix[2][0]
                    + xyzW[1] * matrix[2][1]
                    + xyzW[2] * matrix[2][2]
        };
        // The factor is 1 minus a decaying exponential of the luminance scaled by about 0.278. At
        // luminance 0, exp(-42/92) is about 0.634, so the factor is about 0.824; the trailing
        // multiply by 1 changes nothing.
        float lerpFactor = (1.0f - (float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f) * 0.2777778f) * 1.0f;
        // Clamping to the range 0 to 1 keeps the blend below between full adaptation and none.
        if (lerpFactor > 1.0) {
            lerpFactor = 1.0f;
        } else if (lerpFactor < 0.0) {
            lerpFactor = 0.0f;
        }
        // Each channel blends 100/rgbW[i] with 1 by the factor, so it gives 100/rgbW[i] at factor
        // 1 and exactly 1 at factor 0.
        float[] adaptingRgbW = {
            100.0f / rgbW[0] * lerpFactor + 1.0f - lerpFactor,
            100.0f / rgbW[1] * lerpFactor + 1.0f - lerpFactor,
            100.0f / rgbW[2] * lerpFactor + 1.0f - lerpFactor
        };
        // k falls from 1 at zero luminance toward 0 as luminance grows. fl weights a cube-root
        // term by (1-k^4)^2 and the raw luminance by k^4, so at luminance 0, k4F is 0 and fl is 0.
        float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
        float k4 = k * k * k * k;
        float k4F = 1.0f - k4;
        float fl = 0.1f * k4F * k4F * (float) Math.cbrt(adaptingLuminance * 5.0) + k4 * adaptingLuminance;

        // n is the background luminance relative to the white's second component; z rises with n,
        // and nbb falls as n grows.
        float n = ColorSpaceMath.backgroundLuminance() / xyzW[1];
        float z = (float) Math.sqrt(n) + 1.48f;
        float nbb = 0.725f / (float) Math.pow(n, 0.2);
        // Each scaled white channel is raised to the power 0.42 and then passed through
        // 400x/(x+27.13), which approaches 400 for large x and gives 0 at x=0.
        float[] adaptingRgb = {
            (float) Math.pow(adaptingRgbW[0] * fl * rgbW[0] / 100.0, 0.42),
            (float) Math.pow(adaptingRgbW[1] * fl * rgbW[1] / 100.0, 0.42),
            (float) Math.pow(adaptingRgbW[2] * fl * rgbW[2] / 100.0, 0.42)
        };
        float[] rgbWAdapted = {
            adaptingRgb[0] * 400.0f / (adaptingRgb[0] + 27.13f),
            adaptingRgb[1] * 400.0f / (adaptingRgb[1] + 27.13f),
            adaptingRgb[2] * 400.0f / (adaptingRgb[2] + 27.13f)
        };
        // Weighs the adapted white channels 2:1:0.05 and scales the sum by nbb.
        float aw = (rgbWAdapted[0] * 2.0f + rgbWAdapted[1] + rgbWAdapted[2] * 0.05f) * nbb;
        // Packs results in constructor order: n, aw, nbb twice, the constants 0.69 and 1.0, the
        // blend array, fl, fl to the power 0.25, and z last.
        return new ColorAppearance(n, aw, nbb, nbb, 0.69f, 1.0f, adaptingRgbW, fl, (float) Math.pow(fl, 0.25), z);
    }
}
