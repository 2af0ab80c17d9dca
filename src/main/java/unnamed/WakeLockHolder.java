/*
 * Tracks wake locks for service intents through one shared WakeLockHelper that initialize creates
 * lazily. A boolean extra on each intent marks whether it currently holds a lock.
 * startWakefulService sets the extra and acquires the lock, and release clears the extra and
 * releases it. Both run under the same static lock. await turns a task into a suspending result.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.CancellationException;

public abstract class WakeLockHolder {
    public static final Object lock = new Object();
    public static WakeLockHelper helper;

    public static void initialize(Context context) {
        // The helper is created only once; later calls keep the first context's helper.
        if (helper == null) {
            WakeLockHelper created = new WakeLockHelper(context);
            helper = created;
            synchronized (created.syncLock) {
                created.initialized = true;
            }
        }

    }

    public static ComponentName startWakefulService(Context context, Intent intent) {
        synchronized (lock) {
            initialize(context);
            // Reads the flag before setting it, so an intent that is already wakeful does not
            // acquire the lock a second time.
            boolean alreadyWakeful = intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
            intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true);
            ComponentName componentName = context.startService(intent);
            // If the service could not be started, no lock is acquired, even though the extra is
            // already set to true.
            if (componentName == null) {
                return null;
            }
            if (!alreadyWakeful) {
                helper.acquire();
            }

            return componentName;
        }
    }

    public static void release(Intent intent) {
        synchronized (lock) {
            if (helper != null) {
                // Releases only intents marked wakeful and then clears the mark, so a second
                // release for the same intent does nothing.
                if (!intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false)) {
                    return;
                }
                intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
                helper.release();
            }
        }
    }

    public static final Object await(Task2 task, SuspendCallback callback) {
        if (task.isComplete()) {
            Exception exception = task.getException();
            if (exception != null) {
                // sneakyThrow rethrows the task's exception, checked or not, without wrapping it.
                throw WakeLockHolder.<RuntimeException>sneakyThrow(exception);
            }
            // A task that completed with no exception but was canceled surfaces as
            // CancellationException instead of returning a result.
            if (((TaskState) task).canceled) {
                throw new CancellationException("Task " + task + " was cancelled normally.");
            }

            return task.getResult();
        } else {
            // A pending task resumes the waiter from a completion listener that runs on the DIRECT
            // executor; waiter.getResult returns what the waiter yields.
            CancellableWaiter waiter = new CancellableWaiter(1, CallbackInterceptor.intercepted(callback));
            waiter.initCancellability();
            task.addOnCompleteListener(TaskExecutors.DIRECT, new WaiterCompletionListener(waiter));
            return waiter.getResult();
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased at runtime, so the original throwable is thrown unchanged.
        throw (T) thrown;
    }
}
