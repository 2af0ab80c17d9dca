/*
 * Handler that tracks app sessions from incoming messages and pushes the current session id to
 * registered client Messengers. Message 1 starts a session on its first arrival, and on later
 * arrivals starts a new one when the gap since the last event exceeds a timeout. Message 2 only
 * records the event time, and message 4 registers msg.replyTo and sends it the current id.
 * startNewSession updates the shared session state, notifies the listener and every client, then
 * persists the id. Messages timestamped earlier than the last recorded event are ignored.
 */
package unnamed;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import java.util.ArrayList;
import java.util.Objects;

public final class SessionEventHandler extends Handler {

    /**
     * Set by the first what 1 message; until then, sendCurrentSession sends the persisted id
     * instead of the live session.
     */
    public boolean started;
    /**
     * Uptime timestamp from msg.getWhen of the last what 1 or 2 message; it is used to discard
     * stale messages and to measure gaps.
     */
    public long lastEventTime;
    /**
     * Client Messengers to notify; a client whose process has died is removed when a send to it
     * fails.
     */
    public final ArrayList messengers = new ArrayList();

    public final void broadcastSession() {
        // The listener gets the new session before any client is messaged; a null current session
        // is reported and aborts the broadcast.
        final ResultListener listener = ((com.google.firebase.sessions.a) AppConfig.getInstance().get(com.google.firebase.sessions.a.class)).b();
        final SessionDetails session = ((com.google.firebase.sessions.a) AppConfig.getInstance().get(com.google.firebase.sessions.a.class)).a().currentSession;
        if (session == null) {
            NullSafeEquality.reportNull("currentSession");
            throw null;
        }
        listener.onResult(session);

        // The loop iterates over a copy because sendSessionId can remove a dead messenger from the
        // list mid-loop, which would break iteration over the original.
        for (Object item : new ArrayList(messengers)) {
            Messenger messenger = (Messenger) item;
            messenger.getClass();
            this.sendCurrentSession(messenger);
        }
    }

    public final void sendCurrentSession(Messenger messenger) {
        SessionDetails session;
        // An IllegalStateException from any lookup is swallowed, and the client then gets no
        // update.
        try {
            String sessionId;
            // Before the first event, the id held by the SessionIdStore is sent instead, and
            // nothing is sent when none is stored.
            if (this.started) {
                session = ((com.google.firebase.sessions.a) AppConfig.getInstance().get(com.google.firebase.sessions.a.class)).a().currentSession;
                if (session == null) {
                    NullSafeEquality.reportNull("currentSession");
                    throw null;
                }
                sessionId = session.sessionId;
            } else {
                sessionId = ((com.google.firebase.sessions.a) AppConfig.getInstance().get(com.google.firebase.sessions.a.class)).d().getSessionId();
                if (sessionId == null) {
                    return;
                }
            }

            this.sendSessionId(messenger, sessionId);
        } catch (IllegalStateException ignored) {}
    }

    public final void startNewSession() {
        try {
            SessionState state = ((com.google.firebase.sessions.a) AppConfig.getInstance().get(com.google.firebase.sessions.a.class)).a();
            // The counter is pre-incremented, so when it reaches 0 the session reuses
            // firstSessionId, and later sessions with index 1, 2 and so on get a generated id.
            String sessionId = ++state.sessionIndex == 0 ? state.firstSessionId : state.generateSessionId();
            String firstSessionId = state.firstSessionId;
            int sessionIndex = state.sessionIndex;
            state.currentSession = new SessionDetails(sessionId, firstSessionId, sessionIndex, state.clock.now());
            // currentSession is set before broadcasting, because broadcastSession reads it back
            // from the shared state.
            this.broadcastSession();
            SessionIdStore store = ((com.google.firebase.sessions.a) AppConfig.getInstance().get(com.google.firebase.sessions.a.class)).d();
            SessionDetails session = ((com.google.firebase.sessions.a) AppConfig.getInstance().get(com.google.firebase.sessions.a.class)).a().currentSession;
            if (session == null) {
                NullSafeEquality.reportNull("currentSession");
                throw null;
            }

            // The id is persisted through the same store that sendCurrentSession reads before the
            // handler has seen its first event.
            store.persistSessionId(session.sessionId);
        } catch (IllegalStateException ignored) {}
    }

    public SessionEventHandler(Looper looper) {
        super(looper);
    }

    public final void sendSessionId(Messenger messenger, String sessionId) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("SessionUpdateExtra", sessionId);
            // A message with what 3 carries the id in its data Bundle under the SessionUpdateExtra
            // key.
            Message message = Message.obtain(null, 3, 0, 0);
            message.setData(bundle);
            messenger.send(message);
        } catch (DeadObjectException ignored) {
            // A dead recipient is dropped from messengers, while other send failures leave the
            // client registered.
            Objects.toString(messenger);
            messengers.remove(messenger);
        } catch (Exception ignored) {
            Objects.toString(messenger);
        }
    }

    @Override
    public final void handleMessage(Message msg) {
        msg.getClass();

        // Messages older than the last recorded event arrive out of order and are ignored without
        // changing any state.
        if (lastEventTime > msg.getWhen()) {
            msg.getWhen();
        } else {
            switch (msg.what) {
                case 1:
                    msg.getWhen();

                    if (!started) {
                        started = true;
                        startNewSession();
                    } else {
                        // Gap in milliseconds since the previous what 1 or 2 message.
                        long elapsed = msg.getWhen() - lastEventTime;
                        AppStateStore store = ((com.google.firebase.sessions.a) AppConfig.getInstance().get(com.google.firebase.sessions.a.class)).e();
                        DurationConstants foreground = store.foreground.get();
                        long timeout;
                        // The timeout falls back from the foreground value to the background value
                        // to 30 minutes, and each value is used only if present, positive and
                        // finite.
                        if (foreground != null && foreground.value > 0L && !DurationConstants.isInfinite(foreground.value)) {
                            timeout = foreground.value;
                        } else {
                            DurationConstants background = store.background.get();
                            if (background != null && background.value > 0L && !DurationConstants.isInfinite(background.value)) {
                                timeout = background.value;
                            } else {
                                timeout = Durations.convertDurationUnit(30, DurationUnit.MINUTES);
                            }
                        }

                        // timeout in whole milliseconds
                        if (elapsed > (((int) timeout & 1) == 1 && !DurationConstants.isInfinite(timeout) ? timeout >> 1 : DurationConstants.toLong(timeout, DurationUnit.MILLISECONDS))) {
                            // A gap longer than the timeout starts a new session; with the
                            // 30-minute default of 1,800,000 ms, a 31-minute gap does and a
                            // 29-minute gap does not.
                            startNewSession();
                        }
                    }
                    // The time is recorded after the check, so the next gap is measured from this
                    // event.
                    this.lastEventTime = msg.getWhen();
                    break;
                case 2:
                    msg.getWhen();
                    this.lastEventTime = msg.getWhen();
                    break;
                case 4:
                    Messenger replyTo = msg.replyTo;
                    // The client is kept for later broadcasts and is sent the current id right
                    // away.
                    this.messengers.add(replyTo);
                    Messenger client = msg.replyTo;
                    client.getClass();

                    this.sendCurrentSession(client);
                    Objects.toString(msg.replyTo);
                    msg.getWhen();
                    this.messengers.size();
                    break;
                default:
                    msg.toString();
                    // Any other what value falls through to the default Handler handling.
                    super.handleMessage(msg);
                    break;
            }
        }
    }
}
