/*
 * Internal source-only marker with the default targets, dropped at compile time.
 */
package unnamed

@Retention(AnnotationRetention.SOURCE)
@RuntimeAnnotationMarker
internal annotation class SourceOnlyMarker10
