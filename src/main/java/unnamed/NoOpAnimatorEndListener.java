package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * No-op default implementation of an {@link Animator.AnimatorListener}.
 */
public final class NoOpAnimatorEndListener extends AnimatorListenerAdapter {

    /**
     * Does nothing. The other callbacks keep the adapter's empty defaults.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
    }
}
