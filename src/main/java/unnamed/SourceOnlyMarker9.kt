/*
 * Marker annotation erased after compilation; nothing of it reaches the bytecode.
 */
package unnamed

@Retention(AnnotationRetention.SOURCE)
annotation class SourceOnlyMarker9
