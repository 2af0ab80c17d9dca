/*
 * Field schema for map fields that treats each value as a MapField. Mutability is tracked through
 * the isMutable flag. Merging copies a frozen target before writing into it, and sizing adds up
 * the encoded length of every map entry.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public final class MapFieldSchema implements FieldSchema {
    @Override // unnamed.FieldSchema
    public final boolean isImmutable(Object obj) {
        // A map counts as immutable exactly when its isMutable flag is false.
        return !((MapField) obj).isMutable;
    }

    @Override // unnamed.FieldSchema
    public final MapField asMapField(Object obj) {
        return (MapField) obj;
    }

    @Override // unnamed.FieldSchema
    public final MapField asMutableMapField(Object obj) {
        return (MapField) obj;
    }

    @Override // unnamed.FieldSchema
    public final MapField newEmpty() {
        // Hands out a copy of MapField.EMPTY rather than the shared instance itself.
        return MapField.EMPTY.copy();
    }

    @Override // unnamed.FieldSchema
    public final Object toImmutable(Object obj) {
        MapField mapField = (MapField) obj;
        // Freezes the same object in place and returns it; no copy is made.
        mapField.isMutable = false;
        return mapField;
    }

    @Override // unnamed.FieldSchema
    public final MapField mergeFrom(Object obj, Object obj2) {
        MapField mapField = (MapField) obj;
        MapField mapField2 = (MapField) obj2;
        // An empty source returns the target unchanged. Otherwise a frozen target is replaced by
        // its copy before putAll, so the returned map may be a different object from obj.
        if (!mapField2.isEmpty()) {
            if (!mapField.isMutable) {
                mapField = mapField.copy();
            }
            mapField.ensureMutable();
            if (!mapField2.isEmpty()) {
                mapField.putAll(mapField2);
            }
        }
        return mapField;
    }

    @Override // unnamed.FieldSchema
    public final FieldInfo getMetadata(Object obj) {
        return ((FieldPairCodec) obj).pairInfo;
    }

    /**
     * Each entry costs its tag size, plus the varint of its payload length, plus the payload. A
     * 1-byte tag with a 10-byte payload gives 1 + 1 + 10 = 12 bytes.
     */
    @Override // unnamed.FieldSchema
    public final int getSerializedSize(int i, Object obj, Object obj2) {
        MapField mapField = (MapField) obj;
        FieldPairCodec fieldPairCodec = (FieldPairCodec) obj2;
        int i2 = 0;
        if (mapField.isEmpty()) {
            return 0;
        }
        for (Map.Entry entry : (Set<Map.Entry>) mapField.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            fieldPairCodec.getClass();
            int tagSize = WireFormat.tagSize(i);
            FieldInfo fieldInfo = fieldPairCodec.pairInfo;
            int computeSerializedSize = FieldPairCodec.computeSerializedSize(fieldInfo, key, value);
            i2 += WireFormat.varintSize(computeSerializedSize) + computeSerializedSize + tagSize;
        }
        return i2;
    }
}
