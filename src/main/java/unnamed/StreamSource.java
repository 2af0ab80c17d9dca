/*
 * Fills a segmented Buffer2 from a byte source, with the behaviour chosen by kind. For kind 0,
 * target is an AsyncTimeout and extra is an inner StreamSource, and each read or close is wrapped
 * in enter and exit so that an elapsed deadline becomes a timeout exception. For any other kind,
 * target is an InputStream and extra is a Timeout checked before each read, and the bytes go
 * straight into the buffer's tail segment.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class StreamSource implements ByteSource {
    /**
     * Picks the branch in every method: 0 for the timeout wrapper, any other value for the direct
     * InputStream reader, and the meaning of target and extra follows from it.
     */
    public final int kind;
    public final Object target;
    public final Object extra;

    public StreamSource(final int kind, final Object target, final Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final long read2(final Buffer2 buffer2, final long n) {
        try {
            final int kind = this.kind;
            final Object target = this.target;
            final Object extra = this.extra;
            switch (kind) {
                default: {
                    // A zero count returns before the timeout or the buffer is touched.
                    if (n == 0L) {
                        return 0L;
                    }
                    if (n >= 0L) {
                        try {
                            ((Timeout)extra).throwIfReached();
                            // Asks for a tail segment with room for at least one byte, and the
                            // read is capped by the room left in that 8192-byte segment; with
                            // limit 8000 and n 1000, at most 192 bytes are read.
                            final Segment writableSegment = buffer2.writableSegment(1);
                            final Segment segment = writableSegment;
                            final int n2 = (int)Math.min(n, 8192 - segment.limit);
                            final InputStream inputStream = (InputStream)target;
                            final int n3 = n2;
                            final Segment segment2 = segment;
                            final byte[] data = segment2.data;
                            final Segment segment3 = segment;
                            final int read = inputStream.read(data, segment3.limit, n3);
                            if (read == -1) {
                                // At end of stream, a tail segment that holds no bytes is popped,
                                // the buffer head is set to pop's result, and the segment goes
                                // back to the pool; -1 then signals the end.
                                if (writableSegment.pos == writableSegment.limit) {
                                    buffer2.head = writableSegment.pop();
                                    SegmentPool.recycle(writableSegment);
                                }
                                return -1L;
                            }
                            final Segment segment4 = writableSegment;
                            // Only the bytes actually read are committed, by advancing both the
                            // segment limit and the buffer's total size.
                            segment4.limit += read;
                            buffer2.size += read;
                            return read;
                        }
                        catch (AssertionError assertionError) {
                            // Only an AssertionError that has a cause and whose message contains
                            // "getsockname failed" becomes an IOException, and any other is
                            // rethrown unchanged.
                            if (assertionError.getCause() != null) {
                                final String message = assertionError.getMessage();
                                if (message != null && StringChecks.contains(message, "getsockname failed", false)) {
                                    throw new IOException((Throwable)assertionError);
                                }
                            }
                            throw assertionError;
                        }
                    }
                    // A negative count is reported through Errors.illegalArgument with a message
                    // that carries the value.
                    Errors.illegalArgument(Messages.format(n, "byteCount < 0: "));
                    return 0L;
                }
                case 0: {
                    final AsyncTimeout asyncTimeout = (AsyncTimeout)target;
                    final StreamSource streamSource = (StreamSource)extra;
                    // The deadline starts before the call is passed on, and exit reports whether
                    // it elapsed; both the normal path and the exception path call exit.
                    asyncTimeout.enter();
                    long read2;
                    try {
                        try {
                            // read2 declares no checked exception; this keeps the IOException handler legal
                            if (false) {
                                throw (IOException) null;
                            }
                            read2 = streamSource.read2(buffer2, n);
                        }
                        catch (IOException ex) {
                            // When the deadline has elapsed, an IOException is replaced by the
                            // timeout exception with the IOException as its cause; otherwise it
                            // passes through.
                            throw asyncTimeout.exit() ? asyncTimeout.newTimeoutException(ex) : ex;
                        }
                    }
                    catch (Throwable t) {
                        asyncTimeout.exit();
                        throw t;
                    }
                    // Even a read that completed fails with a timeout exception if the deadline
                    // elapsed meanwhile, so late data is not returned.
                    if (asyncTimeout.exit()) {
                        throw asyncTimeout.newTimeoutException(null);
                    }
                    return read2;
                }
            }
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void close() {
        try {
            final int kind = this.kind;
            final Object target = this.target;
            final Object extra = this.extra;
            switch (kind) {
                default: {
                    ((InputStream)target).close();
                    return;
                }
                case 0: {
                    final AsyncTimeout asyncTimeout = (AsyncTimeout)target;
                    final StreamSource streamSource = (StreamSource)extra;
                    asyncTimeout.enter();
                    try {
                        try {
                            // close declares no checked exception; this keeps the IOException handler legal
                            if (false) {
                                throw (IOException) null;
                            }
                            streamSource.close();
                        }
                        catch (IOException ex) {
                            throw asyncTimeout.exit() ? asyncTimeout.newTimeoutException(ex) : ex;
                        }
                    }
                    catch (Throwable t) {
                        asyncTimeout.exit();
                        throw t;
                    }
                    if (asyncTimeout.exit()) {
                        throw asyncTimeout.newTimeoutException(null);
                    }
                    return;
                }
            }
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final Timeout timeout() {
        // Kind 0 returns the AsyncTimeout itself, so a caller that changes this timeout changes
        // the wrapper's deadline.
        switch (this.kind) {
            default: {
                return (Timeout)this.extra;
            }
            case 0: {
                return (AsyncTimeout)this.target;
            }
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            default: {
                return "source(" + (InputStream)this.target + ")";
            }
            case 0: {
                return "AsyncTimeout.source(" + (StreamSource)this.extra + ")";
            }
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
