/*
 * Sends a PendingIntent resolved from the stored intent and context, then waits for activity
 * lifecycle activity through a one-count latch. The lifecycle callbacks are registered on the
 * application before sending and unregistered after the send attempt, including when resolution
 * yields null or sending fails.
 */
package unnamed;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class PendingIntentSender implements Runnable {

    public final Intent intent;
    public final Context context;

    public PendingIntentSender(Intent intent, Context context,
            LaunchCallback launchCallback) {
        this.intent = intent;
        this.context = context;
    }

    @Override
    public void run() {
        // The latch is created before registration so the callbacks hold it from the start. The
        // await below ends when the count reaches zero or after five seconds.
        CountDownLatch latch = new CountDownLatch(1);
        LifecycleCallbacks lifecycleCallbacks =
                new LifecycleCallbacks(2, latch);

        ((Application) context.getApplicationContext())
                .registerActivityLifecycleCallbacks(lifecycleCallbacks);

        PendingIntent pendingIntent =
                IntentResolver2.resolve(context, intent);

        // A null resolution skips both sending and waiting. Unregistration below still runs.
        if (pendingIntent != null) {
            try {
                pendingIntent.send();
                // The boolean from await is ignored, so a five-second timeout ends the task the
                // same way a released latch does.
                latch.await(5, TimeUnit.SECONDS);
            } catch (PendingIntent.CanceledException e) {
                LogHandler logHandler = LogHandlers.DEFAULT;
                // Cancellation, interruption and any other Throwable are each wrapped and logged,
                // never rethrown.
                ErrorReporter.logError(new WrappedException(e));
            } catch (InterruptedException e) {
                LogHandler logHandler = LogHandlers.DEFAULT;
                ErrorReporter.logError(new WrappedException(e));
            } catch (Throwable th) {
                LogHandler logHandler = LogHandlers.DEFAULT;
                ErrorReporter.logError(new WrappedException(th));
            }
        }

        ((Application) context.getApplicationContext())
                .unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }
}
