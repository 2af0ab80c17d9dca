package unnamed

/**
 * Declares no members.
 */
interface ExtendedMarker3
{
}
