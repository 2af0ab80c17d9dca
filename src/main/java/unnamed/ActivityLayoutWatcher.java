/*
 * Forwards each global layout pass of an activity's view tree to a task (TaskRunnable kind 15)
 * that runs on the main thread. The activity is held weakly, so the watcher does not keep it
 * alive. Both entry points do nothing if this object is listed in ClassBlacklist.crashingObjects.
 * They pass any Throwable to ClassBlacklist.handleThrowable, so no exception escapes into the
 * layout callback.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ActivityLayoutWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    public static final HashMap registry = new HashMap();
    /**
     * Weak so that a registered listener does not keep a finished activity from being collected.
     */
    public final WeakReference activityRef;
    public final Handler mainHandler;
    public final AtomicBoolean pending;

    public ActivityLayoutWatcher(Activity activity) {
        this.activityRef = new WeakReference(activity);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.pending = new AtomicBoolean(false);
    }

    // Runs the layout task directly on the main thread, otherwise posts it there
    public final void dispatchLayout() {
        if (!ClassBlacklist.crashingObjects.contains(this)) {
            try {
                TaskRunnable r = new TaskRunnable(15, this);
                // Runs inline when already on the main looper's thread, so no extra message is
                // queued; from any other thread the task is posted to the main handler.
                if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                    r.run();
                } else {
                    this.mainHandler.post(r);
                }
            } catch (Throwable th) {
                ClassBlacklist.handleThrowable(th, this);
            }
        }
    }

    @Override
    public final void onGlobalLayout() {
        if (!ClassBlacklist.crashingObjects.contains(this)) {
            try {
                dispatchLayout();
            } catch (Throwable th) {
                ClassBlacklist.handleThrowable(th, this);
            }
        }
    }

}
