package unnamed

interface Task3: BaseTask {
    /**
     * Adds a run() to BaseTask that takes nothing and returns Unit.
     */
    fun run()
}
