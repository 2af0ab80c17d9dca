/*
 * Applies to functions alone, with BINARY retention, so reflection cannot read it.
 */
package unnamed

@Target(
  AnnotationTarget.FUNCTION
)
@Retention(AnnotationRetention.BINARY)
@MetaAnnotation()
@RuntimeAnnotationMarker
annotation class MethodMarker5 {
}
