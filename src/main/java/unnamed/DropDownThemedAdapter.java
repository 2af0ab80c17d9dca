/*
 * Spinner adapter that exposes the theme for its drop-down views and offers a reload hook.
 */
package unnamed;

import android.content.res.Resources;
import android.widget.SpinnerAdapter;

public interface DropDownThemedAdapter extends SpinnerAdapter {
    void reload();

    Resources.Theme getDropDownViewTheme();
}
