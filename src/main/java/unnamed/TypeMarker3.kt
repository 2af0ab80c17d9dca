/*
 * Marks classes only; BINARY retention keeps it in class files but away from reflection.
 */
package unnamed

@Target(
  AnnotationTarget.CLASS
)
@Retention(AnnotationRetention.BINARY)
@MetaAnnotation()
@RuntimeAnnotationMarker
annotation class TypeMarker3 {
}
