/*
 * Lazily builds one process-wide video cache, plus one caching data source factory that reads
 * through that cache with an HTTP upstream. Both getters are synchronized, so concurrent first
 * calls create a single instance. The factory reuses the cache from getCache instead of making its
 * own.
 */
package com.cyvabex.app.Videos;

import android.content.Context;

import java.io.File;

import unnamed.CacheConfig;
import unnamed.CacheDataSourceFactory;
import unnamed.CacheFlags;
import unnamed.DataSourceSupport;
import unnamed.DatabaseProvider;
import unnamed.EvictionPolicy;
import unnamed.HttpDataSourceFactory;

public class VideoCacheManager {
    private static CacheConfig simpleCache;
    private static CacheDataSourceFactory cacheDataSourceFactory;
    public static synchronized CacheConfig getCache(Context context) {
        if (simpleCache == null) {
            // Uses the application context so the static fields hold no activity. Once the cache
            // exists, the context passed on later calls is ignored.
            File cacheDirectory = new File(context.getApplicationContext().getCacheDir(), "shoppable_videos_cache");
            EvictionPolicy eviction = new EvictionPolicy();
            DatabaseProvider database = new DatabaseProvider(context.getApplicationContext().getApplicationContext(), "exoplayer_internal.db", null, 1);
            simpleCache = new CacheConfig(cacheDirectory, eviction, database);
        }
        return simpleCache;
    }
    public static synchronized DataSourceSupport.Factory getCacheDataSourceFactory(Context context) {
        if (cacheDataSourceFactory == null) {
            CacheFlags cacheOptions = new CacheFlags();
            cacheOptions.enabled = true;
            CacheDataSourceFactory factory = new CacheDataSourceFactory();
            HttpDataSourceFactory upstreamFactory = new HttpDataSourceFactory();
            factory.upstreamFactory = upstreamFactory;
            // Going through getCache shares the same cache instance, creating it first if needed.
            factory.cache = getCache(context);
            factory.cacheOptions = cacheOptions;
            factory.flags = 2;
            cacheDataSourceFactory = factory;
        }
        return cacheDataSourceFactory;
    }
}
