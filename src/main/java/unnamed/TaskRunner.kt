package unnamed

interface TaskRunner {
    fun getHandler()
        : MultiTypeHandler

    /**
     * execute passes one untyped argument and executeBi passes two. Both return untyped results.
     */
    suspend fun execute(
        onE: suspend (Any?) -> Any?
    ): Any?

    suspend fun executeBi(
        op: suspend (Any?, Any?) -> Any?
    ): Any?

    fun getTimeout()
        : Int?

    fun getLimit()
        : Int?
}
