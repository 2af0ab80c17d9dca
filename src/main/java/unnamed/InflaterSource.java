/*
 * Decompresses bytes from a BufferedSource with a java.util.zip.Inflater and appends the output to
 * a Buffer2 sink, filling one segment per pass. read2 hands the inflater the source buffer's head
 * segment directly. After each inflate call it skips exactly the input bytes the inflater
 * consumed, counted in pendingInput. close ends the inflater and then closes the source, and
 * timeout comes from the source's underlying source.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class InflaterSource implements ByteSource {
    /**
     * Counts bytes given to the inflater by setInput that have not yet been skipped from the
     * source.
     */
    public int pendingInput;
    public boolean closed;
    public final BufferedSource source;
    public final Inflater inflater;

    public InflaterSource(BufferedSource source, Inflater inflater) {
        this.source = source;
        this.inflater = inflater;
    }

    @Override // unnamed.ByteSource
    public final long read2(Buffer2 sink, long byteCount) {
        try {
            while (byteCount >= 0L) {
                if (!this.closed) {
                    BufferedSource bufferedSource = this.source;
                    Inflater inflater = this.inflater;
                    long inflated;
                    if (byteCount != 0L) {
                        try {
                            Segment writableSegment = sink.writableSegment(1);
                            // Inflates no more than the room left in the tail segment, whose
                            // capacity is 8192. For example, byteCount 10000 with limit 8000
                            // allows 192 bytes.
                            int toInflate = (int) Math.min(byteCount, 8192 - writableSegment.limit);
                            // Input is supplied only once the inflater has used up what it was
                            // given, so the same bytes are never handed over twice.
                            if (inflater.needsInput() && !bufferedSource.exhausted()) {
                                Segment segment = bufferedSource.buffer.head;
                                int limit = segment.limit;
                                int pos = segment.pos;
                                int available = this.pendingInput = limit - pos;
                                inflater.setInput(segment.data, pos, available);
                            }
                            int inflate = inflater.inflate(writableSegment.data, writableSegment.limit, toInflate);
                            int pending = this.pendingInput;
                            if (pending != 0) {
                                // The inflater still holds getRemaining bytes, and the rest were
                                // consumed. For example, 100 pending with 30 remaining skips 70
                                // and leaves 30 pending.
                                int consumed = pending - inflater.getRemaining();
                                this.pendingInput -= consumed;
                                bufferedSource.skip(consumed);
                            }
                            if (inflate > 0) {
                                writableSegment.limit += inflate;
                                inflated = inflate;
                                sink.size += inflated;
                            } else {
                                // When nothing was written and the segment is empty, it is
                                // unlinked from the sink and returned to the pool.
                                if (writableSegment.pos == writableSegment.limit) {
                                    sink.head = writableSegment.pop();
                                    SegmentPool.recycle(writableSegment);
                                }
                                inflated = 0L;
                            }
                        } catch (DataFormatException e) {
                            throw new IOException(e);
                        }
                    } else {
                        inflated = 0L;
                    }
                    if (inflated > 0L) {
                        return inflated;
                    }
                    // There is no output yet and the stream is not done, so the loop goes round
                    // for more input. A source that has run dry at this point means a truncated
                    // stream.
                    if (!inflater.finished() && !inflater.needsDictionary()) {
                        if (bufferedSource.exhausted()) {
                            throw new EOFException("source exhausted prematurely");
                        }
                        continue;
                    }
                    // A finished stream and one that needs a preset dictionary both end the read
                    // with -1.
                    return -1L;
                }
                Assertions.illegalState("closed");
                return 0L;
            }
            Assertions.illegalArgument(CommonUtils.concat(byteCount, "byteCount < 0: "));
            return 0L;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override // unnamed.ByteSource
    public final void close() {
        // After the first call, close does nothing, so the inflater and source are released once.
        if (this.closed) {
            return;
        }
        this.inflater.end();
        this.closed = true;
        this.source.close();
    }

    @Override // unnamed.ByteSource
    public final Timeout timeout() {
        return this.source.source.timeout();
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
