/*
 * Turns a keyset into one wrapped primitive. It walks every entry, skips those not ENABLED,
 * creates a primitive for each through the dispatcher, and groups the primitives in a HashMap
 * keyed by their key's output prefix. The primary entry's primitive is created separately as a
 * fallback, and both go into a WrappedPrimitive. A key exposing no output prefix makes the call
 * throw, and a prefix other than 0 or 5 bytes makes it return null.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PrefixMapWrapper implements PrimitiveFactory {
    public static final PrefixMapWrapper INSTANCE = new PrefixMapWrapper();

    @Override
    public final Class getKeyClass() {
        return PrefixMapKey.class;
    }

    @Override
    public final Class getPrimitiveClass() {
        return PrefixMapKey.class;
    }

    @Override
    public final Object getPrimitive(KeysetHandle keysetHandle, CallbackDispatcher2 dispatcher) throws GeneralSecurityException {
        // The primary is fetched first, but its primitive is created only after all entries are
        // grouped.
        KeysetEntry primaryEntry = keysetHandle.getPrimary();
        HashMap map = new HashMap<>();

        for (int index = 0; index < keysetHandle.entries.size(); index++) {
            KeysetEntry entry = keysetHandle.getAt(index);
            if (entry.status != KeyStatus.ENABLED) {
                continue;
            }

            PrefixMapKey primitive = (PrefixMapKey) dispatcher.create(entry);

            Decoder prefix;
            Key key = entry.key;
            // The prefix comes from PrefixedKey or PrefixedKeyVariant. Any other key class throws
            // with its class name and parameters.
            if (key instanceof PrefixedKey) {
                prefix = ((PrefixedKey) key).getOutputPrefix();
            } else if (key instanceof PrefixedKeyVariant) {
                prefix = ((PrefixedKeyVariant) key).getOutputPrefix();
            } else {
                String className = key.getClass().getName();
                StringBuilder builder = new StringBuilder();
                builder.append("Cannot get output prefix for key of class ");
                builder.append(className);
                builder.append(" with parameters ");
                builder.append(key.getParameters());
                throw new GeneralSecurityException(builder.toString());
            }

            int prefixLength = prefix.bytes.length;
            // An empty or 5-byte prefix is accepted. A 4-byte prefix, for example, logs an error
            // and makes the whole call return null, discarding entries already grouped.
            if (prefixLength != 0 && prefixLength != 5) {
                Logger3.error("PrefixMap only supports 0 and 5 byte prefixes");
                return null;
            }

            List list;
            // Entries with the same prefix accumulate in one list in keyset order. Grouping
            // depends on how Decoder defines equality.
            if (map.containsKey(prefix)) {
                list = (List) map.get(prefix);
            } else {
                list = new ArrayList();
                map.put(prefix, list);
            }
            list.add(primitive);
        }

        PrefixMapKey fallback = (PrefixMapKey) dispatcher.create(primaryEntry);
        return new WrappedPrimitive(fallback, map);
    }
}
