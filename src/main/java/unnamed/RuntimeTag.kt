/*
 * Documented annotation with runtime retention whose @Target lists no element kinds.
 */
package unnamed

@TypeMarkerDelegate
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
@Target()
@KnownContract
annotation class RuntimeTag
