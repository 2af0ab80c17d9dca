/*
 * Takes no targets from its empty @Target list, and SOURCE retention drops it before class files.
 */
package unnamed

@Target(
)
@Retention(AnnotationRetention.SOURCE)
@MetaAnnotation()
@RuntimeAnnotationMarker
annotation class SourceOnlyTypeMarker {
}
