/*
 * Maps Option keys to values, returns a per-option default for absent keys, and feeds each entry's
 * key bytes and value into a message digest. Equality and hashing come only from the value map.
 */
package unnamed;

import java.security.MessageDigest;

public final class Options implements Key {
    public final ValueArrayMap values = new ValueArrayMap(0);

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        for (int i = 0; i < values.size; i++) {
            Option option = (Option) values.keyAt(i);
            Object value = values.valueAt(i);
            DigestUpdater digestUpdater = option.digestUpdater;
            byte[] keyBytes = option.keyBytes;
            // Key bytes are encoded with Key.CHARSET on first use and cached on the Option, so
            // later digests reuse them.
            if (keyBytes == null) {
                keyBytes = option.key.getBytes(Key.CHARSET);
                option.keyBytes = keyBytes;
            }
            digestUpdater.update(keyBytes, value, messageDigest);
        }
    }

    public final Object getOptionValue(Option option) {
        // Tests containsKey rather than null, so an option stored with a null value yields null,
        // not its default.
        return values.containsKey(option) ? values.get(option) : option.defaultValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Options) {
            Options options = (Options) obj;
            return this.values.equals(options.values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    public final String toString() {
        return "Options{values=" + this.values + "}";
    }
}
