/*
 * Declares an annotation kept only in source, without an explicit target list, and dropped at
 * compile time.
 */
package unnamed

@kotlin.annotation.Retention(value = AnnotationRetention.SOURCE)
public annotation class SourceMarker2
