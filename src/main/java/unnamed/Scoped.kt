/*
 * Exposes a coroutineContext property, typed here as Node rather than the standard
 * CoroutineContext.
 */
package unnamed

interface Scoped {
    val coroutineContext: Node
}
