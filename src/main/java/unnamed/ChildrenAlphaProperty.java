/*
 * Animatable Property that keeps an alpha value as a tag on a ViewGroup and applies it to each
 * child present at the time of the set call. get reads the tag back and returns 1.0 when none has
 * been set yet, so an animation on this property starts from fully opaque.
 */
package unnamed;

import android.util.Property;
import android.view.ViewGroup;

import com.cyvabex.gs.R;

public final class ChildrenAlphaProperty extends Property {
    /**
     * Shared instance, used as the animation target property.
     */
    public static final ChildrenAlphaProperty CHILDREN_ALPHA = new ChildrenAlphaProperty(Float.class, "childrenAlpha");

    @Override
    public final Object get(Object object) {
        Float alpha = (Float) ((ViewGroup) object).getTag(R.id.mtrl_internal_children_alpha_tag);
        if (alpha != null) {
            return alpha;
        }
        return Float.valueOf(1.0f);
    }

    @Override
    public final void set(Object object, Object value) {
        ViewGroup viewGroup = (ViewGroup) object;
        Float alpha = (Float) value;
        float floatValue = alpha.floatValue();
        // The tag is stored before the children are updated, so a later get returns this value;
        // children added afterwards keep their own alpha.
        viewGroup.setTag(R.id.mtrl_internal_children_alpha_tag, alpha);
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            viewGroup.getChildAt(i).setAlpha(floatValue);
        }
    }

    public ChildrenAlphaProperty(Class type, String name) {
        super(type, name);
    }
}
