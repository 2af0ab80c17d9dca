/*
 * Binary-retained annotation restricted to functions; reflection at runtime cannot see it.
 */
package unnamed

@Target(
    AnnotationTarget.FUNCTION,
)
@Retention(AnnotationRetention.BINARY)
annotation class MethodMarker11
