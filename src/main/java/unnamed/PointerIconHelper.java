/*
 * Sets the pointer icon shown while a pointer hovers over the view.
 */
package unnamed;

import android.view.PointerIcon;
import android.view.View;

public abstract class PointerIconHelper {
   public static void setPointerIcon(View view, PointerIcon icon) {
      view.setPointerIcon(icon);
   }
}
