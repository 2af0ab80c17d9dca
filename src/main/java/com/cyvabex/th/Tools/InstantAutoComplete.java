package com.cyvabex.app.Tools;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import unnamed.FilterAutoCompleteView;

/**
 * Suggestions are filtered from the first typed character on. Empty or null text never triggers
 * filtering.
 */
public class InstantAutoComplete extends FilterAutoCompleteView {

    public InstantAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.setThreshold(1);
    }

    public InstantAutoComplete(Context context) {
        super(context, null, 0);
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
