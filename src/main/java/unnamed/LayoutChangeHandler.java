/*
 * Listens for layout changes and treats its target as a different object depending on the type
 * code given at construction. Code 1 fits a sheet's badge to its content view. Codes other than 0
 * and 1 record the changed view's screen x position and visible window frame into a popup host.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public final class LayoutChangeHandler implements View.OnLayoutChangeListener {
    public final int type;
    public final Object target;

    public LayoutChangeHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        switch (this.type) {
            case 0:
                throw null;
            case 1:
                SheetFragment sheetFragment = (SheetFragment) this.target;
                View view2 = sheetFragment.contentView;
                // Zero is View.VISIBLE, so a hidden or gone content view leaves the badge
                // untouched, as does a missing badge.
                if (view2.getVisibility() == 0) {
                    BadgeDrawable badgeDrawable = sheetFragment.sizeLabel;
                    if (badgeDrawable != null) {
                        Rect rect = new Rect();
                        // The badge takes the view's drawing rectangle as its bounds before its
                        // coordinates are recomputed against that view.
                        view2.getDrawingRect(rect);
                        badgeDrawable.setBounds(rect);
                        badgeDrawable.updateBadgeCoordinates(view2, null);
                        return;
                    }
                    return;
                }
                return;
            default:
                PopupHost popupHost = (PopupHost) this.target;
                int[] iArr = new int[2];
                // The location array is filled with the x and y coordinates, but only x is kept.
                view.getLocationOnScreen(iArr);
                popupHost.oldPriceView = iArr[0];
                view.getWindowVisibleDisplayFrame(popupHost.windowVisibleFrame);
                return;
        }
    }
}
