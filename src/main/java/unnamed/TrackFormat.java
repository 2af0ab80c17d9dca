/*
 * Mutable holder for the properties of one media track, such as codecs, dimensions, audio
 * settings, language, metadata and DRM data, kept as public fields.
 */
package unnamed;

import java.util.List;

public final class TrackFormat {
    public int accessibilityChannel;
    public int bitrate;
    public int channelCount;
    public int cueOffset;
    public ColorInfo colorInfo;
    public String containerMimeType;
    public String codecs;
    public DrmInitData drmInitData;
    public int encoderDelay;
    public int encoderPadding;
    public float frameRate;
    public int height;
    public String id;
    public List initializationData;
    public String label;
    public String language;
    public int maxHeight;
    public int maxInputSize;
    public int maxWidth;
    public Metadata2 metadata;
    public byte[] projectionData;
    public float pixelWidthHeightRatio;
    public int rotationDegrees;
    public String sampleMimeType;
    public int pcmEncoding;
    public int roleFlags;
    public int sampleRate;
    public int selectionFlags;
    public int stereoLayout;
    public long timestampOffset;
    public int width;
    public int tileCount;
    public int stereoMode;

    /**
     * Puts -1 in most numeric fields, Long.MAX_VALUE in timestampOffset, 1.0 in
     * pixelWidthHeightRatio and 1 in channelCount; bitrate, encoderDelay, encoderPadding,
     * rotationDegrees and accessibilityChannel stay 0.
     */
    public TrackFormat() {
        this.maxWidth = -1;
        this.maxHeight = -1;
        this.maxInputSize = -1;
        this.timestampOffset = Long.MAX_VALUE;
        this.width = -1;
        this.height = -1;
        this.frameRate = -1.0f;
        this.pixelWidthHeightRatio = 1.0f;
        this.pcmEncoding = -1;
        this.stereoLayout = -1;
        this.cueOffset = -1;
        this.tileCount = -1;
        this.stereoMode = -1;
        this.channelCount = 1;
        this.sampleRate = -1;
        this.selectionFlags = -1;
        this.roleFlags = 0;
    }

    /**
     * Leaves every field at its Java default, so sizes, ratios and offsets are 0 rather than the
     * values the no-argument constructor sets.
     */
    public TrackFormat(int i) {
    }
}
