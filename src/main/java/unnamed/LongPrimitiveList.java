/*
 * Base for mutable random-access lists backed by a long array, where subclasses supply the unboxed
 * add and get.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class LongPrimitiveList extends BaseMutableList implements LongAccess, RandomAccess, ListMutability {
    public long[] values;

    public abstract void addLong(long value);

    public abstract long getLong(int index);
}
