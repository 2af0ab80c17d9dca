/*
 * Collects timed events into a batch as long as each shares the hour of the first event, keeping a
 * running total of their durations and the timestamp passed with each. addIfUnderLimit returns
 * true when the event was added and the batch still has room. It returns false when the event is
 * refused or the batch has just become full. Both limits are read from SettingKeys through the
 * settings provider.
 */
package unnamed;

import java.util.ArrayList;

public final class EventLimiter {

    public ArrayList events;

    public ArrayList timestamps;

    public final SettingsProvider settings;

    public EventCallback callback;

    public long totalDuration;

    public EventLimiter(SettingsProvider settingsprovider) {
        settings = settingsprovider;
    }

    public final boolean addIfUnderLimit(long l, TimedEvent timedevent) {
        // Both lists are created on the first call, so they stay null until then.
        if (events == null) {
            events = new ArrayList();
        }
        if (timestamps == null) {
            timestamps = new ArrayList();
        }
        // Only events that fall into the same hour as the first one are collected together.
        if (events.isEmpty() || ((TimedEvent)events.get(0)).getTime() / 1000L / 60L / 60L == timedevent.getTime() / 1000L / 60L / 60L) {
            // With the hour-window setting on, the duration cap is skipped for the first event of
            // a batch. With it off, every event must keep the total below MAX_DURATION, and a
            // negative limit counts as 0, so any non-negative total is refused.
            long l1 = totalDuration + timedevent.getDuration();
            SettingsProvider settingsprovider = settings;
            if (settingsprovider.getConfig().getBoolean(null, SettingKeys.HOUR_WINDOW_ENABLED)) {
                if (!events.isEmpty()) {
                    settingsprovider.getConfig();
                    if (l1 >= (long)Math.max(0, ((Integer)SettingKeys.MAX_DURATION.getValue(null)).intValue())) {
                        return false;
                    }
                }
            } else {
                settingsprovider.getConfig();
                if (l1 >= (long)Math.max(0, ((Integer)SettingKeys.MAX_DURATION.getValue(null)).intValue())) {
                    return false;
                }
            }
            totalDuration = l1;
            events.add(timedevent);
            timestamps.add(Long.valueOf(l));
            // Reaching MAX_EVENTS, which is at least 1, keeps the event but returns false; with a
            // limit of 3, the third add returns false.
            int i = events.size();
            settingsprovider.getConfig();
            if (i < Math.max(1, ((Integer)SettingKeys.MAX_EVENTS.getValue(null)).intValue())) {
                return true;
            }
        }
        // An event from a different hour than the first one is not added, leaves all state
        // unchanged, and returns false.
        return false;
    }
}
