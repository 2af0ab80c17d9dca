/*
 * Checked IOException that wraps, as its cause, the IndexOutOfBoundsException raised when a write
 * runs past the end of a fixed byte array.
 */
package unnamed;

import java.io.IOException;

public final class FlatArrayOutOfSpaceException extends IOException {
   private static final long serialVersionUID = -6947486886997889499L;

   public FlatArrayOutOfSpaceException(IndexOutOfBoundsException cause) {
      super("CodedOutputStream was writing to a flat byte array and ran out of space.", cause);
   }

   /**
    * Appends the detail after a colon and a space, so detail "x" gives a message ending in "ran
    * out of space.: x".
    */
   public FlatArrayOutOfSpaceException(String detail, IndexOutOfBoundsException cause) {
      super("CodedOutputStream was writing to a flat byte array and ran out of space.: ".concat(detail), cause);
   }
}
