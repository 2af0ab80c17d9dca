/*
 * Holds process-wide activity tracking state in static fields that every caller shares. Only the
 * first call to startTracking passes the started flag; that call runs a feature check with a task,
 * records the application id and registers lifecycle callbacks on the application.
 * cancelInactivityTimer and getCurrentSessionId read the volatile timer and session fields, and
 * the timer is cancelled and cleared while holding lock.
 */
package unnamed;

import android.app.Application;

import java.lang.ref.WeakReference;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class ActivityLifecycleTracker {
    public static final String lifecycleTrackerName;
    public static final ScheduledExecutorService singleThreadExecutor;
    public static final ScheduledExecutorService inactivityExecutor;
    public static final Object lock;
    public static final AtomicInteger activityCount;
    public static volatile SessionInfo currentSession;
    public static final AtomicBoolean started;
    public static int sessionInterruptionCount;
    public static volatile ScheduledFuture inactivityTimer;
    public static String applicationId;
    public static long lastSessionTime;
    public static WeakReference currentActivityRef;
    public static String currentActivityName;

    static {
        String canonicalName = ActivityLifecycleTracker.class.getCanonicalName();
        // getCanonicalName returns null for anonymous and local classes, so a fixed name string is
        // used instead and the field is never null.
        lifecycleTrackerName = (canonicalName == null) ? "com.facebook.appevents.internal.ActivityLifecycleTracker" : canonicalName;
        // Two separate single-thread schedulers, so a long task queued on one does not hold up
        // tasks queued on the other.
        singleThreadExecutor = Executors.newSingleThreadScheduledExecutor();
        inactivityExecutor = Executors.newSingleThreadScheduledExecutor();
        lock = new Object();
        activityCount = new AtomicInteger(0);
        started = new AtomicBoolean(false);
    }

    /**
     * Holding lock makes the read, cancel and clear one step for any other code that synchronizes
     * on lock; cancel(false) lets a timer task that is already running finish instead of
     * interrupting it.
     */
    public static void cancelInactivityTimer() {
        synchronized (lock) {
            if (ActivityLifecycleTracker.inactivityTimer != null) {
                // Reads the volatile field once into a local so the null check and the cancel act
                // on the same reference.
                Future timer = ActivityLifecycleTracker.inactivityTimer;
                if (timer != null) {
                    timer.cancel(false);
                }
            }
            ActivityLifecycleTracker.inactivityTimer = null;
        }
    }

    /**
     * Returns null while no session has been set.
     */
    public static final UUID getCurrentSessionId() {
        if (ActivityLifecycleTracker.currentSession != null) {
            SessionInfo session = ActivityLifecycleTracker.currentSession;
            if (session != null) {
                return (UUID) session.sessionId;
            }
        }
        return null;
    }

    public static final void startTracking(Application application, String applicationId) {
        // compareAndSet lets exactly one caller through even when calls race; every later call
        // returns without touching the application or the id.
        if (!started.compareAndSet(false, true)) {
            return;
        }

        Sdk.checkFeature(new Task(27), Feature.CodelessEvents);
        // Set before the callbacks are registered, so the callbacks can already see the id.
        ActivityLifecycleTracker.applicationId = applicationId;
        application.registerActivityLifecycleCallbacks(new ActivityTracker2(1));
    }
}
