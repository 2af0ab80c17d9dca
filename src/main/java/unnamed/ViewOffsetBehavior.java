/*
 * Lays out a coordinator-layout child, records the helper view's top and left in the helper, then
 * offsets that view back to those recorded positions.
 */
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.WeakHashMap;

public abstract class ViewOffsetBehavior extends LayoutBehavior {
    public ViewOffsetHelper offsetHelper;
    
    @Override
    public boolean onLayoutChild(final CoordinatorLayout coordinatorLayout, final View view, final int n) {
        this.layoutChild(coordinatorLayout, view, n);
        if (this.offsetHelper == null) {
            // Created once, bound to the first view laid out; later calls with another view still
            // move this first view.
            this.offsetHelper = new ViewOffsetHelper(view);
        }
        final View helperView = this.offsetHelper.view;
        this.offsetHelper.minHeight = helperView.getTop();
        this.offsetHelper.paddingTop = helperView.getLeft();
        final ViewOffsetHelper offsetHelper = this.offsetHelper;
        final View view2 = offsetHelper.view;
        // minHeight was just read from this same top, so the shift is zero: a top of 120 gives 0 -
        // (120 - 120) = 0.
        final int n2 = 0 - (view2.getTop() - offsetHelper.minHeight);
        final WeakHashMap viewMap = ViewCompat.a;
        view2.offsetTopAndBottom(n2);
        view2.offsetLeftAndRight(0 - (view2.getLeft() - offsetHelper.paddingTop));
        return true;
    }
    
    public void layoutChild(final CoordinatorLayout coordinatorLayout, final View view, final int n) {
        coordinatorLayout.onLayoutChild(view, n);
    }
}
