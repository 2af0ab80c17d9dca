/*
 * Holds a map of extras, and bases equality, hashing and text form on that map alone. Instances of
 * different subclasses are therefore equal whenever their maps are equal.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class CreationExtras {
    public final LinkedHashMap extras = new LinkedHashMap();

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof CreationExtras)) {
            return false;
        }
        return this.extras.equals(((CreationExtras) other).extras);
    }

    @Override
    public final int hashCode() {
        return this.extras.hashCode();
    }

    @Override
    public final String toString() {
        return "CreationExtras(extras=" + this.extras + ')';
    }
}
