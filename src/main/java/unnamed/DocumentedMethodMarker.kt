/*
 * Documented marker for functions only, kept in class files but invisible to reflection.
 */
package unnamed

@RuntimeAnnotationMarker
@MustBeDocumented
@Target(
  AnnotationTarget.FUNCTION
)
@Retention(AnnotationRetention.BINARY)
@MetaAnnotation()
@DocumentedMarker
annotation class DocumentedMethodMarker {
}
