/*
 * Source-only annotation with no Target, so Kotlin's default targets apply.
 */
package unnamed

@Retention(AnnotationRetention.SOURCE)
annotation class SourceMarker4
