/*
 * Binary-retained annotation for class declarations, interfaces and objects included.
 */
package unnamed

@Target(
    AnnotationTarget.CLASS,
)
@Retention(AnnotationRetention.BINARY)
annotation class TypeAnnotation3
