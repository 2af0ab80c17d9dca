/*
 * Declares a class-only annotation with binary retention, so it is stored in compiled classes but
 * is not visible to reflection.
 */
package unnamed

@kotlin.annotation.Retention(value = AnnotationRetention.BINARY)
@kotlin.annotation.Target(allowedTargets = [AnnotationTarget.CLASS])
public annotation class ClassMarker
