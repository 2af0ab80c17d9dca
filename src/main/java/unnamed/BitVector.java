/*
 * Keeps a growable sequence of bits packed into int words, with bit i stored in word i/32 at
 * position i%32 from the low end. Each append first calls ensureCapacity, then writes at index
 * size and advances it. getBit reads back with the same index math, and toString prints the bits
 * in groups of eight.
 */
package unnamed;

import java.util.Arrays;

public final class BitVector implements Cloneable
{
    /**
     * Counts the bits appended so far; bits may have room for more.
     */
    public int size;
    public int[] bits;

    public BitVector()
    {
        size = 0;
        bits = new int[1];
    }
    public final void appendBit(boolean isBitSet)
    {
        ensureCapacity(size + 1);
        if(isBitSet)
        {
            int bitIndex = size / 32;
            bits[bitIndex] |= 1 << (size & 0x1f);
        }
        size++;
    }
    /**
     * Appends the low numBits of value, most significant first: value 5 with numBits 3 appends
     * true, false, true.
     */
    public final void appendBits(int value, int numBits)
    {
        if(numBits < 0 || numBits > 32)
        {
            Checks2.fail("Num bits must be between 0 and 32");
            return;
        }
        // Growing once here keeps the per-bit checks in appendBit from reallocating.
        ensureCapacity(size + numBits);
        for(; numBits > 0; numBits--)
        {
            boolean isBitSet = (value >> (numBits - 1) & 1) == 1;
            appendBit(isBitSet);
        }

    }

    @Override
    public final Object clone()
    {
        int bitsCopy[] = (int[])bits.clone();
        int sizeCopy = size;
        BitVector bitVector = new BitVector(0);
        bitVector.bits = bitsCopy;
        bitVector.size = sizeCopy;
        return bitVector;
    }

    public final void ensureCapacity(int minCapacity)
    {
        // bits.length << 5 is the capacity in bits: one word holds 32, so minCapacity 33 grows to
        // (33+31)/32 = 2 words.
        if(minCapacity > bits.length << 5)
        {
            int newLength = (minCapacity + 31) / 32;
            int bitsCopy[] = new int[newLength];
            System.arraycopy(bits, 0, bitsCopy, 0, bits.length);
            bits = bitsCopy;
        }
    }

    @Override
    public final boolean equals(Object obj)
    {
        if(!(obj instanceof BitVector))
        {
            return false;
        } else
        {
            BitVector bitVector = (BitVector)obj;
            // Compares whole backing arrays, so their lengths must match too, not just the first
            // size bits.
            return size == bitVector.size && Arrays.equals(bits, bitVector.bits);
        }
    }

    public final boolean getBit(int bitIndex)
    {
        int offset = bitIndex / 32;
        int mask = 1 << (bitIndex & 0x1f);
        return (bits[offset] & mask) != 0;
    }

    /**
     * Rounds up: 9 bits need 2 bytes.
     */
    public final int getByteSize()
    {
        return (size + 7) / 8;
    }

    @Override
    public final int hashCode()
    {
        int hash = size;
        hash = (31 * hash) + Arrays.hashCode(bits);
        return hash;
    }

    @Override
    public final String toString()
    {
        StringBuilder result = new StringBuilder((size / 8) + size + 1);
        for(int i = 0; i < size; i++)
        {
            // A space precedes every group of eight, the first included, so nine set bits print as
            // " XXXXXXXX X".
            if((i & 7) == 0)
            {
                result.append(' ');
            }
            result.append(getBit(i) ? 'X' : '.');
        }

        return result.toString();
    }

    // Leaves the fields unset; the caller fills them in.
    public BitVector(int i) {}
}
