/*
 * Wraps a ValueStore built from a given RankMap or, with no argument, from RankMaps.DEFAULT.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class StoreHolder {
   public final ValueStore store;

   public StoreHolder(RankMap value) {
      new LinkedHashMap<>();
      this.store = new ValueStore(value);
   }

   public StoreHolder() {
      new LinkedHashMap<>();
      this.store = new ValueStore(RankMaps.DEFAULT);
   }
}
