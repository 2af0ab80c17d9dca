package unnamed;

import android.os.Build;

/**
 * Worked out once when the class loads. Older releases get no extra flag.
 */
public abstract class PendingIntentFlags {
    // FLAG_MUTABLE on API 31 and above
    public static final int pendingIntentFlags = (Build.VERSION.SDK_INT >= 31 ? 33554432 : 0);
}
