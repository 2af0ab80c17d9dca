/*
 * Declares an empty interface annotated with InheritedMarker2, adding only a type and that
 * annotation.
 */
package unnamed;

@InheritedMarker2
public interface MarkerType {
}
