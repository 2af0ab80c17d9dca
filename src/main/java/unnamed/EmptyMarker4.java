/*
 * Package-private interface with no members, used only as a type marker.
 */
package unnamed;

interface EmptyMarker4 {
}
