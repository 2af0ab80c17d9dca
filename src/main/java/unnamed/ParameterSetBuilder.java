/*
 * Builds event records from a type name and optional parameter values. setCurrent and setRoot
 * replace the single current record, while addEntry appends to an ordered list. Values are turned
 * into key-value pairs through MappedIterable and collected into an insertion-ordered map. A later
 * duplicate key overwrites the earlier value but keeps the first key's position.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class ParameterSetBuilder {
    /**
     * Starts as a record typed "V" with no parameters until a setter replaces it.
     */
    public SignedEventRecord current = new SignedEventRecord("V", null);
    public final ArrayList<SignedEventRecord> entries = new ArrayList<>();

    public final void setRoot(ClassIds r) {
        current = new SignedEventRecord(r.typeName, null);
    }

    /**
     * Both arguments are ignored; the instance starts with the default current record and an empty
     * list.
     */
    public ParameterSetBuilder(ParameterContext context, String type) {
    }

    public final void setCurrent(String type, ParamValue... values) {
        MappedIterable pairs = new MappedIterable(1, new ArrayIterable(0, values));
        int expected = MapCapacity.forSize(CollectionSizes.sizeOrDefault(pairs));
        // Capacity is never below 16; above that it is what MapCapacity computes from the size
        // CollectionSizes reports.
        int capacity = expected < 16 ? 16 : expected;
        LinkedHashMap map = new LinkedHashMap<>(capacity);
        Iterator iterator = pairs.iterator();
        while (true) {
            // The loop asks the wrapped source for hasNext, so the iterator must be a
            // MappedIterator; each item must be a KeyValuePair whose value is a ParamValue, or a
            // ClassCastException follows.
            MappedIterator mapped = (MappedIterator) iterator;
            if (!mapped.source.hasNext()) {
                break;
            }
            KeyValuePair pair = (KeyValuePair) mapped.next();
            map.put(pair.key, (ParamValue) pair.value);
        }
        current = new SignedEventRecord(type, new ParamMap(map));
    }

    public final void addEntry(String type, ParamValue... values) {
        ParamMap params;
        // With no values the record gets a null parameter map rather than an empty one, unlike
        // setCurrent, which always builds a map.
        if (values.length != 0) {
            MappedIterable pairs = new MappedIterable(1, new ArrayIterable(0, values));
            int expected = MapCapacity.forSize(CollectionSizes.sizeOrDefault(pairs));
            int capacity = expected < 16 ? 16 : expected;
            LinkedHashMap map = new LinkedHashMap<>(capacity);
            Iterator iterator = pairs.iterator();
            while (true) {
                MappedIterator mapped = (MappedIterator) iterator;
                if (!mapped.source.hasNext()) {
                    break;
                }
                KeyValuePair pair = (KeyValuePair) mapped.next();
                map.put(pair.key, (ParamValue) pair.value);
            }
            params = new ParamMap(map);
        } else {
            params = null;
        }
        SignedEventRecord next = new SignedEventRecord(type, params);
        entries.add(next);
    }
}
