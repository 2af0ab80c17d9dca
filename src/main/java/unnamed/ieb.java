/*
 * Picks a dua implementation by an int type, and updates a drawable's stored elevation from a
 * view's ancestors.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

public abstract class ieb {
   public static dua a(int type) {
      // Only type 1 yields a jm1; 0 and every other value yield a new uf7.
      if (type != 0) {
         if (type != 1) {
            return new uf7();
         }
         return new jm1();
      } else {
         return new uf7();
      }
   }

   public static void b(View view, va5 drawable) {
      yg2 overlayProvider = drawable.s.b;
      if (overlayProvider != null && overlayProvider.a) {
         float z = 0.0f;
         // Sums a49.e over every ancestor that is a View and stops at the first parent that is
         // not. For example, parents giving 4 and 2 make z 6. p() is called only when the stored l
         // actually changes.
         for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            z += a49.e((View) parent);
         }
         ua5 state = drawable.s;
         if (state.l != z) {
            state.l = z;
            drawable.p();
         }
      }
   }
}
