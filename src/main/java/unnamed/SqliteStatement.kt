package unnamed

interface SqliteStatement : AutoCloseable {
    val columnCount: Int
    fun getColumnName(i: Int): String?
    fun step(): Boolean
    fun reset()
    fun getString(i: Int): String?
    fun bindString(i: Int, str: String?)
    fun getLong(i: Int): Long
    fun bindLong(i: Int, j: Long)
    fun isNull(i: Int): Boolean
    fun bindNull(i: Int)
    /**
     * Reads column 0 of the current row; any non-zero value counts as true.
     */
    val boolean: Boolean
        get() = getLong(0) != 0L
}
