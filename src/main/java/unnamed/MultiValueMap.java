/*
 * Maps each key to an ArrayList of values held in a transient backing map. put appends to the
 * key's list, creating and storing that list on first use. get wraps the key's list in a view,
 * choosing the random-access view for ArrayList.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public final class MultiValueMap extends ListMultiMapBase implements KeyedLists, Serializable
{
    public final transient BackingMap grid;

    public MultiValueMap()
    {
        super(0);
        BackingMap backing = new BackingMap();
        // The new backing map must start empty, or construction fails through Checks.failArgument.
        if (!backing.isEmpty()) {
            Checks.failArgument();
            throw null;
        }
        grid = backing;
    }

    /**
     * A missing key gives a fresh empty list that is not stored in grid; only the view receives
     * it, together with the key.
     */
    @Override
    public final List get(Object key)
    {
        Collection coll = (Collection) grid.get(key);
        if (coll == null) {
            coll = new ArrayList<>(3);
        }
        List elem = (List) coll;
        if (elem instanceof RandomAccess) {
            return new RandomAccessValueList(this, key, elem, null);
        }
        return new ValueList(this, key, elem, null);
    }

    /**
     * Takes the value first and the key second. A new list is stored only after its first add
     * succeeds, and the method returns what add reports.
     */
    @Override
    public final boolean put(Long value, Object key)
    {
        Collection values = (Collection) grid.get(key);
        if (values == null) {
            values = new ArrayList<>(3);
            if (values.add(value)) {
                grid.put(key, values);
                return true;
            }
            Assertions.report("New Collection violated the Collection spec");
            return false;
        }
        if (values.add(value)) {
            return true;
        }
        return false;
    }
}
