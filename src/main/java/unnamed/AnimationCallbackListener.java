/*
 * Routes animator start and end events to an AnimationController2, choosing the callback by a mode
 * fixed at construction. Mode 0 brackets a fade, reporting fade-in on start and fade-out on end.
 * Mode 1 reports only the end of a drawable animation. Any other mode restarts the controller's
 * spring when the animator ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;

public final class AnimationCallbackListener extends AnimatorListenerAdapter {
    public final AnimationController2 target;
    public final int mode;

    public AnimationCallbackListener(AnimationController2 animationController2, int i) {
        this.mode = i;
        this.target = animationController2;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                this.target.onFadeOutEnd();
                return;
            case 1:
                this.target.onDrawableAnimationDone();
                return;
            default:
                // The spring's target is set before start(), so the restarted spring heads toward
                // Float.MAX_VALUE.
                this.target.getSpring().finalPosition = Float.MAX_VALUE;
                this.target.start();
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                this.target.onFadeInStart();
                return;
            // Mode 1 reports completion only on end.
            case 1:
                super.onAnimationStart(animator);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    /**
     * The drawable is not stored; this constructor only fixes the mode at 1.
     */
    public AnimationCallbackListener(AnimationController2 animationController2, Drawable drawable) {
        this.mode = 1;
        this.target = animationController2;
    }
}
