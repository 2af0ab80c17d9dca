/*
 * A key-value entry ordered by its key and tied to an OwnerMap, which checkMutable consults before
 * any value change. equals and hashCode follow the Map.Entry contract, so an entry equals any
 * Map.Entry with equal key and value.
 */
package unnamed;

import java.util.Map;

public final class SortedEntry implements Map.Entry, Comparable {
    public final Comparable key;
    public final OwnerMap owner;
    public Object value;

    public SortedEntry(OwnerMap arraySortedMap, Comparable comparable, Object obj) {
        this.owner = arraySortedMap;
        this.key = comparable;
        this.value = obj;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        Comparable otherKey = ((SortedEntry) obj).key;
        return this.key.compareTo(otherKey);
    }

    @Override // java.util.Map.Entry
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Comparable comparable = this.key;
        Object key = entry.getKey();
        if (comparable == null ? key == null : comparable.equals(key)) {
            Object obj2 = this.value;
            Object value = entry.getValue();
            return obj2 == null ? value == null : obj2.equals(value);
        }
        return false;
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.value;
    }

    @Override // java.util.Map.Entry
    public final int hashCode() {
        int i;
        Comparable comparable = this.key;
        int hashCode = comparable == null ? 0 : comparable.hashCode();
        Object obj = this.value;
        if (obj != null) {
            i = obj.hashCode();
        } else {
            i = 0;
        }
        return hashCode ^ i;
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        // The owner's check runs before anything changes, so if it throws, the old value stays in
        // place.
        this.owner.checkMutable();
        Object obj2 = this.value;
        this.value = obj;
        return obj2;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.key);
        String valueOf2 = String.valueOf(this.value);
        int length = valueOf.length();
        int length2 = valueOf2.length();
        // The builder is sized exactly for key, "=" and value; for example, "a=1" needs 3
        // characters.
        return new StringBuilder(length + 1 + length2).append(valueOf).append("=").append(valueOf2).toString();
    }
}
