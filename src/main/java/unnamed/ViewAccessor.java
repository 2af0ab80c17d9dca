/*
 * Abstract access to views by position, plus a readiness check.
 */
package unnamed;

import android.view.View;

public abstract class ViewAccessor {

  public abstract View getViewAt(int position);

  public abstract boolean isReady();
}
