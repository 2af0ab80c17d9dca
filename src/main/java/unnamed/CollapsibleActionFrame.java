/*
 * Hosts a view that implements CollapsibleActionView inside a FrameLayout and forwards expand and
 * collapse callbacks to it.
 */
package unnamed;

import android.view.CollapsibleActionView;
import android.view.View;
import android.widget.FrameLayout;

public final class CollapsibleActionFrame extends FrameLayout implements ExpandableActionView {
    public final CollapsibleActionView actionView;

    public CollapsibleActionFrame(final View view) {
        super(view.getContext());
        // Throws ClassCastException when the view does not implement CollapsibleActionView, before
        // it is added as the only child.
        this.actionView = (CollapsibleActionView) view;
        this.addView(view);
    }

    @Override
    public final void onActionViewCollapsed() {
        this.actionView.onActionViewCollapsed();
    }

    @Override
    public final void onActionViewExpanded() {
        this.actionView.onActionViewExpanded();
    }
}
