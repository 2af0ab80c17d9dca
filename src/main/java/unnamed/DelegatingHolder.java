/*
 * CallbackHub listener that only keeps the delegate it was given.
 */
package unnamed;

public final class DelegatingHolder implements CallbackHub.Listener {
   public final ListenerDelegate delegate;

   public DelegatingHolder(ListenerDelegate delegate) {
      this.delegate = delegate;
   }
}
