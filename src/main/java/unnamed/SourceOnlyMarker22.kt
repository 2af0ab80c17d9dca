/*
 * Its empty @Target list allows no declarations; SOURCE retention keeps it out of class files.
 */
package unnamed

@Target(
)
@Retention(AnnotationRetention.SOURCE)
@MetaAnnotation()
annotation class SourceOnlyMarker22 {
}
