/*
 * Static wrappers for two View methods added in API level 30, so callers must check the platform
 * version before calling them.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsetsController;

public abstract class ViewStateHelper {
    public static CharSequence getStateDescription(View view) {
        return view.getStateDescription();
    }

    public static InsetsControllerWrapper getInsetsController(View view) {
        WindowInsetsController windowInsetsController = view.getWindowInsetsController();
        // A null controller is returned as null rather than wrapped.
        if (windowInsetsController != null) {
            return new InsetsControllerWrapper(windowInsetsController);
        }
        return null;
    }
}
