package unnamed

/**
 * A size-advisor request that failed: the server answered with an error or could not be reached.
 */
class RequestException(message: String, val code: Int = 0) : Exception(message)
