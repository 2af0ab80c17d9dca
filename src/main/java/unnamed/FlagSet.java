/*
 * Bit test that checks whether the inherited bitIndex bit is set in given flags.
 */
package unnamed;

public final class FlagSet extends BitSetBase {
    public FlagSet(int leastSigBits, int mostSigBits) {
        super(leastSigBits, mostSigBits);
    }

    public final Boolean testBit(int flags) {
        int bit = (1 << bitIndex & flags) != 0 ? 1 : 0;
        return bit != 0;
    }
}
