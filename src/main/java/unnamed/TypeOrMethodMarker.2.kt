package unnamed

@Target(
  AnnotationTarget.CLASS,
  AnnotationTarget.FUNCTION
)
/**
 * Classes and functions only; present in class files, invisible to reflection.
 */
@Retention(AnnotationRetention.BINARY)
@MetaAnnotation()
@RuntimeAnnotationMarker
annotation class TypeOrMethodMarker {
}
