package unnamed

/**
 * Adds no members to BaseTransform beyond its two type parameters.
 */
interface BiTransform<P, Q> : BaseTransform {

}
