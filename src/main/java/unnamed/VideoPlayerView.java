/*
 * Player view passing its config and 0 to the base; it never reports texture rendering.
 */
package unnamed;

public final class VideoPlayerView extends VideoPlayerBase {
    @Override
    public final boolean isTextureRendering() {
        return false;
    }

    public VideoPlayerView(PlayerConfig playerConfig) {
        super(playerConfig, 0);
    }
}
