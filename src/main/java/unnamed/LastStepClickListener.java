/*
 * Click listener bound to a LastStepFormFragment that passes the fragment and the tapped View to
 * one of the fragment's static handlers.
 */
package unnamed;

import android.view.View;

import com.evmerex.sizebutton.ui.fragments.LastStepFormFragment;

public final class LastStepClickListener implements View.OnClickListener {
    public final LastStepFormFragment fragment;
    public final int kind;

    public LastStepClickListener(LastStepFormFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        LastStepFormFragment lastStepFormFragment = this.fragment;
        // kind 0 goes to onBackClick; every other value, not just 1, goes to onRecommendClick.
        switch (i) {
            case 0:
                LastStepFormFragment.onBackClick(lastStepFormFragment, view);
                break;
            default:
                LastStepFormFragment.onRecommendClick(lastStepFormFragment, view);
                break;
        }
    }
}
