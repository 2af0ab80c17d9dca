package unnamed

/**
 * Declares no members; Q only parameterizes the type.
 */
interface QueryTarget<Q>
