/*
 * Declares an annotation that is kept only in source and can be placed only on annotation classes.
 */
package unnamed

@kotlin.annotation.Retention(value = AnnotationRetention.SOURCE)
@kotlin.annotation.Target(allowedTargets = [AnnotationTarget.ANNOTATION_CLASS])
public annotation class AnnotationTypeMarker
