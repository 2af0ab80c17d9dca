/*
 * Annotation for annotation classes, kept in bytecode but hidden from reflection.
 */
package unnamed

@RuntimeAnnotationMarker
@MetaAnnotation
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
@ExperimentalMarker
@ApiMarker
annotation class AnnotationTypeMarker5
