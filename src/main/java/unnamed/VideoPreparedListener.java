/*
 * Once the media player is prepared, sets both channel volumes to full and registers a size-change
 * listener that holds this listener, and through it the fragment.
 */
package unnamed;

import android.media.MediaPlayer;

import com.cyvabex.app.Main.ui.home.VideoWithButtonsBannerFragment;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener
	{
	public final VideoWithButtonsBannerFragment fragment;

	public VideoPreparedListener(VideoWithButtonsBannerFragment fragment)
		{
		this.fragment = fragment;
		}

	@Override
	public final void onPrepared(MediaPlayer mp)
		{
mp.setVolume(1.0f, 1.0f);
mp.setOnVideoSizeChangedListener(new VideoSizeChangedListener(this));
		}
	}
