/*
 * Reads session settings from the application's manifest meta-data, loaded once in the constructor
 * and then queried by key. Each getter returns null when its key is absent, leaving the default to
 * the caller.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

public final class FirebaseSessionsMetadata implements SessionSettingsSource {
    public final Bundle metaData;

    public FirebaseSessionsMetadata(Context applicationContext) {
        Bundle bundle;
        try {
            applicationContext.getClass();
            // 128 is PackageManager.GET_META_DATA; without it metaData is not filled in.
            ApplicationInfo appInfo = applicationContext.getPackageManager().getApplicationInfo(applicationContext.getPackageName(), 128);
            // A missing meta-data block becomes Bundle.EMPTY so the getters never dereference
            // null.
            if (appInfo.metaData == null) {
                bundle = Bundle.EMPTY;
            } else {
                bundle = appInfo.metaData;
            }
            this.metaData = bundle;
        } catch (Throwable th) {
            // Lets checked exceptions such as NameNotFoundException leave the constructor
            // unwrapped.
            throw rethrow(th);
        }
    }

    @Override
    public final Double getSamplingRate() {
        if (this.metaData.containsKey("firebase_sessions_sampling_rate")) {
            return Double.valueOf(this.metaData.getDouble("firebase_sessions_sampling_rate"));
        }
        return null;
    }

    @Override
    public final DurationConstants getSessionRestartTimeout() {
        if (!this.metaData.containsKey("firebase_sessions_sessions_restart_timeout")) {
            return null;
        }
        td2 seconds = td2.SECONDS;
        // The stored integer is taken as seconds: a value of 1800 yields a duration of 1800
        // seconds.
        return new DurationConstants(DurationConversions.durationOfInt(this.metaData.getInt("firebase_sessions_sessions_restart_timeout"), seconds));
    }

    @Override
    public final Object getSubscriber(se1 continuation) {
        // Ignores the continuation and returns uu8.a at once.
        return uu8.a;
    }

    @Override
    public final Boolean getSessionsEnabled() {
        if (this.metaData.containsKey("firebase_sessions_enabled")) {
            return Boolean.valueOf(this.metaData.getBoolean("firebase_sessions_enabled"));
        }
        return null;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
