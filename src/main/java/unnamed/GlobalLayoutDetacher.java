/*
 * On every global layout pass, removes a given draw listener from the view's current tree
 * observer; this layout listener itself stays registered.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class GlobalLayoutDetacher implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ViewDrawListener drawListener;
    public final View view;

    public GlobalLayoutDetacher(ViewDrawListener viewDrawListener, View view) {
        this.drawListener = viewDrawListener;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        this.view.getViewTreeObserver().removeOnDrawListener(this.drawListener);
    }
}
