/*
 * A view of one slot of a RankMap, found by index. modCount is captured at creation, and every key
 * or value access throws ConcurrentModificationException once the map's count differs. setValue
 * writes through to the map's values array, creating that array at the length of keys when it is
 * null. equals and hashCode combine key and value as Map.Entry does.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;

public final class MapEntry implements Map.Entry, ChainedSource.Inner {
   public final RankMap map;
   public final int index;
   public final int expectedModCount;

   public MapEntry(RankMap map, int index) {
      this.map = map;
      this.index = index;
      // Any later change that bumps modCount invalidates this entry, even a change at a different
      // index.
      this.expectedModCount = map.modCount;
   }

   public final void checkForComodification() {
      if (this.map.modCount != this.expectedModCount) {
         throw new ConcurrentModificationException("The backing map has been modified after this entry was obtained.");
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof Map.Entry) {
         Map.Entry entry = (Map.Entry)other;
         // Goes through getKey and getValue, so comparing a stale entry throws.
         if (NullSafeEquality.areEqual(entry.getKey(), this.getKey()) && NullSafeEquality.areEqual(entry.getValue(), this.getValue())) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final Object getKey() {
      this.checkForComodification();
      return this.map.keys[this.index];
   }

   @Override
   public final Object getValue() {
      this.checkForComodification();
      Object[] values = this.map.values;
      // getValue needs an existing values array; a null array throws here, while setValue creates
      // one instead.
      values.getClass();
      return values[this.index];
   }

   @Override
   public final int hashCode() {
      Object key = this.getKey();
      int keyHash;
      if (key != null) {
         keyHash = key.hashCode();
      } else {
         keyHash = 0;
      }

      Object value = this.getValue();
      int valueHash = 0;
      if (value != null) {
         valueHash = value.hashCode();
      }

      // Key hash XOR value hash, with null counting as 0: hashes 5 and 3 give 6.
      return keyHash ^ valueHash;
   }

   @Override
   public final Object setValue(Object newValue) {
      this.checkForComodification();
      RankMap map = this.map;
      // Runs before the values array is created or written.
      map.ensureMutable();
      Object[] values = map.values;
      if (values == null) {
         int length = map.keys.length;
         if (length < 0) {
            Arguments.fail("capacity must be non-negative.");
            return null;
         }
         // Sized to keys so the same index addresses a key and its value.
         values = new Object[length];
         map.values = values;
      }

      int index = this.index;
      // The previous value is returned; a newly created array returns null.
      Object oldValue = values[index];
      values[index] = newValue;
      return oldValue;
   }

   @Override
   public final String toString() {
      // Gives "key=value", such as "a=1", and checks for modification through both getters.
      return this.getKey() + "=" + this.getValue();
   }
}
