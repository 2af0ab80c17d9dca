/*
 * Bridges a Deferred to a CompleterFuture. A CompleterState links a fresh ResultHolder and the
 * returned future, and a DeferredCallback subscribed to the deferred receives that state. If
 * subscribing throws, the future is completed exceptionally and still returned, so callers see the
 * failure through the future itself.
 */
package unnamed;

public abstract class DeferredFutures {

    public static CompleterFuture toListenableFuture(final Deferred deferred) {
        final CompleterState completerHolder = new CompleterState();
        completerHolder.result = new ResultHolder();

        final CompleterFuture completerFuture = new CompleterFuture(completerHolder);
        completerHolder.future = completerFuture;

        completerHolder.tag = ErrorFactory.class;

        try {
            deferred.subscribe(new DeferredCallback(2, completerHolder, deferred));
            // The tag moves from ErrorFactory.class to this label only after subscribe returns
            // without throwing.
            completerHolder.tag = "Deferred.asListenableFuture";
        } catch(final Exception exception) {
            completerFuture.completeExceptionally(exception);
        }

        return completerFuture;
    }
}
