/*
 * Tracks playback timing values in microseconds and recomputes a resolved target offset whenever
 * the media time or related bounds change. Every time field starts at the unset marker.
 * updateTargetPosition picks mediaTimeUs when it is set. Otherwise it clamps targetOffset between
 * lastLiveUs and liveOffsetUs. Only a changed result resets the adjustment timestamps.
 */
package unnamed;

public final class PlaybackSpeedController implements yz4 {
	// -9223372036854775807L marks an unset time.
	public long lastAdjustUs;
	public long mediaTimeUs;
	public long lastMediaUs;
	public long lastLiveUs;
	public long liveOffsetUs;
	public float baseRate;
	public float minRate;
	public float maxRate;
	public long targetOffset;
	public long currentOffsetUs;
	public long targetLiveOffsetUs;
	public long lastTargetUs;
	public final long minPlaybackUs;
	public final long maxPlaybackUs;

	public PlaybackSpeedController(long minPlaybackUs, long maxPlaybackUs) {
		this.minPlaybackUs = minPlaybackUs;
		this.maxPlaybackUs = maxPlaybackUs;
		targetOffset = -9223372036854775807L;
		mediaTimeUs = -9223372036854775807L;
		lastLiveUs = -9223372036854775807L;
		liveOffsetUs = -9223372036854775807L;
		maxRate = 0.97F;
		minRate = 1.03F;
		baseRate = 1.0F;
		lastAdjustUs = -9223372036854775807L;
		currentOffsetUs = -9223372036854775807L;
		targetLiveOffsetUs = -9223372036854775807L;
		lastTargetUs = -9223372036854775807L;
		lastMediaUs = -9223372036854775807L;
	}

	/**
	 * With mediaTimeUs unset, targetOffset 5,000,000, lastLiveUs 6,000,000 and liveOffsetUs
	 * 4,000,000, the target is first raised to 6,000,000. It then exceeds 4,000,000, so 4,000,000
	 * wins; the upper bound takes precedence.
	 */
	public final void updateTargetPosition() {
		long target = targetOffset;
		long resolved;
		if (target != -9223372036854775807L) {
			resolved = mediaTimeUs;
			if (resolved == -9223372036854775807L) {
				long lower = lastLiveUs;
				if (lower != -9223372036854775807L && target < lower) {
					target = lower;
				}

				resolved = liveOffsetUs;
				if (resolved == -9223372036854775807L || target <= resolved) {
					resolved = target;
				}
			}
		} else {
			resolved = -9223372036854775807L;
		}

		// An unchanged result leaves every field untouched, so repeated calls do not restart
		// adjustment.
		if (currentOffsetUs == resolved) {
			return;
		}

		currentOffsetUs = resolved;
		targetLiveOffsetUs = resolved;
		// Clearing these timestamps makes the next adjustment start fresh against the new target.
		lastTargetUs = -9223372036854775807L;
		lastMediaUs = -9223372036854775807L;
		lastAdjustUs = -9223372036854775807L;
	}
	/**
	 * Setting any media time makes it the resolved target, overriding the clamped offset.
	 */
	public final void setMediaTimeUs(long timeUs) {
		mediaTimeUs = timeUs;
		updateTargetPosition();
	}
}
