/*
 * Marks functions only; RUNTIME retention keeps it readable through reflection.
 */
package unnamed

@Target(
  AnnotationTarget.FUNCTION
)
@MetaAnnotation
@Retention(AnnotationRetention.RUNTIME)
annotation class RuntimeMethodMarker2
