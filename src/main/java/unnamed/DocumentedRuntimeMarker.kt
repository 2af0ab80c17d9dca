/*
 * Documented annotation that is kept at runtime, so reflection can read it.
 */
package unnamed

@ApiMarker
@ExperimentalMarker
@Target()
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
@MetaAnnotation
public annotation class DocumentedRuntimeMarker
