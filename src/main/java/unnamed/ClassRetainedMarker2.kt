/*
 * Marker kept in bytecode, with Kotlin's default set of applicable targets.
 */
package unnamed

@RuntimeAnnotationMarker
@Retention(AnnotationRetention.BINARY)
annotation class ClassRetainedMarker2
