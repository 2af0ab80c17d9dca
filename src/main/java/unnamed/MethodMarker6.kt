/*
 * Function-level annotation stored in class files but invisible to runtime reflection.
 */
package unnamed

@RuntimeAnnotationMarker
@MetaAnnotation
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class MethodMarker6
