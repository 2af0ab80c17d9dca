/*
 * Class-only marker with BINARY retention, so reflection cannot see it.
 */
package unnamed

@RuntimeAnnotationMarker
@Target(
  AnnotationTarget.CLASS
)
@Retention(AnnotationRetention.BINARY)
@MetaAnnotation()
annotation class TypeMarker22 {
}
