/*
 * Marker with no @Target and RUNTIME retention, so reflection finds it.
 */
package unnamed

@Retention(AnnotationRetention.RUNTIME)
annotation class RuntimeMarker3
