package unnamed;

/**
 * Package-private marker that adds no members to BaseMarker.
 */
interface ExtendedMarker6 extends BaseMarker {}
