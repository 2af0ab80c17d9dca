/*
 * Owns one Animator that the subclass builds, with a default length of 350 ms. setDuration stores
 * the length but passes it on only to ValueAnimator instances. startAnimation starts the animator
 * unless it is absent or already running.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;

public abstract class AnimationController {
    public long duration;
    public final AnimationTarget target;
    public Animator animator;

    public AnimationController(AnimationTarget target) {
        this.duration = 350L;
        this.target = target;
        // createAnimator runs from the base constructor, before any subclass field initializers
        // run, so an override cannot rely on its own fields yet.
        this.animator = this.createAnimator();
    }

    public abstract Animator createAnimator();

    public final void setDuration(long duration) {
        this.duration = duration;
        if (this.animator instanceof ValueAnimator) {
            this.animator.setDuration(duration);
        }
    }

    public final void startAnimation() {
        if (this.animator != null && !this.animator.isRunning()) {
            this.animator.start();
        }
    }
}
