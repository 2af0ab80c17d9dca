/*
 * Static view helpers. One wraps the root window insets and copies the root view's bounds into
 * them, returning null when getRootWindowInsets gives null, as for a detached view. The other sets
 * scroll indicators.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class ViewCompatHelper2 {
    public static WindowInsetsWrapper applyWindowInsets(View view) {
        WindowInsets rootInsets = view.getRootWindowInsets();
        if (rootInsets == null) {
            return null;
        }
        WindowInsetsWrapper insets = WindowInsetsWrapper.wrap(rootInsets, null);
        InsetsImpl impl = insets.impl;
        // The wrapper is set as its own root insets before the root view's bounds are copied in.
        impl.setRootInsets(insets);
        impl.copyRootViewBounds(view.getRootView());
        return insets;
    }

    public static void setScrollIndicators(View view, int indicators, int mask) {
        view.setScrollIndicators(indicators, mask);
    }
}
