/*
 * Reads big-endian integers whose byte count is given by the highest set bit of the first byte, as
 * in EBML variable-size integers. A state of 0 starts a new value; a state of 1 means the first
 * byte and length are already known, so a call that failed while reading the rest resumes there.
 */
package unnamed;

public final class VarintReader {
    /**
     * The entry at index n marks a length of n + 1 bytes.
     */
    public static final long[] VARINT_MASKS = {128, 64, 32, 16, 8, 4, 2, 1};
    
    public final byte[] buffer;
    public int state;
    public int length; // varint length (1-8)

    public VarintReader(byte[] buffer, int state, int length) {
        this.buffer = buffer;
        this.state = state;
        this.length = length;
    }
    
    public VarintReader() {
        buffer = new byte[8];
    }

    /**
     * Example: bytes 0x41, 0x23 with length 2 and mask removal. 0x41 & ~0x40 gives 0x01, then
     * (0x01 << 8) | 0x23 gives 0x123 = 291.
     */
    public static long decodeVarint(int length, boolean removeLengthMask, byte[] bytes) {
        long value = bytes[0] & 255L;
        if(removeLengthMask) {
            value &= ~VARINT_MASKS[length - 1];
        }
        for(int i = 1; i < length; ++i) {
            value = (value << 8L) | ((long)(bytes[i] & 255));
        }
        return value;
    }
    
    /**
     * Returns -1 when the input ends and that is allowed, 0 after reporting a first byte with no
     * marker bit, and -2 when the length exceeds maxLength; in that case the remaining bytes are
     * left unread.
     */
    public long readVarint(final InputSource input, final boolean allowEndOfInput, final boolean removeLengthMask, int maxLength) {
        byte[] buffer = this.buffer;
        if(state == 0) {
            if(!input.readFullyOrEnd(buffer, 0, 1, allowEndOfInput)) {
                return -1L;
            }
            int firstByte = buffer[0] & 0xFF;
            length = -1;
            // Scans from the top bit down: 0x1F has bit 16 as its first set bit, giving length 4.
            for(int i = 0; i < 8; i++) {
                if((firstByte & VARINT_MASKS[i]) != 0) {
                    length = i + 1;
                    break;
                }
            }
            
            if(length == -1) {
                Assertions.reportError("No valid varint length mask found");
                return 0L;
            }
            state = 1;
        }
        if(length <= maxLength) {
            int remaining = length - 1;
            if(remaining != 0) {
                input.readFully(buffer, 1, remaining);
            }
            // Resetting before decoding makes the next call start a new value.
            state = 0;
            return decodeVarint(length, removeLengthMask, buffer);
        }
        state = 0;
        return -2L;
    }
}
