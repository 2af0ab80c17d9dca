/*
 * Parcelable extension whose hooks default to nothing: extras and payload return null, and
 * onPrepare does nothing.
 */
package unnamed;

import android.os.Parcelable;

public interface ParcelableHooks extends Parcelable {
   public default HookExtras getExtras() {
      return null;
   }

   default byte[] getPayload() {
      return null;
   }

   default void onPrepare(HookContext context) {
   }
}
