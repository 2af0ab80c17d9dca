/*
 * Binary-retained annotation that shows up in generated docs of what it marks.
 */
package unnamed

@MustBeDocumented
@Retention(
    AnnotationRetention.BINARY
)
annotation class DocumentedMarker3
