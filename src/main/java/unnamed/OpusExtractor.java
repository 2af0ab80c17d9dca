/*
 * Handles Opus packets in a stream. The packet carrying one 8-byte signature sets up the
 * audio/opus track format with its channel count and setup data. The packet carrying the other
 * signature adds parsed comment tags to that format. headerRead makes the tags get parsed once,
 * until onSeek resets it. getDurationUs derives a packet's duration from its first two bytes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class OpusExtractor extends StreamExtractor {
    public static final byte[] headerMagic = {79, 112, 117, 115, 72, 101, 97, 100};
    public static final byte[] tagsMagic = {79, 112, 117, 115, 84, 97, 103, 115};
    public boolean headerRead;

    public static boolean matchesPrefix(PacketBuffer packetBuffer, byte[] magic) {
        // Peeks without consuming the packet. If fewer bytes are left than the signature holds,
        // there is no match; otherwise the position is restored after the read. With 5 bytes left
        // and an 8-byte signature, it returns false at once.
        if (packetBuffer.bytesLeft() < magic.length) {
            return false;
        }
        int startPosition = packetBuffer.position;
        byte[] header = new byte[magic.length];
        packetBuffer.readFully(header, 0, magic.length);
        packetBuffer.setPosition(startPosition);
        return Arrays.equals(header, magic);
    }

    @Override
    public final long getDurationUs(PacketBuffer buffer) {
        byte[] data = buffer.data;
        byte firstByte = data[0];
        // A one-byte packet passes 0 as the second byte.
        byte secondByte = data.length > 1 ? data[1] : (byte) 0;
        return (OpusUtil.packetDuration(firstByte, secondByte) * frameSize) / 1000000L;
    }

    @Override
    public final boolean readHeaders(PacketBuffer packetBuffer, long position, TargetHolder2 targetHolder2) throws MediaParseException {
        if (matchesPrefix(packetBuffer, headerMagic)) {
            byte[] headerBytes = Arrays.copyOf(packetBuffer.data, packetBuffer.limit);
            // Byte 9 of the header is the channel count, masked so it reads as 0 to 255 rather
            // than as a negative byte.
            int channels = headerBytes[9] & 255;
            ArrayList initializationData = OpusUtil.buildHeaders(headerBytes);
            if ((StreamFormat) targetHolder2.format == null) {
                TrackFormat trackFormat = new TrackFormat();
                trackFormat.sampleMimeType = "audio/opus";
                trackFormat.stereoLayout = channels;
                trackFormat.cueOffset = 48000;
                trackFormat.initializationData = initializationData;
                targetHolder2.format = new StreamFormat(trackFormat);
                return true;
            }
        } else {
            boolean isTags = matchesPrefix(packetBuffer, tagsMagic);
            StreamFormat format = (StreamFormat) targetHolder2.format;
            if (!isTags) {
                // A packet matching neither signature ends with false, and the format must already
                // be set at that point.
                StateChecks.checkStateNotNull(format);
                return false;
            }
            StateChecks.checkStateNotNull(format);
            if (!this.headerRead) {
                this.headerRead = true;
                // Skips the 8 signature bytes so the comment header is read from the byte after
                // them.
                packetBuffer.skipFully(8);
                TagMetadata metadata = MarkerIconFactory.parseTags(CollectionHelpers.listOf((String[]) MarkerIconFactory.readCommentHeader(packetBuffer, false, false).comments));
                if (metadata != null) {
                    TrackFormat trackFormat = ((StreamFormat) targetHolder2.format).buildUpon();
                    trackFormat.metadata = metadata.combinedWith(((StreamFormat) targetHolder2.format).metadata);
                    targetHolder2.format = new StreamFormat(trackFormat);
                    return true;
                }
            }
        }
        return true;
    }

    @Override
    public final void onSeek(boolean seekFarthest) {
        super.onSeek(seekFarthest);
        if (seekFarthest) {
            this.headerRead = false;
        }
    }
}
