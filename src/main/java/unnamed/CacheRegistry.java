/*
 * Keeps a map from CacheKey to CacheBucket, creating buckets on demand, filling them and counting
 * their items. registerAll copies every item list of a CacheDefinition into the bucket for its
 * key, and totalSize sums the item counts of all buckets. Each read of an items collection goes
 * through ClassBlacklist: an object in its blacklisted set is skipped, and a throw while reading
 * is reported and treated as empty. Every method locks the registry itself, and totalSize also
 * locks each bucket while reading its size.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CacheRegistry {

    public synchronized void registerAll(CacheDefinition fromCaches) {
        Set entries = null;
        // A blacklisted definition, or one whose items throw, leaves entries null, so nothing is
        // registered.
        if (!ClassBlacklist.blacklisted.contains(fromCaches)) {
            try {
                entries = fromCaches.items.entrySet();
            } catch (Throwable e) {
                ClassBlacklist.report(e, fromCaches);
            }
        }
        if (entries == null) {
            return;
        }
        for (Map.Entry<CacheKey, List<CacheItem>> cacheEntry : (Set<Map.Entry<CacheKey, List<CacheItem>>>) entries) {
            CacheBucket currentCache = getOrCreateCache(cacheEntry.getKey());
            // When no bucket can be built for a key, that key is skipped and its items are
            // dropped.
            if (currentCache == null) continue;

            for (CacheItem inputItem : cacheEntry.getValue()) {
                currentCache.add(inputItem);
            }
        }
    }


    public synchronized int totalSize() {
        int totalCount = 0;
        for (CacheBucket cache : this.caches.values()) {
            int size = 0;
            synchronized (cache) {
                // A blacklisted or failing bucket counts as zero and the sum goes on.
                if (!ClassBlacklist.blacklisted.contains(cache)) {
                    try {
                        size = cache.items.size();
                    } catch (Throwable e) {
                        ClassBlacklist.report(e, cache);
                    }
                }
            }
            totalCount += size;
        }

        return totalCount;
    }

    /**
     * Returns the stored bucket, or builds one from the app Context's CacheStore and the
     * FileLocations path. It returns null only when CacheFactory gives no store, and in that case
     * nothing is put in the map.
     */
    public final CacheBucket getOrCreateCache(CacheKey domain) {
        CacheBucket result;
        synchronized (this) {
            result = this.caches.get(domain);
            if (result == null) {
                Context context = AppContextProvider.get();
                CacheStore store = CacheFactory.create(context);
                if (store != null) {
                    result = new CacheBucket(store, FileLocations.resolve(context));
                }
            }
            if (result != null) {
                this.caches.put(domain, result);
                return result;
            }
        }
        return null;
    }

    public synchronized Set<CacheKey> keys() {
        // This is the map's live key-set view, not a copy, so keys added later show up in it.
        Set<CacheKey> keys = caches.keySet();

        return keys;
    }

    public final HashMap<CacheKey, CacheBucket> caches;

    /**
     * Every value of types yields the same empty HashMap.
     */
    public CacheRegistry(int types) {
        switch (types) {
            case 1:
                this.caches = new HashMap<CacheKey, CacheBucket>();
                break;
            default:
                this.caches = new HashMap<CacheKey, CacheBucket>();
                break;
        }
    }
}
