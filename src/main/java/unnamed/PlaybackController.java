/*
 * Player contract in which start, volume, release and renderer access are required, while the
 * mute, prepared and error hooks default to no-ops.
 */
package unnamed;

public interface PlaybackController extends PlayerBase {
    interface Callback {
    }

    void release();

    default void setMuted(boolean z) {
    }

    void setVolume(float f);

    void start();

    Renderer getRenderer();

    default void onPrepared() { }

    default void onError() { }
}
