/*
 * Documented annotation dropped after compilation; its target list is empty.
 */
package unnamed

@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@Target()
annotation class SourceOnlyMarker3
