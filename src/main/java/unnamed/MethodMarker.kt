/*
 * Function annotation, documented and stored in class files but not visible at runtime.
 */
package unnamed

@SharedMetaAnnotation
@MethodMetaAnnotation
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
@TargetMetaAnnotation
annotation class MethodMarker
