/*
 * Extends ContentBase with two suspending calls, visit and dispatch, that both return Any?.
 */
package unnamed

interface ContentDispatcher : ContentBase {
    suspend fun visitContent(): Any?

    suspend fun dispatch(source: ContentSource, action: ArrayAction<*, *, *>): Any?
}
