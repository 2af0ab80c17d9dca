/*
 * Process-wide wrapper that writes booleans, doubles, longs and strings to SharedPreferences,
 * which are loaded asynchronously on a single-thread executor. When prefs is still null, each put
 * first asks initPrefs to start loading from the application context. If prefs is still null right
 * after, the write is skipped, so writes made before loading finishes are not stored.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PrefsCache {
    public static final Logger2 logger = Logger2.getInstance();
    public static PrefsCache instance;
    public final ExecutorService executor;
    /**
     * volatile, so a value set on another thread is visible to the null checks in each put.
     */
    public volatile SharedPreferences prefs;

    public PrefsCache(ExecutorService executorService) {
        this.executor = executorService;
    }

    /**
     * Returns null when AppConfig.getInstance throws IllegalStateException; otherwise it returns
     * the application context after ensureAlive.
     */
    public static Context getAppContext() {
        try {
            AppConfig.getInstance();
        } catch (IllegalStateException e) {
            return null;
        }
        AppConfig config = AppConfig.getInstance();
        config.ensureAlive();
        return config.applicationContext;
    }

    public static synchronized PrefsCache getInstance() {
        PrefsCache prefsCache;
        synchronized (PrefsCache.class) {
            if (instance == null) {
                instance = new PrefsCache(Executors.newSingleThreadExecutor());
            }
            prefsCache = instance;
        }
        return prefsCache;
    }

    public final synchronized void initPrefs(Context context) {
        // A load is scheduled only when prefs is unset and a context exists.
        if (this.prefs == null && context != null) {
            this.executor.execute(new TaskDispatcher(11, this, context));
        }
    }

    public final void putBoolean2(String key, boolean value) {
        if (this.prefs == null) {
            initPrefs(getAppContext());
            if (this.prefs == null) {
                return;
            }
        }
        this.prefs.edit().putBoolean(key, value).apply();
    }

    public final void putDouble(String key, double value) {
        if (this.prefs == null) {
            initPrefs(getAppContext());
            if (this.prefs == null) {
                return;
            }
        }
        // Doubles are stored as raw long bits, so readers must convert back with
        // Double.longBitsToDouble; for example, 1.0 is stored as 4607182418800017408.
        this.prefs.edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }

    /**
     * The argument order is value then key, the reverse of the other put methods.
     */
    public final void putLong2(long value, String key) {
        if (this.prefs == null) {
            initPrefs(getAppContext());
            if (this.prefs == null) {
                return;
            }
        }
        this.prefs.edit().putLong(key, value).apply();
    }

    public final void putString2(String key, String value) {
        if (this.prefs == null) {
            initPrefs(getAppContext());
            if (this.prefs == null) {
                return;
            }
        }
        SharedPreferences sharedPreferences = this.prefs;
        // A null value removes the key instead of storing anything.
        if (value == null) {
            sharedPreferences.edit().remove(key).apply();
        } else {
            sharedPreferences.edit().putString(key, value).apply();
        }
    }
}
