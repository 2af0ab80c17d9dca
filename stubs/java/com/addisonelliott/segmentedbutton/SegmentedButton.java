// Stands in for the SegmentedButton library's button
// (com.addisonelliott.segmentedbutton.SegmentedButton), which no registry here serves: a
// centred text button; a click selects it in its SegmentedButtonGroup before the click listener
// runs, and the selected one is drawn dark with light text.
package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewParent;
import android.widget.TextView;

public class SegmentedButton extends TextView {

    private static final int SELECTED_BACKGROUND = 0xFF222222;
    private static final int SELECTED_TEXT = 0xFFFFFFFF;
    private static final int TEXT = 0xFF222222;

    public SegmentedButton(Context context) {
        this(context, null);
    }

    public SegmentedButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentedButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setClickable(true);
        setFocusable(true);
        applySelection(false);
    }

    @Override
    public boolean performClick() {
        ViewParent parent = getParent();
        if (parent instanceof SegmentedButtonGroup) {
            SegmentedButtonGroup group = (SegmentedButtonGroup) parent;
            group.setPosition(group.indexOfChild(this), true);
        }
        return super.performClick();
    }

    void applySelection(boolean selected) {
        setSelected(selected);
        setBackgroundColor(selected ? SELECTED_BACKGROUND : 0);
        setTextColor(selected ? SELECTED_TEXT : TEXT);
    }
}
