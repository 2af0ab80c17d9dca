/*
 * Passes one stored m39 video size to onVideoSizeChanged on the object handed to invoke.
 */
package unnamed;

public final class VideoSizeForwarder implements ez4 {
    public final int kind;
    public final m39 videoSize;

    /**
     * This constructor sets kind 1, so invoke casts its argument to gc6.d; the two-argument
     * constructor sets kind 0, which casts it to gf instead.
     */
    public VideoSizeForwarder(m39 videoSize) {
        this.kind = 1;
        this.videoSize = videoSize;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.kind;
        m39 size = this.videoSize;
        switch (i) {
            case 0:
                ((gf) obj).onVideoSizeChanged(size);
                int width = size.s;
                break;
            default:
                ((gc6.d) obj).onVideoSizeChanged(size);
                break;
        }
    }

    public VideoSizeForwarder(hf origin, m39 videoSize) {
        this.kind = 0;
        this.videoSize = videoSize;
    }
}
