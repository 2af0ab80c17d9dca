/*
 * Annotation with runtime retention, so reflection can read it.
 */
package unnamed

@TypeMarker
@Retention(AnnotationRetention.RUNTIME)
annotation class RuntimeMarker4
