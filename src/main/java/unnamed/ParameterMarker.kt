/*
 * Declares an annotation with binary retention that can be applied only to value parameters.
 */
package unnamed

@kotlin.annotation.Retention(value = AnnotationRetention.BINARY)
@kotlin.annotation.Target(allowedTargets = [AnnotationTarget.VALUE_PARAMETER])
public annotation class ParameterMarker
