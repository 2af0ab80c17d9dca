/*
 * Track selection over a track group that keeps a bandwidth meter and treats volume gain, start
 * and release as no-ops. A static helper reports each entry of a duration array, paired with the
 * total of all entries, to a list of listeners.
 */
package unnamed;

import java.util.ArrayList;

public final class AdaptiveTrackSelection extends BaseTrackSelection {
    public final BandwidthMeter bandwidthMeter;

    public AdaptiveTrackSelection(TrackGroup trackGroup, int[] iArr, BandwidthMeter bandwidthMeter, long j, long j2, ImmutableList immutableList) {
        super(trackGroup, iArr);
        if (j2 < j) {
            Diagnostics.warn("Adjusting minDurationToRetainAfterDiscardMs to be at least minDurationForQualityIncreaseMs");
        }
        this.bandwidthMeter = bandwidthMeter;
        ImmutableList.copyOf(immutableList);
    }

    @Override // unnamed.ExoTrackSelection
    public final void setVolumeGainMultigroupBalance(float f) {
    }

    @Override // unnamed.ExoTrackSelection
    public final void start() {
    }

    /**
     * Sums every duration first, then gives listener i a sample of (total, jArr[i]); for jArr {2,
     * 3} listener 0 gets (5, 2) and listener 1 gets (5, 3). Null listeners are skipped, and jArr
     * must be at least as long as the list.
     */
    public static void notifyDurations(ArrayList arrayList, long[] jArr) {
        long j = 0;
        for (long j2 : jArr) {
            j += j2;
        }
        for (int i = 0; i < arrayList.size(); i++) {
            DurationListenerImpl durationListenerImpl = (DurationListenerImpl) arrayList.get(i);
            if (durationListenerImpl != null) {
                durationListenerImpl.onDuration(new DurationSample(j, jArr[i]));
            }
        }
    }

    @Override // unnamed.ExoTrackSelection
    public final void release() {
    }
}
