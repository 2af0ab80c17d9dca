package unnamed

/**
 * Fields only, and discarded after compilation.
 */
@kotlin.annotation.Retention(value = AnnotationRetention.SOURCE)
@kotlin.annotation.Target(allowedTargets = [AnnotationTarget.FIELD])
public annotation class FieldMarker
