/*
 * Supplies default answers for CoordinatorLayout child hooks, so a subclass overrides only the
 * callbacks it needs. Boolean hooks return false, the other hooks do nothing, and state saving
 * returns View.BaseSavedState.EMPTY_STATE. Only the nested-scroll hook changes one of its
 * arguments.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class LayoutBehavior {
    public void onAttachedToLayoutParams(final CoordinatorLayoutParams layoutParams) {
    }

    public void onDetachedFromLayoutParams() {
    }

    public boolean onInterceptTouchEvent(final CoordinatorLayout coordinatorLayout, final View v, final MotionEvent motionEvent) {
        return false;
    }

    public boolean onStartNestedScroll(final View view, final int n, final int n2) {
        return false;
    }

    public void onNestedScrollAccepted(final View view, final View view2, final int n) {
    }

    public void onStopNestedScroll(final CoordinatorLayout coordinatorLayout, final View v) {
    }

    public void onNestedPreScroll(final View view, final View view2, final int n, final int[] array, final int n2) {
    }

    /**
     * Adds n2 to array[0] and n3 to array[1], on top of what is already there: {2, 0} with n2 = 5
     * and n3 = -3 becomes {7, -3}. array needs at least two slots, or this throws.
     */
    public void onNestedScroll(final CoordinatorLayout coordinatorLayout, final View v, final int n, final int n2, final int n3, final int[] array) {
        array[0] += n2;
        array[1] += n3;
    }

    public boolean onMeasureChild(final CoordinatorLayout coordinatorLayout, final View v, final int n, final int n2, final int n3) {
        return false;
    }
       public boolean onGenericMotionEvent(final View test, final MotionEvent motionEvent) {
        return false;
    }
    public boolean onLayoutChild(final CoordinatorLayout coordinatorLayout, final View v, final int n) {
        return false;
    }

    public boolean onRequestChildRectangleOnScreen(final Rect test, final View view) {
        return false;
    }

    public void onRestoreInstanceState(final View v, final Parcelable parcelable) {
    }

    /**
     * Returns the shared empty state rather than null, and the default onRestoreInstanceState
     * ignores whatever it is given back.
     */
    public Parcelable onSaveInstanceState(final View view) {
        return View.BaseSavedState.EMPTY_STATE;
    }

    public boolean layoutDependsOnView(final View view, final View v) {
        return false;
    }

    public boolean blocksInteractionBelow(final View view) {
        return false;
    }

    public boolean onDependentViewChanged(final CoordinatorLayout coordinatorLayout, final View view, final View view2) {
        return false;
    }
}
