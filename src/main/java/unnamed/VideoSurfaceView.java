package unnamed;

import android.content.Context;
import android.opengl.GLSurfaceView;

/**
 * A {@link GLSurfaceView} that draws video frame buffers, rendering only when a new buffer arrives.
 */
public final class VideoSurfaceView extends GLSurfaceView implements OutputBufferRenderer {
    public static final int DEFAULT_VALUE;
    public final VideoFrameRenderer renderer = new VideoFrameRenderer(this);

    static {
        DEFAULT_VALUE = 0;
    }

    public VideoSurfaceView(Context context) {
        super(context, null);
        // Keeps the EGL context across pause so the renderer's GL state can survive a resume.
        setPreserveEGLContextOnPause(true);
        setEGLContextClientVersion(2);
        setRenderer(renderer);
        // Frames are drawn only when requestRender is called, which happens in setOutputBuffer.
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    @Deprecated
    public OutputBufferRenderer getVideoDecoderOutputBufferRenderer() {
        return this;
    }

    @Override
    public void setOutputBuffer(VideoFrameBuffer outputBuffer) {
        // Keep a reference to the buffer pending rendering. A render is only requested when no
        // other buffer was already pending.
        VideoFrameRenderer renderer = this.renderer;
        if (renderer.pendingBuffer.getAndSet(outputBuffer) == null) {
            renderer.surfaceView.requestRender();
            return;
        }
        // A buffer was already pending and was just replaced before being drawn, so it counts as
        // dropped.
        FrameDrops.record();
    }
}
