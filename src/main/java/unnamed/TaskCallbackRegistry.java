/*
 * Contract to register a TaskListener on an Executor and remove a FailureHandler.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface TaskCallbackRegistry
{
    void addCallback(Executor executor, TaskListener callback);

    void removeCallback(FailureHandler failureHandler);
}
