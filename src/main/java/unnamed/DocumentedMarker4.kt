/*
 * Marks functions and classes; documented, stored in binaries, hidden from reflection.
 */
package unnamed

@MustBeDocumented
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
@MetaAnnotation
@RuntimeAnnotationMarker
annotation class DocumentedMarker4
