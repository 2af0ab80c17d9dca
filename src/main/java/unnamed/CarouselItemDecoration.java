/*
 * Decorates a RecyclerView in one of two modes, fixed by the constructor used. The activity
 * constructor gives mode 0, which reserves space below each child and draws the theme's list
 * divider there. The no-argument constructor gives mode 1, which paints coloured lines at carousel
 * keyline positions over the children. The untyped fields change type with the mode: in mode 0
 * drawable is a Drawable and keylines is a scratch Rect, and in mode 1 drawable is a Paint and
 * keylines is a List of KeylineMark, so each cast must match the mode.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.cyvabex.gs.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Item decoration that draws a divider below each child (mode 0) or the carousel's debug
 * keylines (mode 1).
 */
public final class CarouselItemDecoration extends ItemDecorationBase {
    public Object keylines;
    public final Object drawable;
    /**
     * Theme attribute that mode 0 reads to get its divider drawable.
     */
    public static final int[] ATTRS = new int[] {android.R.attr.listDivider};
    public final int mode;

    public CarouselItemDecoration() {
        mode = 1;
        drawable = new Paint();
        // The wrapped list cannot be changed, so new marks need a new list assigned to the field.
        List<KeylineMark> keylines = new ArrayList<>();
        this.keylines = Collections.unmodifiableList(keylines);
        ((Paint) drawable).setStrokeWidth(5f);
        ((Paint) drawable).setColor(Color.MAGENTA);
    }

    public CarouselItemDecoration(FragmentActivity context) {
        mode = 0;
        keylines = new Rect();
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        // May be null when the theme defines no divider; the offset and draw paths both check for
        // that.
        drawable = a.getDrawable(0);
        // The TypedArray is recycled as soon as the drawable has been read.
        a.recycle();
    }

    @Override
    public void getItemOffsets(
            Rect outRect, View view, RecyclerView parent,
            RecyclerViewState state) {
        switch (mode) {
            case 0:
                if (drawable == null) {
                    outRect.set(0, 0, 0, 0);
                    return;
                }
                // Only a bottom inset is reserved, equal to the divider's own height, so a 2 px
                // divider adds 2 px under every child.
                outRect.set(0, 0, 0, ((Drawable) drawable).getIntrinsicHeight());
                break;
            default:
                super.getItemOffsets(outRect, view, parent, state);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent,
                       RecyclerViewState state) {

        switch (mode) {
            case 0:
                int left;
                int right;

                if (parent.getLayoutManager() == null || drawable == null) {
                    return;
                }

                final Rect bounds = ((Rect) keylines);
                c.save();
                // With padding clipping on, dividers span only the padded width and are clipped to
                // the padded area; otherwise they span the full width.
                if (parent.getClipToPadding()) {
                    left = parent.getPaddingLeft();
                    right = parent.getWidth() - parent.getPaddingRight();
                    c.clipRect(
                            left,
                            parent.getPaddingTop(),
                            right,
                            parent.getHeight() - parent.getPaddingBottom());
                } else {
                    left = 0;
                    right = parent.getWidth();
                }

                final int childCount = parent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    final View child = parent.getChildAt(i);
                    RecyclerView.N(bounds, child);
                    // Adding the child's vertical translation keeps the divider under a child that
                    // is being moved or animated.
                    final int bottom = bounds.bottom + Math.round(child.getTranslationY());
                    ((Drawable) drawable).setBounds(left, bottom - ((Drawable) drawable).getIntrinsicHeight(), right, bottom);
                    ((Drawable) drawable).draw(c);
                }
                // Restores the canvas state saved before the clip.
                c.restore();
                break;
            default:
                super.onDraw(c, parent, state);
        }
    }

    @Override
    public void onDrawOver(
            Canvas c, RecyclerView parent, RecyclerViewState state) {
        switch (mode) {
            case 1:
                super.onDrawOver(c, parent, state);
                Paint drawablePaint = ((Paint) drawable);
                // Stroke width is read from a dimension resource on every draw, replacing the 5
                // set in the constructor.
                drawablePaint.setStrokeWidth(
                        parent.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));
                for (KeylineMark keyline : ((List<KeylineMark>) keylines)) {
                    // Blend from magenta to blue by the keyline's ratio.
                    float ratio = keyline.ratio;
                    // Example: ratio 0.25 gives red 255*0.75 = 191 after truncation, green 0, blue
                    // 255 and alpha 255.
                    float inverseRatio = 1.0f - ratio;
                    float alpha = Color.alpha(Color.MAGENTA) * inverseRatio + Color.alpha(Color.BLUE) * ratio;
                    float red = Color.red(Color.MAGENTA) * inverseRatio + Color.red(Color.BLUE) * ratio;
                    float green = Color.green(Color.MAGENTA) * inverseRatio + Color.green(Color.BLUE) * ratio;
                    float blue = Color.blue(Color.MAGENTA) * inverseRatio + Color.blue(Color.BLUE) * ratio;
                    drawablePaint.setColor(
                            Color.argb((int) alpha, (int) red, (int) green, (int) blue));
                    // When this check holds, the line is vertical at x = keyline position;
                    // otherwise it is horizontal at y = keyline position.
                    if (((CarouselLayoutManager) parent.getLayoutManager()).Z0()) {
                        c.drawLine(
                                keyline.position,
                                ((CarouselLayoutManager) parent.getLayoutManager()).y.C(),
                                keyline.position,
                                ((CarouselLayoutManager) parent.getLayoutManager()).y.x(),
                                drawablePaint);
                    } else {
                        c.drawLine(
                                ((CarouselLayoutManager) parent.getLayoutManager()).y.z(),
                                keyline.position,
                                ((CarouselLayoutManager) parent.getLayoutManager()).y.A(),
                                keyline.position,
                                drawablePaint);
                    }
                }
                break;
            default:
                super.onDrawOver(c, parent, state);
        }
    }

}
