/*
 * Asks the platform whether offloaded playback is supported for a format and attributes. It
 * returns UNSUPPORTED if not, otherwise offload support carrying the caller's gapless flag.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;

/** Checks offloaded playback support for an audio format and attributes. */
public abstract class OffloadSupportChecker {
  public static OffloadInfo createOffloadInfo(
      AudioFormat audioFormat, AudioAttributes audioAttributes, boolean enabledGapless) {
    if (!AudioManager.isOffloadedPlaybackSupported(audioFormat, audioAttributes)) {
      return OffloadInfo.UNSUPPORTED;
    }
    OffloadInfoBuilder builder = new OffloadInfoBuilder();
    builder.offloadSupported = true;
    // Gapless support is copied from the argument without any platform check.
    builder.gaplessSupported = enabledGapless;
    return builder.build();
  }
}
