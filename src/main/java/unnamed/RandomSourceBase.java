/*
 * Adapts a java.util.Random supplied by the subclass to RandomBase by sending each call to
 * getRandom().
 */
package unnamed;

import java.util.Random;

public abstract class RandomSourceBase extends RandomBase {
   public RandomSourceBase() {
      super(0);
   }

   public abstract Random getRandom();

   /**
    * Keeps the top bitCount bits of a random int, so 8 gives 0 to 255. The mask from -bitCount >>
    * 31 is all ones for a positive count and zero for 0, because a shift by 32 would otherwise
    * return the whole int.
    */
   @Override
   public final int nextBits(int bitCount) {
      return this.getRandom().nextInt() >>> 32 - bitCount & -bitCount >> 31;
   }

   @Override
   public final double nextDouble() {
      return this.getRandom().nextDouble();
   }

   @Override
   public final int nextInt() {
      return this.getRandom().nextInt();
   }
}
