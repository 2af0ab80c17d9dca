/*
 * Draws a centered row of rounded line segments near the bottom of a RecyclerView, one per adapter
 * item, then draws over the visible page's segment in the active color. During a swipe, one
 * interpolated scroll fraction splits the highlight: the current segment shrinks from its left end
 * while the next one fills in from its left end.
 */
package com.cyvabex.th.Tools;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class LinePagerIndicatorDecoration extends RecyclerView.ItemDecoration {
    /**
     * Read once at class load from system resources, so all instances share it.
     */
    public static final float DENSITY;
    public final int bottomOffset;
    public final float dotSpacing;
    public final float dotWidth;
    public final AccelerateDecelerateInterpolator interpolator;
    public final Paint paint;
    public int highlightColor = -286331154;
    public int dotColor = 1726934766;

    static {
        DENSITY = Resources.getSystem().getDisplayMetrics().density;
    }

    public LinePagerIndicatorDecoration() {
        float density = DENSITY;
        // At density 2 this gives a 32 px bottom offset, 80 px segments and 10 px gaps.
        this.bottomOffset = (int) (16.0f * density);
        this.dotWidth = density * 40.0f;
        this.dotSpacing = density * 5.0f;
        this.interpolator = new AccelerateDecelerateInterpolator();
        Paint paint = new Paint();
        this.paint = paint;
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3.0f * density);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
    }

    public void setColorActive(int colorActive) {
        this.highlightColor = colorActive;
    }

    public void setColorInactive(int colorInactive) {
        this.dotColor = colorInactive;
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State viewState) {
        super.onDrawOver(canvas, recyclerView, viewState);
        int itemCount = recyclerView.getAdapter().getItemCount();
        float gapCount = Math.max(0, itemCount - 1);
        // With 3 items at density 2 the strip is 3*80 + 2*10 = 260 px wide, so on a 1080 px wide
        // view it starts at 410.
        float startX = (recyclerView.getWidth() - ((gapCount * dotSpacing) + (itemCount * dotWidth))) / 2.0f;
        float y = recyclerView.getHeight() - this.bottomOffset;
        paint.setColor(this.dotColor);
        float step = dotWidth + dotSpacing;
        float x = startX;
        for (int i = 0; i < itemCount; i++) {
            canvas.drawLine(x, y, x + dotWidth, y, paint);
            x += step;
        }
        // Any layout manager other than LinearLayoutManager or a subclass fails this cast.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int activePosition = linearLayoutManager.findFirstVisibleItemPosition();
        if (activePosition == -1) {
            return;
        }
        View activeChild = linearLayoutManager.findViewByPosition(activePosition);
        // share of the active page that has scrolled out to the left
        float scrolledOut = (float) (activeChild.getLeft() * -1) / activeChild.getWidth();
        // Example: a 1080 px page whose left edge is at -270 gives 0.25, which the
        // accelerate-decelerate curve maps to about 0.146.
        float interpolation = this.interpolator.getInterpolation(scrolledOut);
        paint.setColor(this.highlightColor);
        if (interpolation == 0.0f) {
            float activeOffset = activePosition * step;
            canvas.drawLine(startX + activeOffset, y, startX + activeOffset + dotWidth, y, paint);
            return;
        }
        float activeOffset = activePosition * step;
        // At 0.5 only the right half of the current segment stays highlighted.
        canvas.drawLine(activeOffset + startX + (interpolation * dotWidth), y, activeOffset + startX + dotWidth, y, paint);
        // The last page has no next segment to fill.
        if (activePosition < itemCount - 1) {
            canvas.drawLine(activeOffset + startX + step, y, startX + activeOffset + step + dotWidth * interpolation, y, paint);
        }
    }
}
