package unnamed

/**
 * Adds no members to Extended81.
 */
interface ExtendedMarker81: Extended81 {
}
