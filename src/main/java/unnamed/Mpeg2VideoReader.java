/*
 * Splits an MPEG-2 video elementary stream into samples and works out its track format. consume
 * appends every packet to the output track and then scans for start codes. Until the format is
 * known, it gathers the sequence header and its first extension into headerBuffer, and decodes
 * size, aspect ratio and frame duration once a later start code ends them. When a payloadReader
 * exists, completed user-data units go to it. Picture and sequence-header codes close the open
 * sample and start the next, with positions counted by bytesRead. onTimestamp supplies the next
 * sample's time, finishPacket commits the open sample, and createTracks must run before consume.
 */
package unnamed;

import android.util.Pair;

import java.util.Arrays;
import java.util.Collections;

public final class Mpeg2VideoReader implements StreamReader {
    /**
     * Indexed by the frame-rate code minus one, so code 1 maps to 23.976 and code 8 to 60 frames
     * per second; any other code gives a zero frame duration.
     */
    public static final double[] frameRates = {23.976023976023978, 24.0, 25.0, 29.97002997002997, 30.0, 50.0, 59.94005994005994, 60.0};
    public final PayloadReader payloadReader;
    /**
     * Holds the sequence header, and possibly its first extension, until the format is parsed;
     * index 4 onward is the header payload after the three prefix bytes and the code byte.
     */
    public final HeaderBuffer headerBuffer;
    /**
     * Present only when a payloadReader was given; gathers user-data units (start code 178) for
     * it.
     */
    public final NalUnitBuffer userDataReader;
    public final ParsableBytes userDataBuffer;
    /**
     * Carries partial start-code matches from one packet to the next for NalUnits.findStartCode.
     */
    public final boolean[] prefixFlags = new boolean[4];
    public SampleSink outputTrack;
    public String trackFormatId;
    /**
     * Timestamp from onTimestamp that waits for the next sample to open; -9223372036854775807
     * marks it, and currentTimeUs, as unset.
     */
    public long pendingTimeUs;
    public long currentTimeUs;
    /**
     * Value of bytesRead at which the open sample began.
     */
    public long lastSyncPosition;
    /**
     * Running count of all consumed bytes, used as the stream position for sample sizes.
     */
    public long bytesRead;
    public boolean formatParsed;
    public boolean seenFirstFrame;
    /**
     * Set by a group start code (184); the next committed sample then gets flag 1.
     */
    public boolean groupStartSeen;
    public long frameDurationUs;
    /**
     * True when the last boundary code was a picture, so an open sample waits for the next
     * boundary to close it.
     */
    public boolean previousWasPicture;

    public Mpeg2VideoReader(PayloadReader reader) {
        payloadReader = reader;
        headerBuffer = new HeaderBuffer();
        headerBuffer.data = new byte[128];
        if (reader != null) {
            userDataReader = new NalUnitBuffer(178);
            userDataBuffer = new ParsableBytes();
        } else {
            userDataReader = null;
            userDataBuffer = null;
        }
        pendingTimeUs = -9223372036854775807L;
        currentTimeUs = -9223372036854775807L;
    }

    /**
     * Needs createTracks first. All bytes reach the track up front, so the loop only decides where
     * samples end, handing sizes and trailing offsets to commitSample.
     */
    @Override
    public final void consume(ParsableBytes packet) {
        Checks.notNull(this.outputTrack);
        int offset = packet.position;
        int limit = packet.limit;
        byte[] data = packet.data;
        bytesRead += (long) packet.bytesLeft();
        outputTrack.appendData(packet.bytesLeft(), packet);
        while (true) {
            int i = NalUnits.findStartCode(data, offset, limit, prefixFlags);
            if (i == limit) {
                break;
            }
            // Code byte after the three-byte prefix, naming the unit type.
            int startCodeOffset = packet.data[i + 3] & 255;
            // Negative when part of the prefix arrived in the previous packet and is already
            // buffered.
            int lengthToStartCode = i - offset;
            if (!formatParsed) {
                if (lengthToStartCode > 0) {
                    headerBuffer.append(data, offset, i);
                }
                int maxSeqHeaderLen = 0;
                if (lengthToStartCode < 0) {
                    maxSeqHeaderLen = -lengthToStartCode;
                }
                if (headerBuffer.filling) {
                    // Drops prefix bytes copied from the previous packet, so the header ends right
                    // before this start code.
                    headerBuffer.length -= maxSeqHeaderLen;
                    // The first extension code (181) after the sequence header stays in the
                    // header; its offset locates the frame-rate extension bits.
                    if (headerBuffer.extensionOffset == 0 && startCodeOffset == 181) {
                        headerBuffer.extensionOffset = headerBuffer.length;
                        headerBuffer.append(HeaderBuffer.START_CODE, 0, 3);
                    } else {
                        // Any other start code ends the header, which is then decoded once.
                        headerBuffer.filling = false;
                        final String formatId = trackFormatId;
                        formatId.getClass();
                        final byte[] header = Arrays.copyOf((byte[]) headerBuffer.data, headerBuffer.length);
                        // 12-bit width and height; for example, bytes 4 to 6 of 0x2D 0x02 0x40
                        // give 720 by 576.
                        final int width = ((header[4] & 255) << 4) | ((header[5] & 240) >> 4);
                        final int height = ((header[5] & 15) << 8) | (header[6] & 255);
                        float pixelWidthHeightRatio;

                        // Pixel aspect ratio from the aspect code in the high nibble of byte 7.
                        switch ((header[7] & 240) >> 4) {
                            case 2:
                                pixelWidthHeightRatio = (float) (height * 4) / (width * 3);
                                break;
                            case 3:
                                pixelWidthHeightRatio = (float) (height * 16) / (width * 9);
                                break;
                            case 4:
                                pixelWidthHeightRatio = (float) (height * 121) / (width * 100);
                                break;
                            default:
                                pixelWidthHeightRatio = 1.0F;
                        }
                        TrackFormat trackFormat = new TrackFormat();
                        trackFormat.id = formatId;
                        trackFormat.sampleMimeType = "video/mpeg2";
                        trackFormat.width = width;
                        trackFormat.height = height;
                        trackFormat.pixelWidthHeightRatio = pixelWidthHeightRatio;
                        trackFormat.initializationData = Collections.singletonList(header);
                        StreamFormat format = new StreamFormat(trackFormat);
                        long durationUs;
                        // Frame rate index in the low nibble of byte 7, scaled by the extension's rate factor.
                        final int nibble = (header[7] & 15) - 1;
                        if (nibble >= 0 && nibble < frameRates.length) {
                            double frameRate = frameRates[nibble];
                            final int extension = header[headerBuffer.extensionOffset + 9];
                            // Two-bit numerator and five-bit denominator factors, each used plus
                            // one; equal values leave the rate unchanged.
                            final int nibbleA = (extension & 96) >> 5;
                            final int nibbleB = extension & 31;
                            if (nibbleA != nibbleB) {
                                frameRate *= (nibbleA + 1) / (double) (nibbleB + 1);
                            }
                            // For example, code 4 (29.97) gives 33366 us and code 3 (25) gives
                            // 40000 us.
                            durationUs = (long) (1000000.0 / frameRate);
                        } else {
                            durationUs = 0L;
                        }
                        Pair formatAndDuration = Pair.create(format, durationUs);
                        outputTrack.setFormat((StreamFormat) formatAndDuration.first);
                        frameDurationUs = (Long) formatAndDuration.second;
                        formatParsed = true;
                    }
                } else {
                    // A sequence header (179) starts filling; the prefix is appended here, and the
                    // code byte and payload follow from the next offset.
                    if (startCodeOffset == 179) {
                        headerBuffer.filling = true;
                    }
                    headerBuffer.append(HeaderBuffer.START_CODE, 0, 3);
                }
            }
            if (userDataReader != null) {
                int discarded = 0;
                if (lengthToStartCode > 0) {
                    userDataReader.append(data, offset, i);
                } else {
                    discarded = -lengthToStartCode;
                }

                // end returns true when a unit is complete; it is unescaped in place and passed to
                // payloadReader with the current sample's time.
                if (userDataReader.end(discarded)) {
                    int unescapedLength = NalUnits.unescape(userDataReader.length, (byte[]) userDataReader.data);
                    int sdkInt = AndroidVersion.sdkInt;
                    byte[] unitData = (byte[]) userDataReader.data;
                    ParsableBytes buffer = userDataBuffer;
                    buffer.reset(unescapedLength, unitData);
                    payloadReader.consume(currentTimeUs, buffer);
                }

                if (startCodeOffset == 178 && packet.data[i + 2] == 1) {
                    userDataReader.start(startCodeOffset);
                }
            }

            // Picture (0) and sequence-header (179) codes are sample boundaries; lengthToStartCode
            // becomes the bytes from this code to the packet end, which are already appended but
            // belong to the next sample.
            if (startCodeOffset == 0 || startCodeOffset == 179) {
                lengthToStartCode = limit - i;
                if (previousWasPicture && formatParsed) {
                    long sampleTimeUs = currentTimeUs;
                    if (sampleTimeUs != -9223372036854775807L) {
                        int flags;
                        if (groupStartSeen) {
                            flags = 1;
                        } else {
                            flags = 0;
                        }

                        // For example, bytesRead 10000, lastSyncPosition 6000 and a code 300 bytes
                        // before the end give size 3700 and offset 300.
                        int size = (int) (bytesRead - lastSyncPosition) - lengthToStartCode;
                        outputTrack.commitSample(sampleTimeUs, flags, size, lengthToStartCode, null);
                    }
                }

                // A new sample opens at the first boundary or after a picture, so a picture
                // following a sequence header joins the sample that the header opened.
                if (!seenFirstFrame || previousWasPicture) {
                    lastSyncPosition = bytesRead - lengthToStartCode;
                    // Uses a pending packet timestamp if one arrived, or else adds frameDurationUs
                    // to the current time; it stays unset when neither is known.
                    long nextTimeUs = pendingTimeUs;
                    if (nextTimeUs == -9223372036854775807L) {
                        nextTimeUs = currentTimeUs;
                        if (nextTimeUs != -9223372036854775807L) {
                            nextTimeUs += frameDurationUs;
                        } else {
                            nextTimeUs = -9223372036854775807L;
                        }
                    }
                    currentTimeUs = nextTimeUs;
                    groupStartSeen = false;
                    pendingTimeUs = -9223372036854775807L;
                    seenFirstFrame = true;
                }

                previousWasPicture = startCodeOffset == 0;
            } else if (startCodeOffset == 184) {
                groupStartSeen = true;
            }
            // Resumes after the prefix, so the code byte is copied into the buffers with its
            // payload.
            offset = i + 3;
        }
        // Tail bytes after the last start code belong to the unit in progress.
        if (!formatParsed) {
            headerBuffer.append(data, offset, limit);
        }

        if (userDataReader != null) {
            userDataReader.append(data, offset, limit);
        }
    }

    /**
     * Clears scanning and timing state, but keeps formatParsed, previousWasPicture and
     * groupStartSeen, so the format is not parsed again.
     */
    @Override
    public final void resetState() {
        NalUnits.clearPrefixFlags(prefixFlags);
        headerBuffer.filling = false;
        headerBuffer.length = 0;
        headerBuffer.extensionOffset = 0;
        if (userDataReader != null) {
            userDataReader.reset();
        }

        bytesRead = 0L;
        seenFirstFrame = false;
        pendingTimeUs = -9223372036854775807L;
        currentTimeUs = -9223372036854775807L;
    }

    /**
     * With flush, commits the open sample up to the last consumed byte, with no trailing offset.
     */
    @Override
    public final void finishPacket(boolean flush) {
        Checks.notNull(outputTrack);
        if (flush) {
            int flags;
            if (groupStartSeen) {
                flags = 1;
            } else {
                flags = 0;
            }

            int size = (int) (bytesRead - lastSyncPosition);
            outputTrack.commitSample(currentTimeUs, flags, size, 0, null);
        }
    }

    /**
     * The flags are ignored; the time applies when the next sample opens.
     */
    @Override
    public final void onTimestamp(int flags, long timeUs) {
        pendingTimeUs = timeUs;
    }

    /**
     * Takes the format id and output track from one generator step, then lets payloadReader create
     * its tracks from the same generator.
     */
    @Override
    public final void createTracks(TrackFactory extratorOutput, TrackIds idGenerator) {
        idGenerator.advance();
        idGenerator.ensureReady();
        trackFormatId = idGenerator.formatId;
        idGenerator.ensureReady();
        outputTrack = extratorOutput.track(idGenerator.trackId, 2);
        PayloadReader reader = payloadReader;
        if (reader != null) {
            reader.createTracks(extratorOutput, idGenerator);
        }
    }
}
