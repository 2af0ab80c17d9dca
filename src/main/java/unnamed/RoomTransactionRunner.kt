/*
 * Adapts a SqliteDatabaseWrapper to the ContentDispatcher and TrackingSource contracts.
 * withTransaction prepares a statement and closes it through use once the body has run. dispatch
 * forwards to runTransaction, which begins a transaction according to the mode, runs the
 * suspending body, and then ends the transaction.
 */
package unnamed

/**
 * Wraps a database, prepares statements on it and runs work inside
 * coroutine-friendly transactions.
 */
internal class RoomTransactionRunner(
    private val database: SqliteDatabaseWrapper
) : ContentDispatcher, TrackingSource {
    override suspend fun <R> withTransaction(sql: String, body: (SqlStatement) -> R) =
        database.prepare(sql).use { body(it) }

    override fun getTrackingInfo(): StatementProvider = database

    override suspend fun visitContent(): Boolean = database.supportDatabase.inTransaction()

    override suspend fun dispatch(mode: TransactionMode, processor: suspend (TransactionScope<*>) -> Any?) =
        runTransaction(mode, processor)

    suspend fun runTransaction(mode: TransactionMode, body: suspend (TransactionScope<*>) -> Any?): Any? {
        val db = database.supportDatabase

        var response: Any? = null

        db.inTransaction()

        when (mode) {
            TransactionMode.IMMEDIATE -> {
                db.beginTransactionNonExclusive()
            }

            TransactionMode.EXCLUSIVE -> {
                db.beginTransaction()
            }

            TransactionMode.DEFERRED -> {
                db.beginTransactionReadOnly()
            }
        }

        try {
            response = body.invoke(TransactionScope(1, this@RoomTransactionRunner))
            // Skipped when body throws, so in that case the transaction ends without being marked
            // successful.
            db.setTransactionSuccessful()
        } finally {

            // Placed in finally so that every begin above is matched, whether body returns or
            // throws.
            db.endTransaction()
            db.inTransaction()
        }

        return response
    }
}
