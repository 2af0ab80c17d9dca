/*
 * Documented marker accepted on annotation classes, classes, functions, value parameters and
 * constructors, stored in class files but hidden from reflection.
 */
package unnamed

@RuntimeAnnotationMarker
@DocumentedMarker
@MustBeDocumented
@MetaAnnotation
@Target(
  AnnotationTarget.ANNOTATION_CLASS,
  AnnotationTarget.CLASS,
  AnnotationTarget.FUNCTION,
  AnnotationTarget.VALUE_PARAMETER,
  AnnotationTarget.CONSTRUCTOR
)
@Retention(AnnotationRetention.BINARY)
annotation class MultiTargetMarker {
}
