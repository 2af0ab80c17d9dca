/*
 * Shared drawing state for ShapeStateDrawable instances: shape, shader, tints, alpha, bounds,
 * scale, translation, padding and paint style. The copy constructor duplicates this state, and
 * newDrawable builds a drawable around this state object.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ShapeConstantState extends Drawable.ConstantState {

    public ShapeModel shape;
    public ShapeShader shader;
    public float radius;
    public ColorStateList tint = null;
    public ColorStateList backgroundTint = null;
    public ColorStateList strokeTint = null;
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;

    public int alpha;

    public Rect bounds = null;

    public float scaleX = 1f;
    public float scaleY = 1f;
    public float translationX;
    public float translationY;
    public int padding = 0;
    public int offset = 0;
    public int flags = 0;
    public Paint.Style style = Paint.Style.FILL_AND_STROKE;

    /**
     * A new state starts fully opaque at alpha 255, with radius and translation at zero, shader
     * null and both scales at 1.
     */
    public ShapeConstantState(ShapeModel shape) {
        this.shape = shape;

        this.shader = null;
        this.translationY = 0;

        this.translationX = 0;
        this.alpha = 255;
    }

    /**
     * Shape, shader and tint lists are shared by reference with the source, while bounds gets its
     * own Rect, so changing one state's bounds leaves the other's untouched; null bounds stay
     * null.
     */
    public ShapeConstantState(ShapeConstantState source) {
        this.shape = source.shape;
        this.shader = source.shader;
        this.radius = source.radius;
        this.tint = source.tint;
        this.backgroundTint = source.backgroundTint;
        this.tintMode = source.tintMode;
        this.strokeTint = source.strokeTint;
        this.alpha = source.alpha;
        this.scaleX = source.scaleX;
        this.flags = source.flags;
        this.padding = source.padding;

        this.scaleY = source.scaleY;
        this.translationX = source.translationX;
        this.translationY = source.translationY;
        this.offset = source.offset;
        this.style = source.style;

        if(source.bounds != null) {
            this.bounds = new Rect(source.bounds);
        }
    }

    @Override
    public Drawable newDrawable() {
        ShapeStateDrawable drawable = new ShapeStateDrawable(this);
        // Marks the drawable as built from this state and not created directly.
        drawable.createdFromState = true;

        return drawable;
    }

    @Override
    public final int getChangingConfigurations() {
        // Returning 0 declares that no configuration change affects this state.
        return 0;
    }
}
