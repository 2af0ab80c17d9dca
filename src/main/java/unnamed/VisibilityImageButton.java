/*
 * ImageButton that remembers the visibility its users last asked for, separately from visibility
 * changed internally.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public abstract class VisibilityImageButton extends ImageButton {
    /**
     * Starts at 0, which equals View.VISIBLE, until a user call sets it.
     */
    public int userSetVisibility;

    public VisibilityImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * With fromUser false, the button's shown visibility changes but userSetVisibility keeps the
     * earlier request, so getUserSetVisibility still reports what users asked for.
     */
    public final void setVisibilityInternal(int visibility, boolean fromUser) {
        super.setVisibility(visibility);
        if (fromUser) {
            this.userSetVisibility = visibility;
        }
    }

    public final int getUserSetVisibility() {
        return this.userSetVisibility;
    }

    @Override
    public void setVisibility(int visibility) {
        // Public calls count as user changes.
        setVisibilityInternal(visibility, true);
    }
}
