package com.cyvabex.th.Tools;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * Suggestions are filtered from the first typed character on; on focus and on tap the whole list
 * is shown, also for fields that take no typing.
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
        return true;
    }

    @Override
    public void onFocusChanged(boolean focused, int direction,
                                  Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            showWholeList();
        }
    }

    @Override
    public boolean performClick() {
        showWholeList();
        return super.performClick();
    }

    private void showWholeList() {
        if (getAdapter() != null) {
            performFiltering("", 0);
            showDropDown();
        }
    }
}
