/*
 * Rounds with Math.round; NaN goes to Checks2.f, and 0 is returned after that call.
 */
package unnamed;

public abstract class FloatRounding {
    public static int roundToInt(float f) {
        if (!Float.isNaN(f)) {
            return Math.round(f);
        }
        Checks2.f("Cannot round NaN value.");
        return 0;
    }
}
