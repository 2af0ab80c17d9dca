/*
 * Defines property keys for a Float translation alpha and a Rect clip bounds.
 */
package unnamed;

import android.graphics.Rect;

public abstract class PropertyKeys {
    public static final PropertyKey TRANSLATION_ALPHA = new PropertyKey(5, Float.class, "translationAlpha");

    static {
        new PropertyKey(6, Rect.class, "clipBounds");
    }
}
