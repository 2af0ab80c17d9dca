/*
 * Process-wide singleton that owns a TaskQueue built on a cache layer over a persistent store. Its
 * queue callbacks hold a reference back to this manager. getInstance uses double-checked locking
 * on the volatile field and builds from the application context, so the instance never holds the
 * caller's Context.
 */
package unnamed;

import android.content.Context;

import java.util.HashSet;

public final class TaskQueueManager {
    public static volatile TaskQueueManager instance;
    public final TaskQueue queue;
    public final HashSet pending;
    public boolean started;

    public TaskQueueManager(final Context context) {
        pending = new HashSet<>();
        final CacheLayer repository = new CacheLayer(new PersistentStore(context, 5));
        final QueueCallbacks callbackManager = new QueueCallbacks(this);
        queue = new TaskQueue(repository, callbackManager);
    }

    public static TaskQueueManager getInstance(final Context context) {
        // The unsynchronized first check skips locking once the instance exists; the second check
        // inside the lock stops two threads from each building one.
        if(instance == null) {
            synchronized(TaskQueueManager.class) {
                if(instance == null) {
                    instance = new TaskQueueManager(context.getApplicationContext());
                }
            }
        }

        return instance;
    }
}
