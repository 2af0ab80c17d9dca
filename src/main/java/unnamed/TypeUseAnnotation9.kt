/*
 * Binary-retained annotation placed on type usages, such as parameter or return types.
 */
package unnamed

@Target(
    AnnotationTarget.TYPE,
)
@Retention(AnnotationRetention.BINARY)
annotation class TypeUseAnnotation9
