/*
 * Marks functions and value parameters; BINARY retention hides it from reflection.
 */
package unnamed

@RuntimeAnnotationMarker
@Target(
  AnnotationTarget.FUNCTION,
  AnnotationTarget.VALUE_PARAMETER
)
@Retention(AnnotationRetention.BINARY)
@MetaAnnotation()
annotation class MethodOrParameterMarker {
}
