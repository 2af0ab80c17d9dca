/*
 * Exposes an untyped value and a check of whether a given value is accepted.
 */
package unnamed

public interface ValueProvider<T> {

    public val value: Any?

    public fun accepts(value: Any?): Boolean
}
