/*
 * A frame holding an int sequence number and a byte payload. sequence widens the number to long,
 * metadata is always null, and writeTo hands both the number and the payload to the sink.
 */
package unnamed;

public final class RawBytesFrame extends Frame {
    public final int sequenceNumber;
    public final byte[] payload;

    public RawBytesFrame(int sequenceNumber, byte[] payload) {
        this.sequenceNumber = sequenceNumber;
        this.payload = payload;
    }

    @Override
    public final long sequence() {
        return (long) this.sequenceNumber;
    }

    @Override
    public final Metadata metadata() {
        return null;
    }

    @Override
    public final void writeTo(FrameSink sink) {
        sink.write(this.sequenceNumber, this.payload);
    }
}
