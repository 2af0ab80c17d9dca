/*
 * A continuation that stores the resumed result, sets the top bit of its label while keeping the
 * lower bits, and re-enters the owner's invokeSuspend with null and itself. The owner reads
 * result, label and host from this object.
 */
package unnamed;

public final class SuspendingContinuation2 extends InterceptedContinuation {
   public final TaggedHolder2 owner;

   public Object result;
   public int continuationLabel;
   public WrappedSuspendFunction continuationHost;

   public SuspendingContinuation2(
      TaggedHolder2 owner,
      InterceptedContinuation uCont
   ) {
      super(uCont);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.continuationLabel |= Integer.MIN_VALUE;
      return this.owner.invokeSuspend(null, this);
   }
}
