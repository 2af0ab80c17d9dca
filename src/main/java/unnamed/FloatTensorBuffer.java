/*
 * Allocates a flat float array whose length is the product of every dimension in shape, and keeps
 * the shape and that length. An empty shape is rejected. The loop walks the dimensions after the
 * first through a closed range.
 */
package unnamed;

public final class FloatTensorBuffer {
   public int size;
   public float[] data;
   public int[] shape;

   // Allocates a buffer holding the product of all dimensions of the shape.
   public FloatTensorBuffer(int[] shape) {
      this.shape = shape;
      // Rejected before shape[0] is read, since an empty shape has no product.
      if (shape.length == 0) {
         FailureHelper.unsupportedOperation("Empty array can't be reduced.");
         throw null;
      }
      int size = shape[0];
      int index = 1;
      // For a one-element shape the range 1..0 is empty, so size stays shape[0].
      StepProgression indices = new ClosedIntRange(1, shape.length - 1, 1);
      int last = indices.last;
      int step = indices.step;
      boolean hasNext;
      if (step > 0) {
         if (1 > last) {
            hasNext = false;
         } else {
            hasNext = true;
         }
      } else if (1 < last) {
         hasNext = false;
      } else {
         hasNext = true;
      }

      if (!hasNext) {
         index = last;
      }

      while (hasNext) {
         int next;
         // When index reaches last, this pass is the final multiply.
         if (index == last) {
            if (!hasNext) {
               Unreachable.raise();
               throw null;
            }

            hasNext = false;
            next = index;
         } else {
            next = index + step;
         }

         // For shape {2,3,4}: 2*3=6, then 6*4=24. A zero dimension gives 0 and an empty array. int
         // overflow can wrap; a negative result makes the array allocation throw.
         size *= shape[index];
         index = next;
      }

      this.size = size;
      this.data = new float[size];
   }
}
