/*
 * Declares an empty @Target list and SOURCE retention, so the compiler discards it.
 */
package unnamed

@Target(
)
@Retention(AnnotationRetention.SOURCE)
@MetaAnnotation()
@RuntimeAnnotationMarker
annotation class SourceOnlyMarker5 {
}
