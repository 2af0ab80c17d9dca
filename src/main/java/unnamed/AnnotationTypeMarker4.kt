/*
 * Marker for annotation classes only; RUNTIME retention keeps it readable through reflection.
 */
package unnamed

@AnnotationMarker
@MetaAnnotation
@MustBeDocumented
@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.RUNTIME)
@DocumentedMarker
annotation class AnnotationTypeMarker4 {
}
