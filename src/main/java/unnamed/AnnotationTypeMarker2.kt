/*
 * Declares a documented, binary-retained annotation for annotation classes, tagged
 * AnnotationMarker.
 */
package unnamed

@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
@AnnotationMarker
annotation class AnnotationTypeMarker2
