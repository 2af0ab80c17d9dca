/*
 * Encoder link that appends a fixed-width bit field to a BitVector and prints it as zero-padded
 * binary.
 */
package unnamed;

public final class BitFieldEncoder extends Encoder {
    public final short width, value;

    public BitFieldEncoder(Encoder next, final int value, final int width) {
        super(next);
        // Both fields are narrowed to short, so arguments outside the short range lose their high
        // bits.
        this.value = (short) value;
        this.width = (short) width;
    }

    @Override
    public final void write(final BitVector output, final byte[] scratch) {
        output.appendBits(value, width);
    }

    @Override
    public final String toString() {
        // The extra leading bit keeps zero-padding; it is cut off again below.
        final String binary = Integer.toBinaryString(((1 << width) - 1) & value | (1 << width));
        // For width 4 and value 5: 15 & 5 = 5, OR 16 gives 21, "10101", trimmed to "<0101>".
        return '<' + binary.substring(1) + '>';
    }
}
