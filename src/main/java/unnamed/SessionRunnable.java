/*
 * Runnable that carries one of two jobs, chosen by its constructor. Kind 0 updates the
 * app-activation session for an activity event at a timestamp. Kind 1 reports a first rendered
 * frame to a camera session. The session job reads and replaces the static
 * LifecycleTracker.currentSession and persists it after every event.
 */
package unnamed;

import android.content.Context;

public final class SessionRunnable implements Runnable {
    public final int kind;
    public final long timestamp;
    public final Object first;
    public final Object second;

    public SessionRunnable(TargetHolder2 targetHolder, Object output, long renderTime) {
        this.kind = 1;
        this.first = targetHolder;
        this.second = output;
        this.timestamp = renderTime;
    }

    public SessionRunnable(long time, String activityName, Context context) {
        this.kind = 0;
        this.timestamp = time;
        this.first = activityName;
        this.second = context;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                long time = this.timestamp;
                String activityName = (String) this.first;
                Context context = (Context) this.second;
                SessionInfo session = LifecycleTracker.currentSession;
                Long lastEventTime;
                // The last event time is read before any change, so the gap below is measured
                // against the previous event.
                if (session != null) {
                    lastEventTime = (Long) session.lastEventTime;
                } else {
                    lastEventTime = null;
                }
                // With no session yet, one is started at this time and activation is logged.
                if (LifecycleTracker.currentSession == null) {
                    LifecycleTracker.currentSession = new SessionInfo(Long.valueOf(time), null);
                    String appId = LifecycleTracker.applicationId;
                    ProviderHub.logAppActivate(context, activityName, appId);
                } else if (lastEventTime != null) {
                    long elapsed = time - lastEventTime;
                    String trackerName = LifecycleTracker.lifecycleTrackerName;
                    AppSettings settings = SettingsRegistry.getSettings(AppContextProvider.getAppId());
                    // The timeout is the settings value in seconds, or 60 if there are no
                    // settings. For example, with 60 a gap of 61000 ms ends the session and starts
                    // a new one, a gap of 5000 ms only counts an interruption, and a gap of 800 ms
                    // changes nothing.
                    if (elapsed > (settings == null ? 60 : settings.sessionTimeoutSeconds) * 1000) {
                        ProviderHub.logAppDeactivate(activityName, LifecycleTracker.currentSession, LifecycleTracker.applicationId);
                        String appId = LifecycleTracker.applicationId;
                        ProviderHub.logAppActivate(context, activityName, appId);
                        LifecycleTracker.currentSession = new SessionInfo(Long.valueOf(time), null);
                    } else if (elapsed > 1000) {
                        SessionInfo current = LifecycleTracker.currentSession;
                        if (current != null) {
                            current.interruptionCount++;
                        }
                    }
                }
                // Each run stamps the current session with this event time and persists it.
                SessionInfo updated = LifecycleTracker.currentSession;
                if (updated != null) {
                    updated.lastEventTime = Long.valueOf(time);
                }
                SessionInfo toPersist = LifecycleTracker.currentSession;
                if (toPersist != null) {
                    toPersist.persist();
                    return;
                }
                return;
            default:
                // Kind 1 forwards the render time and output to analytics, and sends listener
                // event 26 only when the frame came from the session's current video output.
                TargetHolder2 targetHolder = (TargetHolder2) this.first;
                Object output = this.second;
                long renderTime = this.timestamp;
                CameraSessionHolder cameraSessionHolder = (CameraSessionHolder) targetHolder.target;
                int sdkLevel = AndroidUtils.sdkLevel;
                CameraSessionImpl cameraSessionImpl = cameraSessionHolder.session;
                cameraSessionImpl.analytics.onRenderedFirstFrame(renderTime, output);
                if (cameraSessionImpl.videoOutput == output) {
                    cameraSessionImpl.listeners.sendEvent(26, new ListenerEvent(22));
                    return;
                }
                return;
        }
    }
}
