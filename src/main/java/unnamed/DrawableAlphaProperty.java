/*
 * Exposes a Drawable's alpha as an Integer-typed Property named drawableAlphaCompat, shared
 * through ALPHA_PROPERTY. get boxes getAlpha and set unboxes into setAlpha, so passing any other
 * type throws ClassCastException.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Property;

public final class DrawableAlphaProperty extends Property {
    public static final DrawableAlphaProperty ALPHA_PROPERTY;

    static {
        ALPHA_PROPERTY = new DrawableAlphaProperty(Integer.class, "drawableAlphaCompat");
    }

    @Override
    public final Object get(Object drawable) {
        return Integer.valueOf(((Drawable) drawable).getAlpha());
    }

    @Override
    public final void set(Object drawable, Object alpha) {
        ((Drawable) drawable).setAlpha(((Integer) alpha).intValue());
    }

    public DrawableAlphaProperty(Class type, String name) {
        super(type, name);
    }
}
