/*
 * Forwards Android predictive-back callbacks to a SheetAnimator, wrapping each BackEvent in an
 * AnimationInfo first. Started, progressed and cancelled events are passed on only while the
 * host's activeCallback is non-null; with no active callback they are dropped.
 */
package unnamed;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

public final class BackAnimationCallbackAdapter implements OnBackAnimationCallback {
    public final BackCallbackCreator host;
    public final SheetAnimator delegate;

    public BackAnimationCallbackAdapter(BackCallbackCreator host, SheetAnimator delegate) {
        this.host = host;
        this.delegate = delegate;
    }

    public final void onBackCancelled() {
        if (this.host.activeCallback != null) {
            this.delegate.onCancelled();
        }
    }

    /**
     * Unlike the other three callbacks, this one forwards without checking the host's
     * activeCallback.
     */
    public final void onBackInvoked() {
        this.delegate.onInvoked();
    }

    public final void onBackProgressed(BackEvent backEvent) {
        if (this.host.activeCallback != null) {
            AnimationInfo info = new AnimationInfo(backEvent);
            this.delegate.onProgressed(info);
        }

    }

    public final void onBackStarted(BackEvent backEvent) {
        if (this.host.activeCallback != null) {
            AnimationInfo info = new AnimationInfo(backEvent);
            this.delegate.onStarted(info);
        }

    }
}
