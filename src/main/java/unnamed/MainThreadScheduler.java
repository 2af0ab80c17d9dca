/*
 * Hands out one process-wide ScheduledExecutorService backed by a Handler on the main Looper,
 * created on first request.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ScheduledExecutorService;

public abstract class MainThreadScheduler {
    public static volatile HandlerScheduledExecutor instance = null;
    public static final PathUtils mainThreadHelper = new PathUtils(13);

    public static ScheduledExecutorService getMainScheduler() {
        if (instance != null) {
            return instance;
        }
        // Double-checked locking. The volatile instance lets the fast path skip the lock, and the
        // second null check inside the lock stops two racing first callers from creating two
        // executors.
        synchronized (MainThreadScheduler.class) {
            if (instance == null) {
                instance = new HandlerScheduledExecutor(new Handler(Looper.getMainLooper()));
            }
        }
        return instance;
    }
}
