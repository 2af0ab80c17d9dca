/*
 * Declares a documented annotation with binary retention that applies to functions and
 * constructors.
 */
package unnamed

@kotlin.annotation.Retention(value = AnnotationRetention.BINARY)
@kotlin.annotation.Target(allowedTargets = [AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR])
@MustBeDocumented
public annotation class ExperimentalMethod
