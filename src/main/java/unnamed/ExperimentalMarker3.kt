/*
 * Annotation kept in class files; the empty Target permits no declaration sites.
 */
package unnamed

@Retention(AnnotationRetention.BINARY)
@Target()
annotation class ExperimentalMarker3
