/*
 * Declares a contract for running a Runnable together with a given JobScope.
 */
package unnamed

public interface TaskExecutor {
    public fun execute(jobScope: JobScope, runnable: Runnable)
}
