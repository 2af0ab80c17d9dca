/*
 * Pairs a key with a Payload, where equality depends only on the key. equals compares the keys of
 * exact KeyedValue instances and hashCode uses the key's hash, so entries with equal keys but
 * different values are equal. A null key makes both methods throw a NullPointerException.
 */
package unnamed;

public final class KeyedValue {

    public final Object key;
    public final Payload value;

    public KeyedValue(Object key, Payload value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object object) {
        boolean result = true;
        if (this == object) {
        } else {
            if (object != null && KeyedValue.class == object.getClass()) {
                if (!this.key.equals(((KeyedValue) object).key)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
