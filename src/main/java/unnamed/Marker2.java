/*
 * Marker interface with no members, annotated with InheritedMarker2.
 */
package unnamed;

@InheritedMarker2
public interface Marker2 {
}
