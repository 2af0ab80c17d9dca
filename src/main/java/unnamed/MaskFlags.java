/*
 * Offers a singleton whose mask is ALL_FLAGS with both excluded flags cleared, computed once when
 * the class is initialized.
 */
package unnamed;

public final class MaskFlags extends MaskProvider {
    public static final MaskFlags INSTANCE = new MaskFlags();

    public static final int mask;

    @Override
    public final int getMask() {
        return mask;
    }

    static {
        int allFlags = FlagConstants.ALL_FLAGS;
        int excludedFlag = FlagConstants.EXCLUDED_FLAG;
        int otherExcludedFlag = FlagConstants.OTHER_EXCLUDED_FLAG;
        // For example, 0b1111 with exclusions 0b0010 and 0b0100 gives 0b1001.
        mask = allFlags & ~(excludedFlag | otherExcludedFlag);
    }
}
