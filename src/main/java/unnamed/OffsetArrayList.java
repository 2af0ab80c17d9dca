/*
 * One-element list view over an array: get(0) returns elements[offset], which must not be null.
 */
package unnamed;

import java.util.Objects;

public final class OffsetArrayList extends CompactListBase {
   public final transient Object[] elements;
   public final transient int offset;

   public OffsetArrayList(final int offset, final Object[] elements) {
      this.elements = elements;
      this.offset = offset;
   }

   @Override
   public final Object get(int i) {
      // The index must be 0 because size is 1, which also makes i + i + offset equal to offset.
      IndexChecks.checkIndex(i, 1);
      Object port = this.elements[i + i + this.offset];
      Objects.requireNonNull(port);
      return port;
   }

   @Override
   public final int size() {
      return 1;
   }
}
