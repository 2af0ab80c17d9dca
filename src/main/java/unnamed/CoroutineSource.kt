/*
 * Extends ValueStream with a way to derive a stream from a context, a buffer capacity and an
 * overflow policy.
 */
package unnamed

public interface CoroutineSource<T> : ValueStream<T> {
    public fun withBuffer(context: FlowContext, capacity: Int, overflow: OverflowPolicy): ValueStream<*>
}
