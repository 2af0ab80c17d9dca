/*
 * SeekBar built with the seekBarStyle theme attribute, whose tick-mark drawable is held by a
 * SeekBarHelper. The constructor calls ThemeHelper.install before it creates the helper and has it
 * read the attributes. drawableStateChanged and jumpDrawablesToCurrentState keep the helper's tick
 * mark in step with the view's state, and onDraw paints the ticks after the base bar.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import com.cyvabex.gs.R;

public final class ThemedSeekBar extends SeekBar {
    public final SeekBarHelper helper;

    public ThemedSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.seekBarStyle);
        ThemeHelper.install(this, this.getContext());
        this.helper = new SeekBarHelper(this);
        this.helper.init(attrs, R.attr.seekBarStyle);
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        SeekBarHelper seekBarHelper = this.helper;
        View view = seekBarHelper.view;
        Drawable drawable = seekBarHelper.tickMark;
        if (drawable != null && drawable.isStateful()) {
            // Drawable.setState returns true only when the drawable's appearance changed, and only
            // then is the view asked to redraw it.
            int defStyleRes = drawable.setState(view.getDrawableState()) ? 1 : 0;
            if (defStyleRes != 0) {
                view.invalidateDrawable(drawable);
            }
        }
    }

    @Override
    public final void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        Drawable drawable = this.helper.tickMark;
        // With no tick mark there is nothing to do. Otherwise any state animation of the tick mark
        // skips to its end, as the base call does for the bar's own drawables.
        if (drawable != null) {
            drawable.jumpToCurrentState();
        }
    }

    @Override
    public final synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ticks are drawn after super.onDraw, so they appear on top of what the base bar
        // painted.
        this.helper.drawTickMarks(canvas);
    }
}
