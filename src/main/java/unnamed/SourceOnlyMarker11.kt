/*
 * Documented annotation with source retention, so the compiler drops it, and an empty target list.
 */
package unnamed

@RuntimeSystemTag
@TypeMarkerDelegate
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@Target()
@KnownContract
annotation class SourceOnlyMarker11
