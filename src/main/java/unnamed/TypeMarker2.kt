/*
 * Declares an annotation with binary retention that can be applied only to classes.
 */
package unnamed

@kotlin.annotation.Retention(value = AnnotationRetention.BINARY)
@kotlin.annotation.Target(allowedTargets = [AnnotationTarget.CLASS])
public annotation class TypeMarker2
