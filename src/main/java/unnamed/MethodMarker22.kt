/*
 * Function-only marker stored in class files but not visible to reflection.
 */
package unnamed

@RuntimeAnnotationMarker
@Target(
  AnnotationTarget.FUNCTION
)
@Retention(AnnotationRetention.BINARY)
@MetaAnnotation()
annotation class MethodMarker22 {
}
