/*
 * Describes a closeable prepared SQL statement with indexed binding, column reads, stepping and
 * reset.
 */
package unnamed

interface SqliteStatement : AutoCloseable {
    val columnCount: Int
    fun getColumnName(index: Int): String?
    fun step(): Boolean
    fun reset()
    fun getString(index: Int): String?
    fun bindString(index: Int, value: String?)
    fun getLong(index: Int): Long
    fun bindLong(index: Int, value: Long)
    fun isNull(index: Int): Boolean
    fun bindNull(index: Int)
    /**
     * Reads column 0 as a long, so any nonzero value gives true and 0 gives false.
     */
    val boolean: Boolean
        get() = getLong(0) != 0L
}
