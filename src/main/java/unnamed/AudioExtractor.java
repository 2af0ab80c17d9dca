/*
 * Feeds raw audio bytes to one AudioStreamReader in chunks of up to 16384 bytes, and signals a
 * packet start only before the first chunk after construction or a seek. sniff skips any leading
 * ID3 tags and then requires four frame headers in a row, finding each next header from the size
 * decoded in the previous one. init creates the tracks through the reader, ends track creation and
 * publishes a seek map. seek clears the header flag and resets the reader, so the next read
 * signals a new packet start.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;

public final class AudioExtractor implements ContainerExtractor {

    /**
     * True once packetStarted has been sent; cleared by seek so the call happens exactly once per
     * run of reads.
     */
    public boolean headerWritten;
    public final AudioStreamReader pipeline = new AudioStreamReader(null, 1);
    public final ParsableBuffer buffer = new ParsableBuffer(16384);

    @Override
    public final void release() {
    }

    @Override
    public final void seek(long position, long timeUs) {
        headerWritten = false;
        pipeline.seek();
    }

    @Override
    public final int read(MediaInput input, SeekPositionHolder output) throws InterruptedIOException, UnsupportedEncodingException, MediaParseException, StreamFormatException {
        ParsableBuffer buffer = this.buffer;
        // A result of -1 (end of input) is returned unchanged; otherwise read returns 0 so the
        // caller keeps reading, and the seek holder is never set.
        int bytesRead = input.read(buffer.data, 0, 16384);
        if (bytesRead == -1)
            return -1;
        // Position 0 and limit bytesRead keep the reader to this chunk's bytes, not stale bytes
        // left from an earlier, longer read.
        buffer.setPosition(0);
        buffer.setLimit(bytesRead);
        if (!headerWritten) {
            pipeline.packetStarted(4, 0L);
            headerWritten = true;
        }
        pipeline.consume(buffer);
        return 0;
    }

    @Override
    public final boolean sniff(MediaInput extractorInput) {
        int bytesAvailable;
        ParsableBuffer buffer = new ParsableBuffer(10);
        int offset = 0;
        // sniff only works on a DefaultMediaInput; any other input fails this cast.
        DefaultMediaInput extractorInputWrapper = (DefaultMediaInput) extractorInput;
        // Skip leading ID3 tags (4801587 is "ID3").
        while (true) {
            extractorInputWrapper.peekFully(buffer.data, 0, 10, false);
            buffer.setPosition(0);
            if (buffer.readUnsignedInt24() != 4801587)
                break;
            buffer.skipBytes(3);
            int tagLength = buffer.readSynchSafeInt();
            // Each tag adds its 10-byte header plus its synchsafe length, so a tag of length 1000
            // moves offset to 1010.
            offset += 10 + tagLength;
            extractorInputWrapper.advancePeekPosition(tagLength, false);
        }
        // Resetting the peek position and advancing by offset makes the frame scan start right
        // after the last tag.
        extractorInputWrapper.peekBufferPosition = 0;
        extractorInputWrapper.advancePeekPosition(offset, false);
        int syncCount = 0;
        int currentOffset = offset;
        // Look for four consecutive frames starting with the sync word 0xAC40 or 0xAC41.
        while (true) {
            extractorInputWrapper.peekFully(buffer.data, 0, 7, false);
            buffer.setPosition(0);
            int sync = buffer.readUnsignedShort();
            if (sync != 44096 && sync != 44097) {
                // On a mismatch the scan restarts one byte later from the peek start, resets the
                // count, and gives up once 8192 bytes past the tags have been tried.
                extractorInputWrapper.peekBufferPosition = 0;
                currentOffset++;
                if (currentOffset - offset >= 8192)
                    return false;
                extractorInputWrapper.advancePeekPosition(currentOffset, false);
                syncCount = 0;
                continue;
            }
            syncCount++;
            if (syncCount >= 4)
                return true;
            byte[] header = buffer.data;
            int headerSize = 7;
            if (header.length < 7) {
                bytesAvailable = -1;
            } else {
                // Bytes 2-3 hold the size; 65535 means the size is in the 24 bits of bytes 4-6
                // with a 7-byte header, otherwise the header is 4 bytes, and sync 44097 adds 2
                // more; e.g. sync 44096 with bytes 2-3 = 0x0100 gives 256 + 4 = 260.
                int payloadSize = ((header[2] & 255) << 8) | (header[3] & 255);
                if (payloadSize == 65535) {
                    payloadSize = header[6] & 255;
                    payloadSize |= (header[5] & 255) << 8;
                    payloadSize |= (header[4] & 255) << 16;
                } else {
                    headerSize = 4;
                }
                if (sync == 44097) {
                    headerSize += 2;
                }
                bytesAvailable = payloadSize + headerSize;
            }
            if (bytesAvailable == -1)
                return false;
            // The 7 header bytes already peeked are subtracted so the next peek lands on the
            // following frame's sync word.
            extractorInputWrapper.advancePeekPosition(bytesAvailable - 7, false);
        }
    }

    @Override
    public final void init(MediaOutput output) {
        pipeline.createTracks(output, new TrackIds(0, 1));
        output.endTracks();
        output.seekMap(new SeekMapImpl(-9223372036854775807L));
    }
}
