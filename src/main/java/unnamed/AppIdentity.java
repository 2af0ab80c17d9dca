/*
 * Lazily creates a random UUID session id on first request and caches it in a shared static field,
 * next to other process-wide state (trigger, flags, sensor manager and tracker). getSessionId
 * returns null while FailureGuard lists this class as disabled, and also when any throwable
 * occurs, after passing that throwable to FailureGuard.handle.
 */
package unnamed;

import android.hardware.SensorManager;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AppIdentity {
    public static final AppIdentity INSTANCE;
    public static final SensorTrigger trigger;
    public static final AtomicBoolean enabled;
    public static final AtomicBoolean started;
    public static volatile boolean running;
    public static String sessionId;
    public static SensorManager sensorManager;
    public static SensorTracker tracker;

    static {
        INSTANCE = new AppIdentity();
        trigger = new SensorTrigger();
        enabled = new AtomicBoolean(true);
        started = new AtomicBoolean(false);
    }

    public static final String getSessionId() {
        if(FailureGuard.disabledClasses.contains(AppIdentity.class)) {
            return null;
        }

        try {
            String id = AppIdentity.sessionId;
            // The first call stores a new UUID string, and later calls return that same string
            // until sessionId is reassigned.
            if(id == null) {
                id = UUID.randomUUID().toString();
                AppIdentity.sessionId = id;
            }

            id.getClass();
            return id;
        } catch(final Throwable throwable) {
            FailureGuard.handle(throwable, AppIdentity.class);
            return null;
        }
    }
}
