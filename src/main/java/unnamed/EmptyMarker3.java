/*
 * Declares a package-private interface with no members.
 */
package unnamed;

interface EmptyMarker3 {
}
