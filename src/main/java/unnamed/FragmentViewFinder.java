/*
 * Looks up views by id, preferring the wrapped ViewAccessor and falling back to the dialog
 * fragment. getViewAt asks viewFinder only once it reports ready, and otherwise the fragment's
 * onFindViewById. isReady is true when either source can answer.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class FragmentViewFinder extends ViewAccessor {
    public final DialogFragment fragment;
    public final ViewAccessor viewFinder;

    public FragmentViewFinder(DialogFragment dialogFragment, ViewAccessor viewAccessor) {
        this.fragment = dialogFragment;
        this.viewFinder = viewAccessor;
    }

    @Override
    public final View getViewAt(int i) {
        if (this.viewFinder.isReady()) {
            return this.viewFinder.getViewAt(i);
        }
        return this.fragment.onFindViewById(i);
    }

    @Override
    public final boolean isReady() {
        return this.viewFinder.isReady() || this.fragment.onHasView();
    }
}
