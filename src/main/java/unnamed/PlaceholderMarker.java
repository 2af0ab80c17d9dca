/*
 * A package-private interface with no members, used only as a marker.
 */
package unnamed;

interface PlaceholderMarker {
}
