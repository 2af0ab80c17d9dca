/*
 * Memberless interface whose only content is the AnnotationMarker annotation placed on it.
 */
package unnamed

@AnnotationMarker
interface InheritedMarker {
}
