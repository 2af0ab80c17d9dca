/*
 * Package-private interface with no members, serving only as a type.
 */
package unnamed;

interface StateMarker {
}
