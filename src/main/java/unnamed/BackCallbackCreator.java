/*
 * Creates the platform back-invoked callback by wrapping this animator and the delegate in an
 * adapter.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackCreator extends SheetAnimator {
    @Override
    public final OnBackInvokedCallback createCallback(SheetAnimator delegate) {
        return new BackAnimationCallbackAdapter(this, delegate);
    }
}
