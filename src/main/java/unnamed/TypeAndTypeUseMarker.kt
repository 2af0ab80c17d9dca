/*
 * Marks classes and type uses, with RUNTIME retention so reflection can see it.
 */
package unnamed

@Target(
  AnnotationTarget.CLASS,
  AnnotationTarget.TYPE
)
@Retention(AnnotationRetention.RUNTIME)
@MetaAnnotation()
annotation class TypeAndTypeUseMarker {
}
