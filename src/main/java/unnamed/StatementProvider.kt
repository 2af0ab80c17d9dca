/*
 * Closeable source of SqliteStatement objects, each prepared from an SQL string.
 */
package unnamed

interface StatementProvider : AutoCloseable {

    fun prepare(sql: String): SqliteStatement
}
