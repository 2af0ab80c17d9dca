/*
 * Sequence that stores a source, a transform and a predicate; each iterator is a new
 * SequenceIterator that reads them from this object.
 */
package unnamed;

import java.util.Iterator;

public final class TransformSequence implements ElementSequence {
   public final ElementSequence source;
   public final UnaryFunction transform;

   public final UnaryFunction predicate;

   public TransformSequence(final ElementSequence source,final UnaryFunction function1,final UnaryFunction predicate) {
      super();
      // Only the transform is checked for null.
      function1.getClass();
      this.source=source;
      this.transform=function1;
      this.predicate=predicate;
   }

   @Override
   public final Iterator iterator() {
      return new SequenceIterator(this);
   }


}
