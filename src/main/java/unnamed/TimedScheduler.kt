/*
 * Contract for resuming work after a delay; scheduleAfter by default delegates to
 * DefaultTimedScheduler.instance.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface TimedScheduler {
    fun schedule(delay: Long, continuation: PendingResume)


    fun scheduleAfter(delay: Long, task: TimeoutTask, context: CoroutineContext): Dismissible {
        return DefaultTimedScheduler.instance.scheduleAfter(delay, task, context)
    }
}
