package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Property;

import java.util.WeakHashMap;

/**
 * Exposes a Drawable's alpha as an Integer property for animators. Drawable alpha runs from 0 to
 * 255.
 */
public final class DrawableAlphaProperty extends Property {
    public static final DrawableAlphaProperty ALPHA_PROPERTY;

    static {
        DrawableAlphaProperty property = new DrawableAlphaProperty(Integer.class, "drawableAlphaCompat");
        new WeakHashMap<>();
        ALPHA_PROPERTY = property;
    }

    @Override
    public final Object get(Object drawable) {
        return Integer.valueOf(((Drawable) drawable).getAlpha());
    }

    /**
     * Expects an Integer value; any other type fails the cast.
     */
    @Override
    public final void set(Object drawable, Object alpha) {
        ((Drawable) drawable).setAlpha(((Integer) alpha).intValue());
    }

    public DrawableAlphaProperty(Class type, String name) {
        super(type, name);
    }
}
