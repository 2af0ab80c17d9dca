/*
 * Turns a raw interleaved PCM byte stream into timed samples on a track. readSample buffers input
 * up to about a tenth of a second of audio, then commits only whole blocks, with a presentation
 * time derived from the number of samples emitted so far. The constructor checks the block layout
 * and builds the track format, discardSamples publishes the seek map and that format, and seekTo
 * resets the buffered state and the time base.
 */
package unnamed;

import java.math.RoundingMode;

public final class PcmTrackWriter implements SampleReader {
    public final int bufferSize;
    public int bufferedBytes;
    public final TrackFormat formatOutput;
    public final PcmFormat format;
    public final OutputSink output;
    public long sampleCount;
    public long startPosition;
    public final SampleTrack track;

    public PcmTrackWriter(OutputSink output, SampleTrack track, PcmFormat format, String mimeType, int tileCount) throws MediaParseException {
        this.output = output;
        this.track = track;
        this.format = format;
        int channelCount = format.channelCount;
        int i = format.sampleRate;
        int i2 = format.bitsPerSample;
        // Expected bytes per block are bits per sample times channels over 8, e.g. 16-bit stereo
        // gives 4; any other declared block size is rejected.
        int i3 = (i2 * channelCount) / 8;
        int i4 = format.blockSize;
        if (i4 != i3) {
            throw MediaParseException.createForUnexpected(null, "Expected block size: " + i3 + "; got: " + i4);
        }
        // Bytes per second, with bits per second below; for 44100 Hz 16-bit stereo these are
        // 176400 and 1411200, so bufferSize becomes 17640.
        int i5 = i * i3;
        int i6 = i5 * 8;
        this.bufferSize = Math.max(i3, i5 / 10);
        FormatBuilder formatBuilder = new FormatBuilder();
        formatBuilder.sampleMimeType = mimeType;
        formatBuilder.maxWidth = i6;
        formatBuilder.maxHeight = i6;
        formatBuilder.maxInputSize = this.bufferSize;
        formatBuilder.stereoLayout = channelCount;
        formatBuilder.cueOffset = i;
        formatBuilder.tileCount = tileCount;
        this.formatOutput = new TrackFormat(formatBuilder);
    }

    @Override // unnamed.SampleReader
    public final void seekTo(long j) {
        this.startPosition = j;
        this.bufferedBytes = 0;
        this.sampleCount = 0L;
    }

    @Override // unnamed.SampleReader
    public final boolean readSample(MediaInput input, long j) {
        while (j > 0) {
            int i = this.bufferedBytes;
            int i2 = this.bufferSize;
            if (i >= i2) {
                break;
            }
            // Reads never exceed the free buffer space or the bytes still requested; end of input
            // (-1) zeroes j, so the loop stops and the call reports done.
            int bytesToRead = (int) Math.min(i2 - i, j);
            int bytesRead = this.track.sampleData(input, bytesToRead, true);
            if (bytesRead == -1) {
                j = 0;
            } else {
                this.bufferedBytes += bytesRead;
                j -= bytesRead;
            }
        }
        int i3 = this.format.blockSize;
        // Only whole blocks are committed; e.g. with block size 4 and 10 bytes buffered, 8 bytes
        // are sent and 2 are kept for the next call, passed here as the trailing offset.
        int i4 = this.bufferedBytes / i3;
        if (i4 > 0) {
            long j2 = this.startPosition;
            long j3 = this.sampleCount;
            PcmFormat pcmFormat = this.format;
            int sdkVersion = MediaUtil.sdkVersion;
            // Time comes from the samples already emitted, floored: 44100 samples at 44100 Hz add
            // exactly 1000000 microseconds to the seek start.
            long timeUs = j2 + MediaUtil.scaleLargeValue(j3, 1000000L, pcmFormat.sampleRate, RoundingMode.FLOOR);
            int i5 = i4 * i3;
            int i6 = this.bufferedBytes - i5;
            this.track.sampleMetadata(timeUs, 1, i5, i6, null);
            this.sampleCount += (long) i4;
            this.bufferedBytes = i6;
        }
        // True once all requested bytes are consumed; false when the buffer filled first, so the
        // caller must call again.
        return j <= 0;
    }

    @Override // unnamed.SampleReader
    public final void discardSamples(int bytesPerSample, long startOffset) {
        this.output.setSeekMap(new PcmSeekMap(this.format, 1, bytesPerSample, startOffset));
        this.track.setFormat(this.formatOutput);
    }
}
