/*
 * Suspend callback that runs against an Emitter and returns a T.
 */
package unnamed

interface SuspendHandler<T> {
    suspend fun run(e: Emitter): T
}
