/*
 * Links a stored yy4 future to the completer passed to S0 in one of two ways, chosen by which, and
 * returns a label naming that way and the future. Both ways pass the value of l82.a() along with
 * the completer.
 */
package unnamed;

public final class FutureWrapper implements aj0 {
   public final int which;
   public final yy4 future;

   public FutureWrapper(yy4 future, int i) {
      this.which = i;
      this.future = future;
   }

   @Override
   public final Object S0(zi0 completer) {
      // Only 0 takes the cv9.g path with a false flag; every other value of which registers a jd2
      // (tag 9) wrapping the completer on the future instead.
      switch (this.which) {
         case 0:
            cv9.g(false, this.future, completer, l82.a());
            return "nonCancellationPropagating[" + this.future + "]";
         default:
            yy4 future = this.future;
            future.g(new jd2(9, completer), l82.a());
            return "transformVoidFuture [" + future + "]";
      }
   }
}
