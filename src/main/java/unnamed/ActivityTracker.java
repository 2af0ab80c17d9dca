/*
 * Tracks the activity most recently resumed, using lifecycle callbacks, and lets callers block
 * until one is available. onActivityResumed records the activity and posts clearRunnable to the
 * host's handler with a 500 ms delay. Pause, stop, save-state and destroy of that same activity
 * clear it and cancel the post, while create and start of any activity clear it unconditionally.
 * getCurrentActivity returns the recorded activity at once, or else queues a request, launches a
 * worker and waits on a latch for the result holder to be filled.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks, ActivityProvider {

    public Activity currentActivity;

    public final MultiCallbackAdapter host;

    public final TaskDispatcher dispatcher;

    public final ArrayList pendingRequests;

    public final TaskRunnable clearRunnable;

    public ActivityTracker(MultiCallbackAdapter host, DefaultTaskDispatcher dispatcher) {
        // Fails fast with NullPointerException when dispatcher is null.
        dispatcher.getClass();
        this.host = host;
        this.dispatcher = dispatcher;
        this.pendingRequests = new ArrayList();
        this.clearRunnable = new TaskRunnable(13, this);
    }

    public final Activity getCurrentActivity() {
        try {
            Activity activity = this.currentActivity;
            if (activity != null) {
                return activity;
            }
            ResultHolder resultHolder = new ResultHolder();
            // A count of one means a single countDown releases the waiting caller.
            CountDownLatch latch = new CountDownLatch(1);
            GeofenceCallback request = new GeofenceCallback(2, resultHolder, latch);
            this.pendingRequests.add(request);
            LaunchHelper.launch(DispatcherScope(), null, new SuspendWorker(
                    this,
                    request,
                    null,
                    8
            ), 3);
            // Blocks the calling thread with no timeout until the latch reaches zero, so this must
            // not run where the worker itself needs this thread.
            latch.await();
            // Removed only after the wait, so the request stays queued for as long as the caller
            // is waiting.
            this.pendingRequests.remove(request);
            Object result = resultHolder.value;
            // A null result is reported as uninitialized, and throw null then raises
            // NullPointerException.
            if (result == null) {
                NullSafeEquality.reportUninitialized("result");
                throw null;
            }
            return (Activity) result;
        } catch (Throwable thrown) {
            // Any Throwable, including InterruptedException from await, propagates unchanged
            // rather than wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds the scope passed to LaunchHelper.launch from the shared
     * DispatcherProvider.dispatcher.
     */
    private static Object DispatcherScope() {
        return ScopeProvider2.createScope(DispatcherProvider.dispatcher);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activity.getClass();
        // Any activity being created resets the tracked one, even when it is a different activity.
        this.currentActivity = null;
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        activity.getClass();

        // Events for other activities leave the tracked one intact; removeCallbacks cancels the
        // pending delayed clearRunnable.
        if (activity.equals(this.currentActivity)) {
            this.currentActivity = null;
            ((MainHandler) this.host.target).removeCallbacks(this.clearRunnable);
        }

    }

    @Override
    public final void onActivityPaused(Activity activity) {
        activity.getClass();

        if (activity.equals(this.currentActivity)) {
            this.currentActivity = null;
            ((MainHandler) this.host.target).removeCallbacks(this.clearRunnable);
        }

    }

    @Override
    public final void onActivityResumed(Activity activity) {
        activity.getClass();
        // Each resume replaces the tracked activity and schedules clearRunnable to run 500 ms
        // later.
        this.currentActivity = activity;
        ((MainHandler) this.host.target).postDelayed(this.clearRunnable, 500L);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        activity.getClass();
        outState.getClass();

        if (activity.equals(this.currentActivity)) {
            this.currentActivity = null;
            ((MainHandler) this.host.target).removeCallbacks(this.clearRunnable);
        }

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        activity.getClass();
        this.currentActivity = null;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        activity.getClass();

        if (activity.equals(this.currentActivity)) {
            this.currentActivity = null;
            ((MainHandler) this.host.target).removeCallbacks(this.clearRunnable);
        }

    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is, without a
        // checked declaration.
        throw (T) thrown;
    }

}
