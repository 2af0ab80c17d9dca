/*
 * Keeps one cache per content URI in a static registry, each registered as a content observer on
 * that URI. getMap loads the key/value map the first time it is needed, under a lock and with disk
 * reads allowed for that call, and keeps the result; a failed load gives an empty map.
 * unregisterAll detaches every registered observer and empties the registry.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.StrictMode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/** Caches a map read from a content URI and observes the URI for changes. */
public final class SettingsObserverCache implements ContentCache {
    public static final String[] COLUMNS = {"key", "value"};
    public static final ObjectCache instances = new ObjectCache(0);

    public final ContentResolver resolver;
    public final Uri uri;
    public final Runnable onChange;
    public final ResolverObserver observer;
    /**
     * volatile lets getMap's first read skip the lock once a map is published.
     */
    public volatile Map cachedMap;
    public final Object lock = new Object();
    public final ArrayList listeners = new ArrayList();

    public SettingsObserverCache(ContentResolver cr, Uri uri, Runnable changeRunnable) {
        Objects.requireNonNull(cr);
        Objects.requireNonNull(uri);
        resolver = cr;
        this.uri = uri;
        onChange = changeRunnable;
        observer = new ResolverObserver(1, this);
    }

    public static SettingsObserverCache getOrCreate(final ContentResolver cr, final Uri uri, Runnable changeRunnable) {
        synchronized (SettingsObserverCache.class) {
            // Lookup, creation and registration share the class lock, so callers asking for the
            // same URI get one instance; a later caller's changeRunnable is ignored when an
            // instance already exists.
            SettingsObserverCache cache = (SettingsObserverCache) instances.get(uri);
            if (cache == null) {
                try {
                    cache = new SettingsObserverCache(cr, uri, changeRunnable);
                } catch (SecurityException e) {
                    // cache is still null here, so a refused construction returns null.
                    return cache;
                }
                try {
                    // If registering is refused, the new instance is returned but not stored, so
                    // the next call builds another.
                    cr.registerContentObserver(uri, false, cache.observer);
                    instances.put(uri, cache);
                } catch (SecurityException e2) {
                }
            }
            return cache;
        }
    }

    /**
     * static synchronized locks on the class, the same monitor getOrCreate uses, so the two never
     * overlap.
     */
    public static synchronized void unregisterAll() {
        final Collection cacheList = instances.values();
        Iterator it = cacheList.iterator();
        while (it.hasNext()) {
            SettingsObserverCache cache = (SettingsObserverCache) it.next();
            cache.resolver.unregisterContentObserver(cache.observer);
        }
        instances.clear();
    }

    public final Map getMap() {
        Map map = cachedMap;
        if (map == null) {
            synchronized (lock) {
                // Reading again under the lock stops a second thread from repeating a load that
                // just finished.
                map = cachedMap;
                if (map == null) {
                    // The previous policy is returned here and put back in the finally block, so
                    // the wider disk-read allowance lasts only for this load.
                    StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
                    try {
                        map = (Map) ContentCache.load(new NotificationPayload(22, this));
                    } catch (SecurityException | SQLiteException | IllegalStateException e) {
                        // The empty map is stored like a loaded one, so later calls return it
                        // without loading again.
                        map = Collections.emptyMap();
                    } finally {
                        StrictMode.setThreadPolicy(oldPolicy);
                    }
                    cachedMap = map;
                }
            }
        }
        // Only a load that returned null reaches this fallback; cachedMap then stays null and the
        // next call loads again.
        return map != null ? map : Collections.emptyMap();
    }
}
