/*
 * Provides a bulk visibility setter for a list of views, plus two static helpers created once when
 * the class loads.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ViewUtils {
    public static final DefaultViewHelper defaultHelper;
    public static final ViewHelper helper;

    /**
     * Every element must be a View, or the cast throws ClassCastException. An empty list changes
     * nothing.
     */
    public static void setAllVisibility(final ArrayList list, final int visibility) {
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            ((View) (iterator.next())).setVisibility(visibility);
        }
    }

    static {
        defaultHelper = new DefaultViewHelper();
        ViewHelper resolved;
        try {
            // If the no-arg construction of OptionalViewHelper throws, helper stays null, so users
            // of helper must expect null.
            resolved = (ViewHelper) OptionalViewHelper.class.getDeclaredConstructor((Class[]) null).newInstance();
        } catch (Exception e) {
            resolved = null;
        }
        helper = resolved;
    }
}
