package unnamed

interface Task3 {
    /**
     * A run() that takes nothing and returns Unit.
     */
    fun run()
}
