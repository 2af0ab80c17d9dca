/*
 * Sends an activity's UI component tree to a server and handles the reply. sendTreeAsync hands a
 * ScreenshotTask wrapped in a TreeRunnable to the shared executor, and handleTreeResponse reads
 * the server's JSON reply. A success reply records the tree hash, and an "is_app_indexing_enabled"
 * field updates AppIdentity.sending. Every entry point first returns early when ExceptionGuard
 * lists this object or class as disabled, and passes unexpected throwables to ExceptionGuard
 * instead of letting them escape.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.RejectedExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

public final class ViewTreeSender {
    public static final String CLASS_TAG;

    static {
        final Class aClass = ViewTreeSender.class;
        final String canonicalName = aClass.getCanonicalName();
        // getCanonicalName can return null, so the tag falls back to an empty string rather than
        // null.
        CLASS_TAG = canonicalName == null ? "" : canonicalName;
    }

    /**
     * Weak reference, so holding this sender does not keep a finished activity in memory.
     */
    public final WeakReference activityRef;

    /**
     * Updated only when the server reports success, so it holds the hash of the last tree that was
     * accepted.
     */
    public String lastTreeHash;

    /**
     * Handler bound to the main looper, so work posted through it runs on the UI thread.
     */
    public final Handler mainHandler;

    public Timer timer;

    public ViewTreeSender(Activity activity) {
        final WeakReference weakReference = new WeakReference(activity);
        this.activityRef = weakReference;
        this.lastTreeHash = null;
        final android.os.Looper mainLooper = Looper.getMainLooper();
        final Handler handler = new Handler(mainLooper);
        this.mainHandler = handler;
    }

    /**
     * Returns null instead of the tag while the class is disabled in ExceptionGuard.
     */
    public static final String getClassTag() {
        final Class<ViewTreeSender> clazz = ViewTreeSender.class;
        final Set blacklist = ExceptionGuard.disabledObjects;
        if (blacklist.contains(clazz)) {
            return null;
        }
        try {
            String str = CLASS_TAG;

            return str;
        } catch (Throwable th) {
            ExceptionGuard.handleThrowable(th, clazz);

            return null;
        }
    }

    public final void handleTreeResponse(vm3 request, String s) {
        Set disabled = ExceptionGuard.disabledObjects;
        // A disabled sender or a null request ends the call with no side effects.
        if (disabled.contains(this)) return;
        if (request == null) {
            return;
        }
        try {
            final an3 responseBody = request.c();
            try {
                JSONObject json = responseBody.b;
                if (json != null) {
                    // optString turns a JSON boolean true into "true", so both a string and a
                    // boolean success value pass this check.
                    if ("true".equals(json.optString("success"))) {
                        Logger4.companion.log(LoggingBehavior.APP_EVENTS, 3, ViewTreeSender.CLASS_TAG, "Successfully send UI component tree to server");

                        this.lastTreeHash = s;
                    }
                    final String isEnabled = "is_app_indexing_enabled";
                    if (json.has(isEnabled)) {
                        boolean enabled = json.getBoolean(isEnabled);
                        // AppIdentity is left unchanged while ExceptionGuard has it disabled, and
                        // a failure while setting the flag disables only AppIdentity, not this
                        // sender.
                        if (!disabled.contains(AppIdentity.class)) {
                            try {
                                AppIdentity.sending.set(enabled);
                            } catch (Throwable t) {
                                ExceptionGuard.handleThrowable(t, AppIdentity.class);
                            }
                        }
                    }
                } else {
                    Objects.toString(responseBody.c);
                }
            } catch (JSONException unused) {
            }
        } catch (Throwable e2) {
            ExceptionGuard.handleThrowable(e2, this);
        }
    }

    /**
     * Returns at once; the task runs later on the executor, and a RejectedExecutionException drops
     * the send with nothing logged.
     */
    public final void sendTreeAsync() {
        if (ExceptionGuard.disabledObjects.contains(this)) {
            return;
        }
        try {
            final ScreenshotTask task = new ScreenshotTask(this);
            final TreeRunnable treeRunnable = new TreeRunnable(1, this, task);
            try {
                AppContextProvider.getExecutor().execute(treeRunnable);
                return;
            } catch (RejectedExecutionException unused) {}
        } catch (Throwable e2) {
            ExceptionGuard.handleThrowable(e2, this);
        }
    }
}
