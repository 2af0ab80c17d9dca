/*
 * A JSON object node whose members live in a JsonMemberMap. The put helpers wrap primitives in
 * JsonPrimitiveValue and store Unset.INSTANCE for null, so the map never holds a null value.
 * Equality and hashing depend only on that map.
 */
package unnamed;

public final class JsonObject extends JsonSerializableObject {
    public final JsonMemberMap map;

    public JsonObject() {
        KeyComparator comparator = JsonMemberMap.NATURAL_ORDER;
        map = new JsonMemberMap(false);
    }

    @Override
    public final boolean equals(final Object obj) {
        // Two objects are equal when their member maps are equal, which matches hashCode.
        return obj == this || (obj instanceof JsonObject && ((JsonObject) obj).map.equals(this.map));
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }

    public final void put(final String key, JsonSerializableObject value) {
        if (value == null) {
            value = Unset.INSTANCE;
        }
        this.map.put(key, value);
    }

    /**
     * Takes the value before the key, the reverse of putNumber and putString; a null Boolean is
     * wrapped in JsonPrimitiveValue rather than turned into Unset.
     */
    public final void putBoolean(final Boolean value, final String key) {
        this.put(key, new JsonPrimitiveValue(value));
    }

    public final void putNumber(final String key, final Number value) {
        JsonSerializableObject jsonElement;
        if (value == null) {
            jsonElement = Unset.INSTANCE;
        } else {
            jsonElement = new JsonPrimitiveValue(value);
        }
        this.put(key, jsonElement);
    }

    public final void putString(final String key, final String value) {
        JsonSerializableObject jsonElement;
        if (value == null) {
            jsonElement = Unset.INSTANCE;
        } else {
            jsonElement = new JsonPrimitiveValue(value);
        }
        this.put(key, jsonElement);
    }
}
