package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackCreator extends SheetAnimator {
    @Override
    public final OnBackInvokedCallback createCallback(AnimationInfo animationInfo) {
        return new BackAnimationCallbackAdapter(this, animationInfo);
    }
}
