/*
 * Marker for functions, kept in bytecode but not readable at runtime through reflection.
 */
package unnamed

@RuntimeAnnotationMarker
@MetaAnnotation
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class MethodRetainedMarker
