/*
 * Function-only annotation stored in class files but not visible through reflection.
 */
package unnamed

@Target(
    AnnotationTarget.FUNCTION,
)
@Retention(AnnotationRetention.BINARY)
annotation class MethodAnnotation5
