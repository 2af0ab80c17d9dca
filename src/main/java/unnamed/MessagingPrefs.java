/*
 * Opens a private SharedPreferences file with a fixed name, using the application context when
 * there is one, and holds two public static mutable fields.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class MessagingPrefs {
    public static Boolean initialized = false;
    public static String senderId = "";

    public static SharedPreferences getPrefs(Context context) {
        Context appContext = context.getApplicationContext();
        // If getApplicationContext returns null, the context that was passed in opens the file
        // instead.
        if (appContext == null) {
            appContext = context;
        }
        return appContext.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }
}
