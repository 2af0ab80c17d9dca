/*
 * Binary-retained marker for annotation classes, itself tagged with MetaAnnotation.
 */
package unnamed

@MetaAnnotation
@Target(
    AnnotationTarget.ANNOTATION_CLASS,
)
@Retention(AnnotationRetention.BINARY)
annotation class AnnotationTypeMarker6
