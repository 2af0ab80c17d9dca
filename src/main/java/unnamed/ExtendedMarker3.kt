package unnamed

/**
 * Adds no members to Extended3.
 */
interface ExtendedMarker3: Extended3
{
}
