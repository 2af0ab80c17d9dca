/*
 * Starts one initialization task on the executor and hands out its result. A new task is started
 * only when there is none yet or the previous one finished unsuccessfully. Task creation and the
 * fast result check both synchronize on the loader, so concurrent callers share one task. Waiting
 * happens outside the lock in awaitTask, which blocks for up to five seconds on a latch registered
 * as the task's success, failure and completion listener.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TaskLoader {
    public static final HashMap CACHE = new HashMap();
    public static final ResultHandler TASK_LOCK = new ResultHandler(1);
    public final Executor executor;
    public final TaskInitializer initializer;
    public TaskImpl task = null;

    public TaskLoader(Executor executor, TaskInitializer taskInitializer) {
        this.executor = executor;
        this.initializer = taskInitializer;
    }

    public static Object awaitTask(Task2 task) throws InterruptedException, ExecutionException, TimeoutException {
        TaskLatch taskLatch = new TaskLatch(17);
        ResultHandler resultHandler = TASK_LOCK;
        task.addOnSuccessListener(resultHandler, taskLatch);
        task.addOnFailureListener(resultHandler, taskLatch);
        task.addOnCompleteListener(resultHandler, taskLatch);
        // If the latch is not released within five seconds, the result is a TimeoutException.
        // Otherwise a successful task returns its result, and a failed task's exception is wrapped
        // in an ExecutionException.
        if (((CountDownLatch) taskLatch.value).await(5L, TimeUnit.SECONDS)) {
            if (task.isSuccessful()) {
                return task.getResult();
            }
            throw new ExecutionException(task.getException());
        }
        throw new TimeoutException("Task await timed out.");
    }

    public final synchronized Task2 getOrStartTask() {
        TaskImpl task2 = this.task;
        // A running task is reused and a successful task is kept. Only a missing task, or one that
        // completed without success, causes a new start.
        if (task2 == null || (task2.isComplete() && !this.task.isSuccessful())) {
            Executor executor = this.executor;
            TaskInitializer taskInitializer = this.initializer;
            this.task = TaskUtils.call(executor, new InitializeTask(0, taskInitializer));
        }
        return this.task;
    }

    public final TaskResult getResult() {
        synchronized (this) {
            TaskImpl task2 = this.task;
            // Fast path: a task that already succeeded returns its result without waiting.
            if (task2 != null && task2.isSuccessful()) {
                return (TaskResult) this.task.getResult();
            }
        }
        // Interruption, failure and timeout all produce null, so callers cannot tell them apart.
        try {
            return (TaskResult) awaitTask(getOrStartTask());
        } catch (InterruptedException | ExecutionException | TimeoutException unused) {
            return null;
        }
    }
}
