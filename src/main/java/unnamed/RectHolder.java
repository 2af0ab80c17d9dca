/*
 * Holds a bounds source given at construction and a Rect field that starts null.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;

public final class RectHolder extends HolderBase {
   public final BoundsSource delegate;
   public Rect bounds = null;

   static {
      new PointF(2.0F, 2.0F);
   }

   public RectHolder(BoundsSource delegate) {
      this.delegate = delegate;
   }
}
