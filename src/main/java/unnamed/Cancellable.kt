/*
 * Contract for cancelling work, optionally with a CancellationException as cause.
 */
package unnamed

import java.util.concurrent.CancellationException

public interface Cancellable<E> {
    public fun cancel(cause: CancellationException?)
}
