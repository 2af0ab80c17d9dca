/*
 * A Kotlin read-only Collection of nullable values that also carries ReadOnlyMarker.
 */
package unnamed

public interface ObjectCollection : Collection<Any?>, ReadOnlyMarker
