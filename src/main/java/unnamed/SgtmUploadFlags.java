/*
 * Readiness check backed by one boolean flag, built once in the static initializer from the
 * content URI that FlagUris returns and created with false. isReady returns the flag's current
 * value.
 */
package unnamed;

import android.net.Uri;

public final class SgtmUploadFlags implements ReadyCheck2 {
    public static final Flag UPLOAD_ON_BACKGROUND_FLAG;

    static {
        Uri uri = FlagUris.contentUri();
        UPLOAD_ON_BACKGROUND_FLAG = new FlagFactory(uri, true, true).createBooleanFlag("measurement.sgtm.client.upload_on_backgrounded.dev", false);
    }

    @Override // unnamed.ReadyCheck2
    public final boolean isReady() {
        return ((Boolean) UPLOAD_ON_BACKGROUND_FLAG.get()).booleanValue();
    }
}
