/*
 * Applies to classes alone, stored in class files yet hidden from reflection.
 */
package unnamed

@RuntimeAnnotationMarker
@Target(
  AnnotationTarget.CLASS
)
@Retention(AnnotationRetention.BINARY)
@MetaAnnotation()
annotation class TypeMarker32 {
}
