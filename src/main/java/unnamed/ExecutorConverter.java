/*
 * Turns an Executor into a TaskDispatcher.
 */
package unnamed;

import java.util.concurrent.Executor;

public abstract class ExecutorConverter {
    public static final TaskDispatcher toDispatcher(Executor executor) {
        // An executor that already wraps a dispatcher hands back that same dispatcher instead of
        // being wrapped again. Any other executor, null included, gets a new
        // ExecutorTaskDispatcher.
        DispatcherBackedExecutor dispatcherExecutor = executor instanceof DispatcherBackedExecutor ? (DispatcherBackedExecutor) executor : null;
        if (dispatcherExecutor != null) {
            return dispatcherExecutor.dispatcher;
        }
        return new ExecutorTaskDispatcher(executor);
    }
}
