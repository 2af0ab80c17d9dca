/*
 * Reacts to the Android AUDIO_BECOMING_NOISY broadcast by posting itself to the given Handler; run
 * then calls callback.b only if state.X is true.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public final class NoisyAudioReceiver extends BroadcastReceiver implements Runnable {
    public final es callback;
    public final Handler handler;
    public final ora state;

    public NoisyAudioReceiver(ora state, Handler handler, es callback) {
        this.state = state;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
            this.handler.post(this);
        }
    }

    @Override
    public final void run() {
        // The flag is read when the posted run executes on the handler's thread, not when the
        // broadcast arrives.
        if (this.state.X) {
            this.callback.b();
        }
    }
}
