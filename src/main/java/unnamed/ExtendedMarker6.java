package unnamed;

/**
 * Declares no members; it serves only as a type of its own.
 */
interface ExtendedMarker6 {}
