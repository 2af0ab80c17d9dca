/*
 * Runnable that acts only when invoked from the app's own uid. It records in messaging preferences
 * that proxy notifications were initialized, then sets or clears the Google Play services package
 * as the notification delegate. The completion source is completed with null in every case, so a
 * waiter is released on the early return and on exceptions alike.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;

public final class NotificationDelegateTask implements Runnable {
    public final Context context;
    public final CompletionSource callback;
    public final boolean enabled;

    public NotificationDelegateTask(Context context, boolean enabled, CompletionSource callback) {
        this.context = context;
        this.enabled = enabled;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Context warmedContext;
        try {
            NotificationManager nm;
            warmedContext = this.context;
            // only the app's own process may change its notification delegate
            if (Binder.getCallingUid() != warmedContext.getApplicationInfo().uid) {
                warmedContext.getPackageName();
                return;
            }
            SharedPreferences prefs = MessagingPrefs.getPrefs(warmedContext);
            SharedPreferences.Editor editor = prefs.edit();
            // The flag is written before the delegate changes; apply saves it asynchronously.
            editor.putBoolean("proxy_notification_initialized", true);
            editor.apply();
            nm = warmedContext.getSystemService(NotificationManager.class);
            if (this.enabled) {
                nm.setNotificationDelegate("com.google.android.gms");
            } else if ("com.google.android.gms".equals(nm.getNotificationDelegate())) {
                nm.setNotificationDelegate(null);
            }
        }
        finally {
            this.callback.complete(null);
        }
    }
}
