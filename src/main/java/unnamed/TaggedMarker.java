/*
 * Package-private interface with no members, carrying the Tagged and TagType annotations.
 */
package unnamed;

@Tagged
@TagType
interface TaggedMarker {
}
