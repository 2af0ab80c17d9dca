/*
 * Reads one attribute from the Animation_Activity style resource and returns its resource id, or
 * -1 when the style has none, recycling the TypedArray first.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;

public abstract class ThemeAttrResolver {
    public static int resolveThemeAttr(Context context, int attrId) {
        TypedArray array = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attrId});
        int resId = array.getResourceId(0, -1);
        array.recycle();
        return resId;
    }
}
