/*
 * List adapter whose size comes from the abstract getCount and whose remove(int) returns getItem
 * at that index; both overrides are final.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public abstract class AbstractIndexedList extends AbstractList<Object> implements List<Object>, MutableCollectionMarker {
    public abstract Object getItem(int i);

    public AbstractIndexedList() {
    }

    @Override
    public final Object remove(int index) {
        return getItem(index);
    }

    @Override
    public final int size() {
        return getCount();
    }

    public abstract int getCount();

    public AbstractIndexedList(int i) {
    }
}
