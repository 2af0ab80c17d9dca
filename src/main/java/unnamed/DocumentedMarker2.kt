/*
 * Documented marker with no @Target, so default targets apply; BINARY retention hides it from
 * reflection.
 */
package unnamed

@RuntimeAnnotationMarker
@MustBeDocumented
@DocumentedMarker
@Retention(AnnotationRetention.BINARY)
annotation class DocumentedMarker2 {
}
