/*
 * Per-activity lifecycle callback that notifies weakly held listeners when the activity stops.
 * getOrCreate finds or registers the instance under a fixed tag while holding the host's lock.
 * addCallback queues listeners, and onStop fires every queued listener and then discards them all,
 * so each added listener is notified at most once.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class TaskOnStopCallback extends ActivityLifecycleCallback {
    public final ArrayList<WeakReference<StopListener>> pendingCallbacks = new ArrayList<>();

    public TaskOnStopCallback(LifecycleFragmentHost host) {
        super(host);
        // Registering in the constructor is what lets a later getOrCreate find this instance under
        // the same tag.
        host.registerCallback("TaskOnStopCallback", this);
    }

    public static TaskOnStopCallback getOrCreate(Activity activity) {
        TaskOnStopCallback taskOnStopCallback;
        LifecycleFragmentHost host = ActivityLifecycleCallback.getFragment(activity);
        // Holding the host's lock stops two threads from each creating and registering a callback
        // for the same activity.
        synchronized (host) {
            taskOnStopCallback = (TaskOnStopCallback) host.getCallbackOrNull(TaskOnStopCallback.class, "TaskOnStopCallback");
            if (taskOnStopCallback == null) {
                taskOnStopCallback = new TaskOnStopCallback(host);
            }
        }
        return taskOnStopCallback;
    }

    @Override
    public final void onStop() {
        synchronized (this.pendingCallbacks) {
            for (WeakReference<StopListener> reference : this.pendingCallbacks) {
                // Listeners that were already garbage collected are skipped.
                StopListener listener = reference.get();
                if (listener != null) {
                    listener.onActivityStopped();
                }
            }
            // Clearing after the loop means a listener added later waits for the next stop.
            this.pendingCallbacks.clear();
        }
    }

    public final void addCallback(StopListener listener) {
        synchronized (this.pendingCallbacks) {
            // The weak reference does not keep a queued listener alive.
            this.pendingCallbacks.add(new WeakReference<>(listener));
        }
    }
}
