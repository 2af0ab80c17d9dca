/*
 * OutputStream adapter over a DataSink with two modes. Mode 0 treats the target as a Buffer2 and
 * writes straight into it, and there flush and close do nothing. Any other mode treats the target
 * as a RealSink, writing into its buffer and then calling emitCompleteSegments.
 */
package unnamed;

import java.io.OutputStream;

public final class SinkOutputStream extends OutputStream {

    public final int mode;
    public final DataSink target;

    public SinkOutputStream(DataSink target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void close() {
        switch(this.mode) {
            case 0:
                return;
            default:
                // Closing this stream also closes the underlying sink.
                RealSink sink = (RealSink)this.target;
                sink.close();
        }
    }

    @Override
    public final void flush() {
        switch(this.mode) {
            case 0:
                return;
            default:
                RealSink sink = (RealSink) this.target;
                // Flushing a closed sink is skipped without reporting an error.
                if(!sink.closed) {
                    sink.flush();
                }
        }
    }

    @Override
    public final String toString() {
        switch(this.mode) {
            case 0:
                return this.target + ".outputStream()";
            default:
                return this.target + ".outputStream()";
        }

    }

    @Override
    public final void write(int b) {
        switch(this.mode) {
            case 0:
                Buffer2 buffer = (Buffer2)this.target;
                buffer.writeByte(b);
                return;
            default:
                RealSink sink = (RealSink)this.target;
                if(sink.closed) {
                    // A closed sink takes the Logger3.error path instead of buffering the byte.
                    Logger3.error("closed");
                } else {
                    sink.buffer.writeByte(((byte)b));
                    sink.emitCompleteSegments();
                }
        }
    }

    @Override
    public final void write(byte[] data, int off, int len) {
        switch(this.mode) {
            case 0:
                // Calling getClass() here makes a null array fail with NullPointerException before
                // any write.
                data.getClass();
                Buffer2 buffer = (Buffer2)this.target;
                buffer.write(data, off, len);
                break;
            default:
                data.getClass();
                RealSink sink = (RealSink)this.target;
                if(sink.closed) {
                    Logger3.error("closed");
                } else {
                    sink.buffer.write(data, off, len);
                    sink.emitCompleteSegments();
                }
        }
    }

    private final void reset() {

    }

    private final void release() {

    }
}
