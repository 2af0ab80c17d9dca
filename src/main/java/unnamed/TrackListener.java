/*
 * Receives callbacks when a track is added or removed.
 */
package unnamed;

public interface TrackListener {
	void onTrackAdded(Track track);

	void onTrackRemoved(Track track);
}
