package unnamed

/**
 * No retention is given, so Kotlin's default RUNTIME applies and reflection can read it.
 */
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
annotation class ProtectedMember
