/*
 * Exposes a nullable covariant value together with untyped error and pending fields.
 */
package unnamed

public interface Outcome<out T> {
    public val value: T?
    public val error: Any?
    public val pending: Any?
}
