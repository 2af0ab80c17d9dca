/*
 * Single-method callback that receives a long-clicked view and returns a boolean.
 */
package unnamed;

import android.view.View;

public interface ViewLongClickListener {
    boolean onViewLongClick(View view);
}
