/*
 * Thin static wrappers that build the platform WindowInsetsAnimation and its Bounds directly from
 * their constructors.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class WindowInsetsAnimations {

    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    /**
     * animDuration is in milliseconds and typeMask combines WindowInsets.Type bits, as the
     * platform constructor takes them.
     */
    public static WindowInsetsAnimation createAnimation(int typeMask, Interpolator animCurve, long animDuration) {
        return new WindowInsetsAnimation(typeMask, animCurve, animDuration);
    }

    // Intentionally empty.
    public static void ensureLoaded() {
    }
}
