/*
 * Package-private interface with no members, carrying only the MarkerType annotation.
 */
package unnamed;

@MarkerType
interface QualifierMarker {
}
