package com.cyvabex.th.Tools;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws one segment per adapter item near the bottom. The active page is highlighted, split across
 * two segments while scrolling.
 */
public final class LinePagerIndicatorDecoration extends RecyclerView.ItemDecoration {
    public static final float DENSITY;
    public final int bottomOffset;
    public final float dotSpacing;
    public final float dotWidth;
    public final AccelerateDecelerateInterpolator interpolator;
    public final Paint paint;
    public int highlightColor = -286331154;
    public int dotColor = 1726934766;

    static {
        // Read once from system resources. At density 2, segments are 80 px wide and 10 px apart,
        // 32 px above the bottom.
        float f = Resources.getSystem().getDisplayMetrics().density;
        DENSITY = f;
    }

    public LinePagerIndicatorDecoration() {
        float f2 = DENSITY;
        this.bottomOffset = (int) (16.0f * f2);
        this.dotWidth = f2 * 40.0f;
        this.dotSpacing = f2 * 5.0f;
        this.interpolator = new AccelerateDecelerateInterpolator();
        Paint paint = new Paint();
        this.paint = paint;
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3.0f * f2);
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
        float f = this.dotWidth;
        float max = Math.max(0, itemCount - 1);
        float f2 = this.dotSpacing;
        // Centres the row of itemCount segments and itemCount-1 gaps. At density 1, 3 items need
        // 130 px, so a 330 px view starts at 100.
        float width = (recyclerView.getWidth() - ((max * f2) + (itemCount * f))) / 2.0f;
        float height = recyclerView.getHeight() - this.bottomOffset;
        int i = this.dotColor;
        Paint paint = this.paint;
        paint.setColor(i);
        float f3 = f + f2;
        float f4 = width;
        for (int i2 = 0; i2 < itemCount; i2++) {
            canvas.drawLine(f4, height, f4 + f, height, paint);
            f4 += f3;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // A result of -1 skips the highlight.
        int activePosition = linearLayoutManager.findFirstVisibleItemPosition();
        if (activePosition == -1) {
            return;
        }
        View activeChild = linearLayoutManager.findViewByPosition(activePosition);
        // share of the active page that has scrolled out to the left
        float f6 = (float) (activeChild.getLeft() * -1) / activeChild.getWidth();
        float interpolation = this.interpolator.getInterpolation(f6);
        paint.setColor(this.highlightColor);
        // At rest only the active segment is highlighted.
        if (interpolation == 0.0f) {
            float f7 = activePosition * f3;
            canvas.drawLine(width + f7, height, width + f7 + f, height, paint);
            return;
        }
        // While scrolling, the highlight shrinks from the left of the active segment and grows on
        // the next one by the same amount. The last page has no next segment. At 0.5 and density
        // 1, each shows 20 px.
        float f8 = activePosition * f3;
        canvas.drawLine(f8 + width + (interpolation * f), height, f8 + width + f, height, paint);
        if (activePosition < itemCount - 1) {
            float f9 = f * interpolation;
            canvas.drawLine(f8 + width + f3, height, width + f8 + f3 + f9, height, paint);
        }
    }
}
