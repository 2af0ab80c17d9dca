/*
 * Function-only marker, stored in class files but not visible to reflection.
 */
package unnamed

@ApiMarker
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
@MetaAnnotation
@RuntimeAnnotationMarker
annotation class MethodMarker13
