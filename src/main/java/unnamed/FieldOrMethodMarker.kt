/*
 * Marks fields and functions; SOURCE retention drops it during compilation, so class files never
 * contain it.
 */
package unnamed

@RuntimeAnnotationMarker
@Target(
  AnnotationTarget.FIELD,
  AnnotationTarget.FUNCTION
)
@Retention(AnnotationRetention.SOURCE)
@MetaAnnotation()
annotation class FieldOrMethodMarker {
}
