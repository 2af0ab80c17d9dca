/*
 * Finds a view to focus: the held view, after requesting focus, when it is in edit mode or is a
 * text editor; otherwise the root's focused view, then the root content view. A task is posted to
 * that view only while its window has focus. A null view does nothing.
 */
package unnamed;

import android.view.View;

public class FocusRequester {
    public final View view;

    public FocusRequester(View view) {
        this.view = view;
    }

    public void requestInitialFocus() {
        if (view != null) {
            View targetToFocus;

            if (view.isInEditMode() || view.onCheckIsTextEditor()) {
                view.requestFocus();
                targetToFocus = view;
            } else {
                targetToFocus = view.getRootView().findFocus();
            }

            if (targetToFocus == null) {
                targetToFocus =
                        view.getRootView().findViewById(android.R.id.content);
            }

            // post queues the ViewTask on the view's message queue instead of running it now.
            if (targetToFocus != null && targetToFocus.hasWindowFocus()) {
                targetToFocus.post(new ViewTask(targetToFocus, 0));
            }
        }
    }
}
