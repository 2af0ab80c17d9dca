/*
 * Supplies behaviour shared by menu popups: fixed answers for several presenter callbacks, routing
 * of item clicks back to the menu, and a helper that measures the widest adapter row. Subclasses
 * provide offsets, anchoring, gravity, modality, dismissal and menu binding through the abstract
 * methods.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class MenuPopupBase implements ShowablePopup, androidx.appcompat.view.menu.j, AdapterView.OnItemClickListener {
    public Rect bounds;

    @Override
    public final void k(Context context, MenuModel menuModel) {
    }
    /**
     * h and m both return false for any argument, and k and getId likewise ignore their input.
     */
    @Override
    public final boolean h(androidx.appcompat.view.menu.h subMenu) {
        return false;
    }
    @Override
    public final boolean m(androidx.appcompat.view.menu.h subMenu) {
        return false;
    }
    @Override
    public final int getId() {
        return 0;
    }
    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // When the list has headers or footers, the adapter may be wrapped in a
        // HeaderViewListAdapter, so the inner adapter is unwrapped to reach field a. The item
        // itself is still read from the outer adapter, whose positions include the headers.
        ListAdapter adapter = (ListAdapter) parent.getAdapter();
        androidx.appcompat.view.menu.e wrapper = (adapter instanceof HeaderViewListAdapter)
                ? (androidx.appcompat.view.menu.e) ((HeaderViewListAdapter) adapter).getWrappedAdapter()
                : (androidx.appcompat.view.menu.e) adapter;
        MenuItem item = (MenuItem) adapter.getItem(position);
        int flags = (this instanceof androidx.appcompat.view.menu.b) ? 4 : 0;
        wrapper.a.q(item, this, flags);
    }
    public static int measureContentWidth(ListAdapter adapter, Context context, int maxWidth) {
        // Both specs use size 0 with mode 0 (UNSPECIFIED), so each row reports its natural width.
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int count = adapter.getCount();

        FrameLayout container = null;
        View childView = null;

        int maxWidthMeasured = 0;
        int lastViewType = 0;

        for (int i = 0; i < count; i++) {
            int viewType = adapter.getItemViewType(i);
            // A recycled view is reused only while the view type stays the same; a type change
            // drops it so that getView builds a fresh one. The FrameLayout serves only as a parent
            // for getView and is created on the first row.
            if (viewType != lastViewType) {
                childView = null;
                lastViewType = viewType;
            }

            if (container == null) {
                container = new FrameLayout(context);
            }

            childView = adapter.getView(i, childView, container);
            childView.measure(measureSpec, heightSpec);
            int w = childView.getMeasuredWidth();
            // Returns as soon as any row reaches maxWidth: with maxWidth 300 and rows of 120, 310
            // and 200, the result is 300 after the second row. An empty adapter returns 0.
            if (w >= maxWidth) {
                return maxWidth;
            }
            if (w > maxWidthMeasured) {
                maxWidthMeasured = w;
            }
        }

        return maxWidthMeasured;
    }


    public abstract void setHorizontalOffset(int offset);
    public abstract void setVerticalOffset(int offset);
    public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);
    public abstract void setAnchorView(View view);
    public abstract void setOverlapAnchor(boolean overlap);
    public abstract void setGravity(int gravity);
    public abstract void setModal(boolean modal);
    public abstract void bindItem(MenuModel menu);

}
