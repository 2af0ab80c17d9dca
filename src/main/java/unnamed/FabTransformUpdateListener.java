/*
 * Drives a floating action button transform on each animation frame. The animated float fraction
 * drives alpha between two values, with the lerpWithBounds helper given bounds 0 and 0.2. It also
 * drives X scale from startScale, and Y scale from its own startScaleY, to the shared endScale.
 * The translation from the two translation values is stored on the host, which applies it to the
 * held matrix before the matrix becomes the button's image matrix.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabTransformUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   public final FabTransformHost host;
   public final float startAlpha;
   public final float endAlpha;
   public final float startScale;
   public final float endScale;
   public final float startScaleY;
   public final float startTranslation;
   public final float endTranslation;
   /**
    * One Matrix object is reused on every frame, so no matrix is allocated per update.
    */
   public final Matrix matrix;

   public FabTransformUpdateListener(
      FabTransformHost host,
      float startAlpha,
      float endAlpha,
      float startScale,
      float endScale,
      float startScaleY,
      float startTranslation,
      float endTranslation,
      Matrix matrix
   ) {
      this.host = host;
      this.startAlpha = startAlpha;
      this.endAlpha = endAlpha;
      this.startScale = startScale;
      this.endScale = endScale;
      this.startScaleY = startScaleY;
      this.startTranslation = startTranslation;
      this.endTranslation = endTranslation;
      this.matrix = matrix;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator valueAnimator) {
      // The animator must produce Float values; any other value type fails this cast.
      float fraction = (Float) valueAnimator.getAnimatedValue();
      FabTransformHost host = this.host;
      FloatingActionButton fab = host.fab;
      fab.setAlpha(Interpolators.lerpWithBounds(this.startAlpha, this.endAlpha, 0.0F, 0.2F, fraction));
      fab.setScaleX(Interpolators.lerp(this.startScale, this.endScale, fraction));
      // Y starts from its own value but ends at the same endScale as X, so both axes finish equal.
      fab.setScaleY(Interpolators.lerp(this.startScaleY, this.endScale, fraction));
      float translation = Interpolators.lerp(this.startTranslation, this.endTranslation, fraction);
      // Stored on the host before applyMatrix runs.
      host.translationY = translation;
      translation = Interpolators.lerp(this.startTranslation, this.endTranslation, fraction);
      Matrix matrix = this.matrix;
      // The same matrix is passed to the host and then handed to the button.
      host.applyMatrix(translation, matrix);
      fab.setImageMatrix(matrix);
   }
}
