/*
 * Marks type uses only; BINARY retention hides it from reflection.
 */
package unnamed

@Target(
  AnnotationTarget.TYPE
)
@Retention(AnnotationRetention.BINARY)
@MetaAnnotation()
@RuntimeAnnotationMarker
annotation class TypeUseMarker5 {
}
