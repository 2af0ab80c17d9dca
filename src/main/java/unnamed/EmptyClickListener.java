/*
 * Click listener that deliberately ignores every click it receives.
 */
package unnamed;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // No action
    }
}
