/*
 * Marker for annotation classes only; BINARY retention keeps it in class files but hides it from
 * reflection.
 */
package unnamed

@Target(
  AnnotationTarget.ANNOTATION_CLASS
)
@Retention(AnnotationRetention.BINARY)
@MetaAnnotation()
@DocumentedMarker
@MustBeDocumented
@RuntimeAnnotationMarker
annotation class AnnotationTypeMarker22 {
}
