/*
 * Documented annotation kept in compiled binaries but hidden from reflection.
 */
package unnamed

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class ClassMarker2
