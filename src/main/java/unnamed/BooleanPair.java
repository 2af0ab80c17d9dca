/*
 * Holds a boolean together with a flag saying whether it was given explicitly. Equality and
 * hashing use both parts, so new BooleanPair() (unset, false) is not equal to new
 * BooleanPair(false) (explicit, false).
 */
package unnamed;

import java.util.Arrays;

public final class BooleanPair extends BaseValue
{
    public static final String FIELD_ONE;
    public static final String FIELD_TWO;
    public static final Logger3 CREATOR;
    public final boolean explicit;
    public final boolean value;

    public BooleanPair(boolean value) {
        this.explicit = true;
        this.value = value;
    }

    public BooleanPair() {
        this.explicit = false;
        this.value = false;
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof BooleanPair && this.value == ((BooleanPair)o).value && this.explicit == ((BooleanPair)o).explicit;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] { this.explicit, this.value });
    }

    static {
        final int sdkInt = AndroidVersion.sdkInt;
        // Integer.toString(1, 36) and Integer.toString(2, 36) give "1" and "2", the short keys for
        // the two fields.
        FIELD_ONE = Integer.toString(1, 36);
        FIELD_TWO = Integer.toString(2, 36);
        CREATOR = new Logger3(2);
    }
}
