/*
 * Marks functions only; BINARY retention keeps it out of runtime reflection.
 */
package unnamed

@RuntimeAnnotationMarker
@Target(
  AnnotationTarget.FUNCTION
)
@Retention(AnnotationRetention.BINARY)
@MetaAnnotation()
annotation class MethodAnnotation2 {
}
