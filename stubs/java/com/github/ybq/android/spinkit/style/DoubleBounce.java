// Stands in for the SpinKit library's DoubleBounce style
// (com.github.ybq.android.spinkit.style.DoubleBounce): a drawable of two overlapping
// half-transparent circles that grow and shrink in turn while it runs.
package com.github.ybq.android.spinkit.style;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * A linear, endlessly repeating two-second animator moves phase from 0 to 1; draw sizes one circle
 * by (1 − cos 2π·phase)/2 of the half-side radius and the other by the remainder, and stop cancels
 * it and resets phase to zero.
 */
public class DoubleBounce extends Drawable implements Animatable {

    private static final int COLOR = 0xFF444444;
    private static final long PERIOD_MS = 2000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int alpha = 255;
    private float phase;
    private ValueAnimator animator;

    public DoubleBounce() {
        paint.setColor(COLOR);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        if (b.isEmpty()) {
            return;
        }
        float radius = Math.min(b.width(), b.height()) / 2f;
        float first = (float) (0.5 - 0.5 * Math.cos(2 * Math.PI * phase));
        paint.setAlpha(alpha * 153 / 255);
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), radius * first, paint);
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), radius * (1f - first), paint);
    }

    @Override
    public void start() {
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(PERIOD_MS);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(a -> {
                phase = (float) a.getAnimatedValue();
                invalidateSelf();
            });
        }
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator != null) {
            animator.cancel();
        }
        phase = 0f;
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
