package com.cyvabex.th.Tools;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * Suggestions are filtered from the first typed character on. Empty or null text never triggers
 * filtering.
 */
public class InstantAutoComplete extends AppCompatAutoCompleteTextView {

    public InstantAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setThreshold(1);
    }

    public InstantAutoComplete(Context context) {
        super(context);
        this.setThreshold(1);
    }

    @Override
    public boolean enoughToFilter() {
        return getText() != null && getText().length() >= 1;
    }

    @Override
    public void onFocusChanged(boolean focused, int direction,
                                  Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }
}
