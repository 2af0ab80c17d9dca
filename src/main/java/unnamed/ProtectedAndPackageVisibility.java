/*
 * A single shared visible rank named protected_and_package, which unwraps to k79.c.
 */
package unnamed;

public final class ProtectedAndPackageVisibility extends RankedItem {
    public static final ProtectedAndPackageVisibility INSTANCE = new ProtectedAndPackageVisibility("protected_and_package", true);

    public ProtectedAndPackageVisibility(String name, boolean isVisible) {
        super(name, isVisible);
    }

    /**
     * Returns 0 for itself and null against f79.c. It returns 1 against i79.c or j79.c and -1
     * against any other rank.
     */
    @Override
    public Integer compareOrder(RankedItem visibility) {
        if (this == visibility)
            return 0;
        if (visibility == f79.c)
            return null;
        e75 ordering = n79.a;
        if (visibility == i79.c || visibility == j79.c)
            return 1;
        else
            return -1;
    }

    @Override
    public String getName() {
        return "protected/*protected and package*/";
    }

    @Override
    public RankedItem unwrap() {
        return k79.c;
    }
}
