/*
 * Documented annotation for functions only, with Kotlin's default runtime retention.
 */
package unnamed

@Target(AnnotationTarget.FUNCTION)
@MustBeDocumented
annotation class RuntimeMethodMarker
