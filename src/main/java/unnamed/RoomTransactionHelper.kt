/*
 * Runs a block in a database transaction, either blocking or suspending. The blocking form first
 * calls assertNotMainThread and assertNotSuspendingTransaction, then hands a TransactionRunner to
 * BlockingRunner.run. The suspending form calls useConnection when compatibility mode, an open
 * database and a live transaction coincide; otherwise it picks the query context or the database
 * scope's context and switches there with a TransactionBody.
 */
@file:JvmName("RoomTransactionHelper")

package unnamed

import kotlin.coroutines.coroutineContext

fun <R> performInTransaction(database: RoomDatabase, block: () -> R): R {
    database.assertNotMainThread()
    database.assertNotSuspendingTransaction()
    return BlockingRunner.run(
        TransactionRunner(database, block, null, 3)
    )
}


suspend fun <R> performInTransactionCompat(
    database: RoomDatabase,
    inTransaction: Boolean,
    block: suspend () -> R
): R {

    if (database.inCompatibilityMode() &&
        database.isOpenInternal() &&
        database.inTransaction()) {
        val connection = database.useConnection(inTransaction) {
            block()
        }
        return connection
    } else {

        val context =
            if (database.inCompatibilityMode()) {

                if (coroutineContext[TransactionContextKey.KEY] != null) {
                    Factory2.fail()
                    return null as R
                }
                database.getQueryContext()
            } else {

                database.getCoroutineScope().coroutineContext
            }

        val body = TransactionBody(null, database, inTransaction, block)
        return LaunchHelper.switchContext(context, body)
    }

}
