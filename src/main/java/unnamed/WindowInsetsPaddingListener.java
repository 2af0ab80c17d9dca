/*
 * A window insets listener that grows a view by the top system inset. It adds the inset to a
 * stored minimum height and a stored top padding each time insets arrive, then returns the insets
 * unchanged.
 */
package unnamed;

import android.view.View;

public final class WindowInsetsPaddingListener implements InsetsListener {
    public int minHeight;
    public int paddingTop;
    public final View view;

    public WindowInsetsPaddingListener(View view2) {
        this.view = view2;
    }

    public WindowInsetsPaddingListener(View expandableView, int i, int i2) {
        this.minHeight = i;
        this.view = expandableView;
        this.paddingTop = i2;
    }

    @Override
    public InsetsCompat onApplyWindowInsets(View view2, InsetsCompat insets) {
        // Top inset of the system bars
        int i = insets.impl.getInsets(7).top;
        int i2 = this.minHeight;
        View view3 = this.view;
        // A negative minHeight leaves the height alone. The one-argument constructor leaves
        // minHeight at 0, so the height becomes the inset itself; minHeight 56 with an inset of 24
        // gives height 80.
        if (i2 >= 0) {
            view3.getLayoutParams().height = this.minHeight + i;
            view3.setLayoutParams(view3.getLayoutParams());
        }
        // Padding is computed from the stored paddingTop rather than the current padding, so
        // repeated dispatches do not stack.
        view3.setPadding(view3.getPaddingLeft(), this.paddingTop + i, view3.getPaddingRight(), view3.getPaddingBottom());
        return insets;
    }
}
