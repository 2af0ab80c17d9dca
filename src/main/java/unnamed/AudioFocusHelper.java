/*
 * Tracks an audio focus state and turns it into a volume multiplier, telling the listener through
 * goBack whenever that multiplier changes. State 0 means no focus is held. requestFocus always
 * abandons focus first and returns 1 or -1 based on its boolean argument alone. abandonFocus calls
 * the system only below SDK 26 and then resets the state through setFocusState.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;

public final class AudioFocusHelper {
    public final AudioManager audioManager;
    public final FocusChangeListener focusListener;
    public int focusState;
    public Navigator listener;
    public float volumeMultiplier = 1.0f;

    public AudioFocusHelper(Context context, Handler handler, Navigator listener) {
        this.audioManager = (AudioManager) context.getApplicationContext().getSystemService("audio");
        this.listener = listener;
        this.focusListener = new FocusChangeListener(this, handler);
        this.focusState = 0;
    }

    public final void abandonFocus() {
        if (this.focusState == 0) {
            return;
        }
        if (AndroidUtils.SDK_INT < 26) {
            FocusChangeListener focusListener = this.focusListener;
            this.audioManager.abandonAudioFocus(focusListener);
        }
        setFocusState(0);
    }

    public final void setFocusState(int i) {
        if (this.focusState != i) {
            this.focusState = i;
            // Only state 3 scales volume down, to 0.2. For example, moving from state 1 to state 2
            // keeps 1.0 and fires no callback.
            float f = i == 3 ? 0.2f : 1.0f;
            if (this.volumeMultiplier != f) {
                this.volumeMultiplier = f;
                Navigator listener = this.listener;
                if (listener != null) {
                    listener.goBack();
                }
            }
        }
    }

    public final int requestFocus(int i, boolean z) {
        abandonFocus();
        return z ? 1 : -1;
    }
}
