package unnamed

/**
 * RUNTIME retention keeps it readable by reflection on classes and functions.
 */
@Retention(value = AnnotationRetention.RUNTIME)
@Target(allowedTargets = [
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION
])
@MustBeDocumented
@MetaAnnotation
@RuntimeAnnotationMarker
annotation class TypeOrMethodMarker(
)
