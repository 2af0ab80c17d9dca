/*
 * Exposes a DataStream and a suspend execute that yields a T.
 */
package unnamed

interface DataProvider<T : Any> {

    suspend fun execute(block: SuspendBiFunction<T, Any?, T>): T

    val data: DataStream
}
