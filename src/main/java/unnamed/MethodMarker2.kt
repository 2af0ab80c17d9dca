/*
 * Declares an annotation with binary retention that can be applied only to functions.
 */
package unnamed

@kotlin.annotation.Retention(value = AnnotationRetention.BINARY)
@kotlin.annotation.Target(allowedTargets = [AnnotationTarget.FUNCTION])
public annotation class MethodMarker2
