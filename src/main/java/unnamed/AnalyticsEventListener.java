/*
 * Receives one analytics event: time, parameter Bundle, source and name.
 */
package unnamed;

import android.os.Bundle;

public interface AnalyticsEventListener {
    void onEvent(long time, Bundle bundle, String source, String name);
}
