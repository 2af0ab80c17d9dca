/*
 * Computes a shared PendingIntent flag once, when the class initializes, from the running SDK
 * level; below API 31 the value is 0.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Build;

public abstract class PendingIntentFlags {
    // FLAG_MUTABLE on API 31 and above
    public static final int pendingIntentFlags = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
}
