package unnamed

/**
 * Adds no members beyond QueryBase; Q only parameterizes the type.
 */
interface QueryTarget<Q> : QueryBase
