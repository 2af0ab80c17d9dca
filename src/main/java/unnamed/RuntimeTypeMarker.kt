/*
 * Declares a class annotation with runtime retention that is itself tagged with MetaAnnotation, so
 * reflection can read it.
 */
package unnamed

@MetaAnnotation
@kotlin.annotation.Retention(value = AnnotationRetention.RUNTIME)
@kotlin.annotation.Target(allowedTargets = [AnnotationTarget.CLASS])
public annotation class RuntimeTypeMarker
