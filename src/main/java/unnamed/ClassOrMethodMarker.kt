/*
 * Marks classes and functions; BINARY retention records it in class files but not for reflection.
 */
package unnamed

@MustBeDocumented
@Target(
  AnnotationTarget.CLASS,
  AnnotationTarget.FUNCTION
)
@Retention(AnnotationRetention.BINARY)
@MetaAnnotation()
@RuntimeAnnotationMarker
@DocumentedMarker
annotation class ClassOrMethodMarker {
}
