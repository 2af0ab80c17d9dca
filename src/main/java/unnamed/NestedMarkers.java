/*
 * Groups a nested, empty Marker interface that declares no methods.
 */
package unnamed;

public interface NestedMarkers {

  interface Marker {}
}
