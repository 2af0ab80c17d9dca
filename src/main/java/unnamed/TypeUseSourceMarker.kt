/*
 * Marks type uses; SOURCE retention discards it during compilation.
 */
package unnamed

@Target(
  AnnotationTarget.TYPE
)
@Retention(AnnotationRetention.SOURCE)
@MetaAnnotation()
@RuntimeAnnotationMarker
annotation class TypeUseSourceMarker {
}
