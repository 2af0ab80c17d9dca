/*
 * Implements ItemListener2 by only logging: each call builds a LogEntry from a fresh
 * RequestIds.next() id and a small map, and passes it to ValueKind.logDebug.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class GeofenceEventSender implements ItemListener2 {
    @Override
    public final void setCallback(ErrorHandler2 logRepository) {
        // The passed handler is not kept; the log records the flag false under completionListener.
        Map data = Collections.singletonMap("completionListener", Boolean.valueOf((boolean) false));
        String requestId = RequestIds.next();
        LogTag tag = Logger2.DEFAULT_TAG;
        ValueKind.logDebug(new LogEntry(Objects.requireNonNull(requestId), data));
    }

    @Override
    public final void setItems(List list) {
        Map data = Collections.singletonMap("triggeringEmarsysGeofences", list);
        String requestId = RequestIds.next();
        LogTag tag = Logger2.DEFAULT_TAG;
        ValueKind.logDebug(new LogEntry(Objects.requireNonNull(requestId), data));
    }

    @Override
    public final boolean isEnabled() {
        String requestId = RequestIds.next();
        LogTag tag = Logger2.DEFAULT_TAG;
        ValueKind.logDebug(new LogEntry(Objects.requireNonNull(requestId), null));
        // Always reports disabled, after logging an entry with no data map.
        return false;
    }
}
