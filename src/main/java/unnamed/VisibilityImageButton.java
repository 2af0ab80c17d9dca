package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public abstract class VisibilityImageButton extends ImageButton {
    public int userSetVisibility;

    public VisibilityImageButton(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    /**
     * Pass false for internal changes, so getUserSetVisibility still returns the last value passed
     * to setVisibility.
     */
    public final void setVisibilityInternal(int i, boolean z) {
        super.setVisibility(i);
        if (z) {
            this.userSetVisibility = i;
        }
    }

    public final int getUserSetVisibility() {
        return this.userSetVisibility;
    }

    @Override
    public void setVisibility(int i) {
        setVisibilityInternal(i, true);
    }
}
