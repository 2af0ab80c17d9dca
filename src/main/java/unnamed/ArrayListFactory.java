/*
 * Supplies a new ArrayList with initial capacity two on each get call.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class ArrayListFactory implements ValueProvider2, Serializable {
    @Override
    public final Object get() {
        return new ArrayList(2);
    }
}
