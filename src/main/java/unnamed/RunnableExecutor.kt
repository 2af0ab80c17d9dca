/*
 * Accepts a possibly null Runnable for execution.
 */
package unnamed

interface RunnableExecutor {
    fun execute(command: Runnable?)
}
