package unnamed

/**
 * Declares no members; it has only its two type parameters.
 */
interface BiTransform<P, Q> {

}
