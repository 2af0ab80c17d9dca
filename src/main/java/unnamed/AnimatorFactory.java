/*
 * Builds animators for size changes: createAnimator returns an empty AnimatorSet with an
 * accelerate-decelerate interpolator, and createValueAnimator returns an int animator whose
 * updates go to a SizeUpdateListener bound to this object and the given event kind.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

public final class AnimatorFactory extends AnimationController {
   public int endValue;
   public int startValue;
   public int duration2;
   public int height;
   public CompositeInterpolator listener;
   public int width;

   @Override
   public final Animator createAnimator() {
      AnimatorSet animatorSet = new AnimatorSet();
      animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
      return animatorSet;
   }

   /**
    * Animates from the value from to the value to over duration milliseconds, with the same easing
    * as createAnimator.
    */
   public final ValueAnimator createValueAnimator(int from, int to, long duration, final int eventKind) {
      ValueAnimator valueAnimator = ValueAnimator.ofInt(new int[]{from, to});
      valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
      valueAnimator.setDuration(duration);
      valueAnimator.addUpdateListener(new SizeUpdateListener(this, eventKind));
      return valueAnimator;
   }

   public AnimatorFactory(AnimationSource view) {
      super(view);
   }
}
