/*
 * Runs a suspending block against the given scope and cause; if the block throws, the incoming
 * cause is attached to the new throwable as suppressed before it is rethrown.
 */
package unnamed

public suspend fun catchSafely(scope: lh8, block: suspend lh8.(Throwable?) -> Unit, cause: Throwable?) {
    try {
        block.invoke(scope, cause)

    } catch (e: Throwable) {
        // The identity check is needed because addSuppressed throws IllegalArgumentException when
        // a throwable is asked to suppress itself.
        if(cause != null && cause !== e) e.addSuppressed(cause)
        throw e
    }
}
