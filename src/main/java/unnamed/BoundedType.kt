/*
 * Declares a marker interface with no members whose covariant type parameter must extend
 * TypeBound.
 */
package unnamed

public interface BoundedType<out T : TypeBound>
