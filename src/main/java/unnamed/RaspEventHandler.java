/*
 * A callback that reacts to runtime-protection signals, with its behaviour chosen by mode. Mode 0
 * takes the SDK object and, on a hard-reaction verdict, logs the correlation snapshot and shows
 * the lock modal. Any other mode takes a ThreatEvent, logs and records the first occurrence of
 * each threat type, and shows the lock modal for listed types. Both paths report through
 * CrashReporter's log worker and return UnitValue.INSTANCE.
 */
package unnamed;

import android.content.Context;

import com.cyvabex.rasp.RaspSdk;
import com.cyvabex.rasp.core.ThreatEvent;
import com.cyvabex.rasp.lock.RaspLockModal;
import com.cyvabex.rasp.lock.RaspLockModalConfig;

public final class RaspEventHandler implements Function1 {
    public final int mode;
    public final Context context;

    public RaspEventHandler(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final Object invoke(Object p1) {
        int mode = this.mode;
        UnitValue unit = UnitValue.INSTANCE;
        Context context = this.context;
        switch (mode) {
            case 0:
                {
                    // p1 must match the mode; a ThreatEvent passed with mode 0 fails with
                    // ClassCastException.
                    RaspSdk sdk = (RaspSdk) p1;
                    if (sdk.shouldReactHard()) {
                        CrashReporter crashReporter = CrashReporter.getInstance();
                        String sig = "RASP: reacción dura -- señales activas: " + sdk.correlationSnapshot();
                        CrashCore provider = crashReporter.core;
                        // The logged timestamp is milliseconds since the crash core's startTime,
                        // not wall-clock time.
                        long elapsed = System.currentTimeMillis() - provider.startTime;
                        ((Worker) provider.workers.common).submit(new LogTask(provider, elapsed, sig, 0));

                        sdk.correlationSnapshot().toString();
                        RaspLockModalConfig config = new RaspLockModalConfig(com.cyvabex.gs.R.drawable.logo_splash1, "Detectado uso indebido.\nAplicación bloqueada.\n ", 0.85F, 5000L);
                        RaspLockModal.INSTANCE.show(context, config, new LockDismissAction());
                    }
                    return unit;
                }
            default: {
                ThreatEvent event = (ThreatEvent) p1;

                String typeName = event.getType().name();

                // activeKeys.add returns true only the first time a type name is added, so each
                // threat type is logged and recorded once while it stays in the set.
                if (SessionManager2.activeKeys.add(typeName)) {
                    // Null details become an empty string, so the log line never contains "null".
                    String details = event.getDetails() != null ? event.getDetails() : "";
                    String log = "RASP threat: " + typeName + " conf=" + event.getConfidence() + " " + details;
                    CrashCore provider = CrashReporter.getInstance().core;
                    long elapsed = System.currentTimeMillis() - provider.startTime;
                    ((Worker) provider.workers.common).submit(new LogTask(provider, elapsed, log, 0));
                    CrashReporter.getInstance().recordException(new Exception(log));
                }

                // The lock modal is not deduplicated: these types show it on every event, while
                // other types only log.
                switch (event.getType()) {
                    case ROOT_JAILBREAK:
                    case DEBUGGER:
                    case UNOFFICIAL_INSTALL:
                    case EMULATOR:
                    case DEVELOPER_MODE:
                    case ADB_ENABLED:
                    case APP_INTEGRITY:
                        {
                            event.getType().name();
                            RaspLockModalConfig config = new RaspLockModalConfig(com.cyvabex.gs.R.drawable.logo_splash1, "Detectado uso indebido.\nAplicación bloqueada.\n ", 0.85F, 5000L);
                            RaspLockModal modal = RaspLockModal.INSTANCE;
                            modal.show(context, config, new LockDismissAction());
                            break;
                        }
                    default:
                        break;
                }
                return unit;
            }
        }
    }
}
