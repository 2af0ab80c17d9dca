/*
 * Memoizing cache whose compute wraps the key and its computation in a KeyedValue, passes it to
 * the inherited invoke and returns the result; a null result raises IllegalStateException instead.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class NotNullValueCache extends MemoizingCache implements KeyedCache, NotNullKeyedCache {
    public NotNullValueCache(LockingStorage storage, ConcurrentHashMap concurrentHashMap, gd3 compute) {
        super(storage, concurrentHashMap, compute);
    }

    @Override
    public final Object compute(Object key, Thunk computable) {
        Object obj = invoke(new KeyedValue(key, computable));
        if (obj != null) {
            return obj;
        }
        throw new IllegalStateException(String.format("@NotNull method %s.%s must not return null", "kotlin/reflect/jvm/internal/impl/storage/LockBasedStorageManager$CacheWithNotNullValuesBasedOnMemoizedFunction", "computeIfAbsent"));
    }
}
