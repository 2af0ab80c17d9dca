/*
 * Listener that, on each accept, stores the boolean fixed at construction under "proxy_retention"
 * in the messaging preferences, ignoring the accepted object.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class ProxyRetentionWriter implements ResolutionListener {

    public final Context context;

    public final boolean proxyRetention;

    public ProxyRetentionWriter(Context context, boolean z) {
        this.context = context;
        this.proxyRetention = z;
    }

    @Override
    public final void accept(Object obj) {
        SharedPreferences.Editor edit = MessagingPrefs.getPrefs(this.context).edit();
        edit.putBoolean("proxy_retention", this.proxyRetention);
        // apply writes the change asynchronously rather than blocking like commit.
        edit.apply();
    }
}
