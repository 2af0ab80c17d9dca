/*
 * Component base that passes the delegate's owner to the base constructor and keeps the delegate.
 */
package unnamed;

public abstract class DelegatingWrapper extends ComponentBase {
   public final ComponentHost delegate;

   public DelegatingWrapper(final ComponentHost delegate) {
      super(delegate.owner);
      this.delegate = delegate;
   }
}
